/*
 * Drives the shake feature under Robolectric from the main screen's shake entry. The first test
 * grants location, adds a fake accelerometer to the shadow sensor manager, feeds it one strong
 * reading and follows the prize dialog through to the account's points and the history list
 * reached through the shake settings. The second test leaves location ungranted and checks that
 * the shake screen asks for fine location and stays open while it waits for the answer.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.dialogShows;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.CaseTesting.points;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.toastShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;

import com.tordeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Shaking the phone for a prize, taking it, and the shake history. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    @Test
    public void aShakeWinsPointsThatShowInTheHistory() {
        // Both location permissions are granted before the screen opens, so it does not stop to
        // ask for them; the second test shows the request it makes without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is registered with the shadow sensor manager before the shake screen
        // starts, so the screen has a sensor of that type to listen on when it is created.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        NewMainActivity main = mainScreen();
        click(view(main, R.id.tv_shake));
        ShakeActivity shake = next(ShakeActivity.class);
        // A reading of 20 on the x axis, with 9.8 of gravity on z, is sent as one event to every
        // listener registered on the sensor.
        SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[]{20f, 0f, 9.8f}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        // The first dialog announces a prize of 5 points; taking it through the second dialog is
        // what credits the points.
        dialogShows(shake.getString(R.string.shake_point, 5));
        click(dialogShows(shake.getString(R.string.shake_sign_get_instance)));
        toastShows(shake.getString(R.string.shake_get_point_success));
        // points() reads the signed-in user's total as the points helper sees it after the prize
        // is taken.
        assertEquals(125, points());
        click(view(shake, R.id.ib_setting));
        ShakeSettingActivity setting = next(ShakeSettingActivity.class);
        click(view(setting, R.id.tv_history));
        ShakeHistoryActivity history = next(ShakeHistoryActivity.class);
        showing(history, R.id.rv_recycler, history.getString(R.string.shake_point, 5));
    }

    @Test
    public void theShakeScreenStaysOpenWhileItAsksForTheLocation() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.tv_shake));
        ShakeActivity shake = next(ShakeActivity.class);
        // Idling the main looper runs the work the screen posted on start, including its
        // permission request, before the last request is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(shake).getLastRequestedPermission().requestedPermissions[0]);
        // The screen is still open after asking, rather than closing because location is missing.
        assertFalse(shake.isFinishing());
    }
}
