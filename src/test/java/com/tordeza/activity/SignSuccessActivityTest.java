/*
 * Checks the exam sign-in path from a scanned code. A local broadcast with the scan text is what
 * the main screen listens for, and it opens the sign-success screen with the exam's name in its
 * hint. The confirm button starts the scanner for a result, and a scanned entry code finishes the
 * screen, handing that code back under "result" as its own result.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.scan.activity.MipcaActivityCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignSuccessActivityTest {

    @Test
    public void anExamSignInCodeSignsMeInAndTheNextScanGoesBackToTheMainScreen() {
        mainScreen();
        // the code as the scanner (or the exam list) hands it to the main screen
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("MAIN_BROADCAST_ACTION_SCAN")
                .putExtra("SCAN_DATA", "http://www.medtrain.example/app?uuid=qr-exam-sign"));
        // next() waits for the screen that the main screen starts once it has handled the
        // broadcast.
        SignSuccessActivity signed = next(SignSuccessActivity.class);
        // The hint is formatted with the exam name that the server replacement holds for this
        // code.
        assertEquals(signed.getString(R.string.enter_for_exam_hint, "外科学入学"), ((TextView) signed.findViewById(R.id.tv_exam_hint)).getText().toString());

        click(signed.findViewById(R.id.btn_confirm));
        // The scanner is started for a result rather than plainly, so the next scan comes back to
        // this screen.
        ShadowActivity.IntentForResult scan = shadowOf(signed).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), scan.intent.getComponent().getClassName());
        String entry = "http://www.medtrain.example/app?uuid=qr-exam-enter";
        // receiveResult runs the screen's result handling as if the scanner had returned RESULT_OK
        // with the entry code.
        shadowOf(signed).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", entry));
        assertTrue(signed.isFinishing());
        // The scanned text is passed on unchanged under the same "result" key.
        assertEquals(entry, shadowOf(signed).getResultIntent().getStringExtra("result"));
    }
}
