package com.tordeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.scan.activity.MipcaActivityCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignSuccessActivityTest {

    @Test
    public void theSignedInExamIsShownAndTheNextScanGoesBackToTheCaller() {
        Intent signed = new Intent(RuntimeEnvironment.getApplication(), SignSuccessActivity.class).putExtra("examTitle", "外科学入学测验");
        SignSuccessActivity screen = Robolectric.buildActivity(SignSuccessActivity.class, signed).setup().get();
        assertEquals("Signed in to 外科学入学测验", ((TextView) screen.findViewById(R.id.tv_exam_hint)).getText().toString());

        screen.findViewById(R.id.btn_confirm).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "http://www.medtrain.example/q?uuid=qr-exam-enter"));
        assertTrue(screen.isFinishing());
        assertEquals("http://www.medtrain.example/q?uuid=qr-exam-enter", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }
}
