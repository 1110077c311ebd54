package com.tordeza.questionbank;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.application.MyApplication;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/** The seeded user signed in as the login screen leaves it, and waiting for the app's work. */
public final class QbTesting {
    private QbTesting() {
    }

    public static void signIn() {
        ServerReplacement.reset();
        TokenStore.saveToken("seeded-token-liwei");
        MyApplication.getInstance().setToken("seeded-token-liwei");
        MyApplication.getInstance().setUserId("10001");
    }

    /** Runs the main looper until what gives a value (requests and loaders finish on other threads). */
    public static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = what.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first shown view under root whose text contains text, or null. */
    public static View findText(View root, String text) {
        return find(root, text, false);
    }

    /** The first shown view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        return find(root, text, true);
    }

    private static View find(View root, String text, boolean whole) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, whole);
                if (found != null) return found;
            }
        }
        return null;
    }
}
