package com.tordeza.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tordeza.clinic.activity.ClinicLoadingActivity;
import com.tordeza.clinic.activity.ClinicMainActivity;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ClinicVisitTest {

    @Before
    public void signIn() {
        ServerReplacement.reset();
        TokenStore.saveToken("seeded-token-liwei");
    }

    static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = what.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aCaseStartLoadsThePatient() throws Exception {
        Intent start = new Intent("com.tordeza.clinic").putExtra("caseId", "101").putExtra("patient_source", 1)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(ClinicLoadingActivity.class, start).setup();
        Intent main = waitFor(ClinicVisitTest::nextStarted);
        assertEquals(ClinicMainActivity.class.getName(), main.getComponent().getClassName());
        Activity clinic = Robolectric.buildActivity(ClinicMainActivity.class, main).setup().get();
        TextView inquiry = clinic.findViewById(ClinicResourceIds.IdRes.tv_inquiry);
        assertEquals("问诊", inquiry.getText().toString());
    }
}
