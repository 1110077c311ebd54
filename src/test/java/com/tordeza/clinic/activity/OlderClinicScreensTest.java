/*
 * Builds three clinic screens, each from an intent whose "entry" extra is a patient entry carrying
 * only an id, and checks that none of them finishes itself while it is being set up.
 */
package com.tordeza.clinic.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.tordeza.clinic.model.entry.PatientInfoEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older clinic screens that nothing starts any more open for a patient given in their intent. */
@RunWith(RobolectricTestRunner.class)
public class OlderClinicScreensTest {

    @Test
    public void theOlderClinicScreensOpenForAPatient() {
        PatientInfoEntry patient = new PatientInfoEntry();
        patient.setPatientId("p-1");
        for (Class<? extends Activity> screen : new Class[]{ClinicIntroductionActivity.class,
                ClinicSeeReasonActivity.class, LeaveOrJumpActivity.class}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("entry", patient);
            // setup() drives the activity through create, start and resume, so a screen that calls
            // finish() during any of these steps, for example on a missing or unusable extra,
            // would report isFinishing.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // The class name in the message shows which of the three screens closed itself.
            assertFalse(screen.getSimpleName() + " stays open", activity.isFinishing());
        }
    }
}
