/*
 * Opens the exam paper screen directly with an exam id and an anti-cheat type, after the shared
 * sign-in, and first rewrites the exam_users table of ServerReplacement to set when the user
 * began. One test lets an almost spent countdown run out and expects the finish screen. The other
 * leaves a watched exam and comes back, then enters a wrong code and a right code on the lock
 * dialog's keypad.
 */
package com.tordeza.exam.activity;

import static com.tordeza.exam.ExamTesting.rowOf;
import static com.tordeza.exam.ExamTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.ActivityLifecycleController;
import com.tordeza.exam.ExamTesting;
import com.tordeza.testing.ServerReplacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExamPaperTest {

    @Before
    public void signIn() {
        // signIn also resets ServerReplacement, so exam_users changes made by one test do not
        // reach the next.
        ExamTesting.signIn();
    }

    /** The paper of an exam as the exam list opens it. */
    private static ActivityController<CaseExamDetailActivity> open(String examId, int antiCheatType) {
        // The tests pass antiCheatType 0 for the plain exam 201 and 1 for the watched exam 204.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseExamDetailActivity.class)
                .putExtra("examId", examId).putExtra("antiCheatType", antiCheatType);
        return Robolectric.buildActivity(CaseExamDetailActivity.class, intent).setup();
    }

    @Test
    public void theCountdownHandsTheExamInWhenItEnds() throws Exception {
        // begun 59 min 58 s ago: two seconds of the hour are left
        ServerReplacement.set("exam_users", "[{\"user_id\":10001,\"exam_id\":201,\"begun\":1,\"begin_at\":"
                + (System.currentTimeMillis() - 3_598_000L) + "}]");
        CaseExamDetailActivity paper = open("201", 0).get();
        // A listed question paper shows that the exam has loaded and its countdown is running
        // before looper time is moved on.
        waitFor(() -> rowOf(paper.getWindow().getDecorView(), "内科学选择题"));
        // Three seconds of looper time run past the remaining two, so the screen must hand the
        // exam in by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent finish = waitFor(ExamTesting::nextStarted);
        assertEquals(ExamFinishActivity.class.getName(), finish.getComponent().getClassName());
    }

    /**
     * Returns null while no fragment carries the tag, which keeps waitFor polling.
     */
    private static DialogFragment dialog(CaseExamDetailActivity paper, String tag) {
        return (DialogFragment) paper.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void leavingAWatchedExamCountsAndLocksItUntilTheInvigilatorsCode() throws Exception {
        // a fresh process: none of the app's activities started (earlier tests leave theirs started)
        java.lang.reflect.Field started = ActivityLifecycleController.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        // The field is static, so it is written with a null target.
        started.setInt(null, 0);
        // the user (joined) has begun it just now
        ServerReplacement.set("exam_users", "[{\"user_id\":10001,\"exam_id\":204,\"begun\":1,\"begin_at\":"
                + System.currentTimeMillis() + "}]");
        ActivityController<CaseExamDetailActivity> controller = open("204", 1);
        CaseExamDetailActivity paper = controller.get();
        // entering counts once (1 of 2): the notice
        DialogFragment notice = waitFor(() -> dialog(paper, "BaseNormalPreventCheatDialog"));
        // Closing the notice uncovers the paper, whose texts are checked next.
        notice.getDialog().findViewById(R.id.tv_i_know).performClick();
        // the paper's length, and the time left within it on the hand-in button
        waitFor(() -> ExamTesting.findText(paper.getWindow().getDecorView(), paper.getString(R.string.exam_detail_des_normal, 30)));
        // Formatting with "@" and splitting on it gives the text before and after the time; limit
        // -1 keeps an empty trailing part when the time ends the string, so around[1] always
        // exists.
        String[] around = paper.getString(R.string.exam_hand_in_time, "@").split("@", -1);
        String left = ((TextView) paper.findViewById(R.id.btn_submit)).getText().toString();
        // The user began just now, so the 30-minute paper shows 29 and some seconds left.
        assertTrue(left, left.startsWith(around[0] + "29:") && left.endsWith(around[1]));

        controller.pause().stop();
        // Real time, not looper time, passes while the screen is stopped, so any check the app
        // makes against the clock sees the absence.
        Thread.sleep(3100);
        // Coming back is the second counted leave, and the test then expects the lock dialog.
        controller.restart().start().resume();
        DialogFragment lock = waitFor(() -> dialog(paper, "BasePreventCheatDialog"));
        lock.getDialog().findViewById(R.id.btn_de_lock).performClick();
        // 1111 is refused, and the error hint becomes visible.
        for (int key : new int[]{R.id.btn_one, R.id.btn_one, R.id.btn_one, R.id.btn_one}) lock.getDialog().findViewById(key).performClick();
        View error = lock.getDialog().findViewById(R.id.tv_error_hint);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // 8642 is accepted, and the dialog goes away.
        for (int key : new int[]{R.id.btn_eight, R.id.btn_six, R.id.btn_four, R.id.btn_two}) lock.getDialog().findViewById(key).performClick();
        // waitFor returns only a true value, so this passes once the dialog is no longer found.
        assertEquals(Boolean.TRUE, waitFor(() -> dialog(paper, "BasePreventCheatDialog") == null));
    }
}
