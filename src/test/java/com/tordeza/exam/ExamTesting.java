package com.tordeza.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.exam.activity.CaseExamDetailActivity;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/** The seeded user (10001) signed in, and waiting for the app's requests to come back. */
public final class ExamTesting {
    private ExamTesting() {
    }

    public static void signIn() {
        ServerReplacement.reset();
        TokenStore.saveToken("seeded-token-liwei");
        ((com.tordeza.base.BaseApplication) RuntimeEnvironment.getApplication()).setUserId("10001");
    }

    /** Runs the main looper until what gives a value other than null or false. */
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

    /** The first shown TextView under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An exam of my exams started as a user starts it: its Start, then the name asked for; its paper screen. */
    public static CaseExamDetailActivity startExam(String exam) throws InterruptedException {
        Activity list = Robolectric.buildActivity(NewMyExamActivity.class).setup().get();
        nextStarted(); // the first visit asks for an exam code
        waitFor(() -> rowOf(list.getWindow().getDecorView(), exam)).findViewById(R.id.btn_cancel_start).performClick();
        Fragment identify = waitFor(() -> list.getFragmentManager().findFragmentByTag("IdentifiDialogFragment"));
        ((TextView) identify.getView().findViewById(R.id.et_name)).setText("李伟");
        identify.getView().findViewById(R.id.btn_ok).performClick();
        Intent paper = waitFor(ExamTesting::nextStarted);
        return Robolectric.buildActivity(CaseExamDetailActivity.class, paper).setup().get();
    }

    /** The list row that shows text, or null. */
    public static View rowOf(View root, String text) {
        View view = findText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
