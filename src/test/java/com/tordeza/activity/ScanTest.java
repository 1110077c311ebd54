/*
 * Drives the QR scanner that the main screen starts from the home tab, and checks what the main
 * screen does with each scanned text. The DeviceCamera shadow keeps the Camera that open()
 * returns, and Scanner uses it. Scanner's constructor grants the camera permission, taps the scan
 * button, builds the scanner from the intent that was started and fires its surface callbacks.
 * sees pushes one made-up preview frame, and handsBack closes the scanner and delivers its result.
 * The codes used are a web login, an exam sign-in, a challenge, an exam entry and an easy-register
 * code, each on the SITE prefix.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.dialogWith;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tordeza.R;
import com.tordeza.scan.activity.MipcaActivityCapture;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;

/** Codes the scanner sees, opened from the home tab: each comes back to the main screen, which acts on it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanTest.DeviceCamera.class)
public class ScanTest {

    /** The device's camera: Robolectric's, remembering the one the scanner opened. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * This field is static and is set by open(), so sees can only run after the scanner has
         * opened its camera.
         */
        static Camera opened;

        @Implementation
        protected static Camera open() {
            // Opens camera 0 through Robolectric and keeps the result for sees.
            return opened = ShadowCamera.open(0);
        }
    }

    /**
     * Each test adds a uuid to this prefix; qrcode looks up the web-login uuid among the server's
     * qrcodes.
     */
    private static final String SITE = "http://www.medtrain.example/app?uuid=";

    @Test
    public void aWebLoginCodeSignsTheWebPageInOnceConfirmed() {
        NewMainActivity main = mainScreen();
        Scanner scanner = new Scanner(main);
        // A frame with no code comes first, to show that the scanner keeps waiting instead of
        // closing.
        scanner.sees(null);
        assertFalse("with no code in sight the scanner waits", scanner.screen.get().isFinishing());
        scanner.sees(SITE + "qr-login");
        scanner.handsBack();
        ScanLoginActivity confirm = next(ScanLoginActivity.class);
        click(confirm.findViewById(R.id.btn_confirm));
        toastShows(main.getString(R.string.login_success));
        // user_id 10001 on the code's record shows that the confirm linked the web login to the
        // signed-in user.
        assertEquals(10001, qrcode("qr-login").getIntValue("user_id"));
    }

    @Test
    public void examAndChallengeCodesOpenWhatTheyAreFor() {
        NewMainActivity main = mainScreen();
        new Scanner(main).sees(SITE + "qr-exam-sign").handsBack();
        assertEquals(main.getString(R.string.enter_for_exam_hint, "外科学入学"),
                ((TextView) next(SignSuccessActivity.class).findViewById(R.id.tv_exam_hint)).getText().toString());
        new Scanner(main).sees(SITE + "qr-challenge").handsBack();
        assertEquals("901", next(FullWebActivity.class).getIntent().getStringExtra("activityId"));

        new Scanner(main).sees(SITE + "qr-exam-enter").handsBack();
        // The exam-entry dialog is closed with its close icon before the next scan starts.
        click(dialogWith(R.id.btn_enter).getRootView().findViewById(R.id.iv_close));
        // The user count is taken before the easy-register scan; the same count after it means no
        // account was created.
        int users = JSON.parseArray(ServerReplacement.get("users")).size();
        // an easy-register code: a signed-in user takes the exam under the own account
        new Scanner(main).sees(SITE + "qr-easy-exam").handsBack();
        dialogWith(R.id.btn_enter);
        assertEquals(users, JSON.parseArray(ServerReplacement.get("users")).size());
    }

    /** The scanner the main screen opens from the home tab, the camera allowed and its surface there. */
    private static final class Scanner {
        final NewMainActivity main;
        final ShadowActivity.IntentForResult started;
        final ActivityController<MipcaActivityCapture> screen;

        Scanner(NewMainActivity main) {
            this.main = main;
            // Granted before the scan button is tapped, so the scanner starts with camera access.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            click(view(main, R.id.tv_sweep_one_sweep));
            started = waitFor(() -> shadowOf(main).getNextStartedActivityForResult());
            // Built from the exact intent the main screen started, so the scanner gets the same
            // extras.
            screen = Robolectric.buildActivity(MipcaActivityCapture.class, started.intent).setup();
            ShadowSurfaceView.FakeSurfaceHolder surface =
                    shadowOf((SurfaceView) screen.get().findViewById(R.id.preview_view)).getFakeSurfaceHolder();
            // The callbacks are copied first, so a callback that changes the list during the loop
            // cannot break the iteration.
            for (SurfaceHolder.Callback callback : new ArrayList<>(surface.getCallbacks())) {
                callback.surfaceCreated(surface);
            }
        }

        /** The camera's next frame: grey, with the text as a QR code in its middle (none for null). */
        Scanner sees(String text) {
            // The frame size follows the preview size that the opened camera reports.
            Camera.Size size = DeviceCamera.opened.getParameters().getPreviewSize();
            // YUV 4:2:0 uses width times height luma bytes plus half as many chroma bytes. For
            // example, 640 by 480 gives 307200 + 153600 = 460800.
            byte[] frame = new byte[size.width * size.height * 3 / 2];
            // 128 everywhere gives middle-grey luma and neutral chroma, so the frame carries no
            // code until one is drawn into it.
            Arrays.fill(frame, (byte) 128);
            if (text != null) {
                BitMatrix code;
                try {
                    code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
                } catch (WriterException e) {
                    // An encoding failure becomes a test failure instead of a checked exception.
                    throw new AssertionError(e);
                }
                // Centres the 240 by 240 code. For example, 640 by 480 gives left 200 and top 120;
                // the preview must be at least 240 in each direction.
                int left = (size.width - 240) / 2, top = (size.height - 240) / 2;
                for (int y = 0; y < 240; y++) {
                    for (int x = 0; x < 240; x++) {
                        // Only the luma plane is written: dark modules become 0 and light ones
                        // become 255, at index (top + y) times width plus left + x.
                        frame[(top + y) * size.width + left + x] = code.get(x, y) ? 0 : (byte) 255;
                    }
                }
            }
            shadowOf(DeviceCamera.opened).invokePreviewCallback(frame);
            // The main looper is idled after the frame is delivered, so the scanner's handling of
            // the frame runs before the method returns.
            shadowOf(Looper.getMainLooper()).idle();
            return this;
        }

        /** The scanner closes and the main screen gets its answer, as Android does. */
        void handsBack() {
            // The scanner must be finishing before it is paused, stopped and destroyed in
            // lifecycle order.
            waitFor(screen.get()::isFinishing);
            screen.pause().stop().destroy();
            // The scanner's result code and data are delivered to the main screen against the
            // original request intent.
            shadowOf(main).receiveResult(started.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        }
    }

    private static com.alibaba.fastjson.JSONObject qrcode(String uuid) {
        JSONArray codes = JSON.parseArray(ServerReplacement.get("qrcodes"));
        for (int i = 0; i < codes.size(); i++) {
            if (uuid.equals(codes.getJSONObject(i).getString("uuid"))) return codes.getJSONObject(i);
        }
        // An unknown uuid fails the test and names the missing code.
        throw new AssertionError("no code " + uuid);
    }
}
