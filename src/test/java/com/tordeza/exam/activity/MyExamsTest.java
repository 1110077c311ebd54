/*
 * Drives the my-exams list and the screens it leads to, against ServerReplacement data after
 * sign-in. The tests cover row buttons by exam state, the easy-start guide page, joining by code,
 * keeping the name dialog when the screen is rebuilt, and a full run from starting an exam to
 * handing it in and leaving a remark. Robolectric does not start activities by itself, so each
 * step takes the next started intent from nextStarted and builds that screen by hand. The tall
 * qualifier lets every row be laid out, because findText searches only views that exist.
 */
package com.tordeza.exam.activity;

import static com.tordeza.exam.ExamTesting.findText;
import static com.tordeza.exam.ExamTesting.nextStarted;
import static com.tordeza.exam.ExamTesting.rowOf;
import static com.tordeza.exam.ExamTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tordeza.R;
import com.tordeza.clinic.activity.ClinicLoadingActivity;
import com.tordeza.clinic.activity.ClinicMainActivity;
import com.tordeza.activity.HomeTesting;
import com.tordeza.base.tools.RouterUtils.RouterConstants;
import com.tordeza.exam.ExamTesting;
import com.tordeza.testing.ServerReplacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough for every row of the list
public class MyExamsTest {

    @Before
    public void signIn() {
        ExamTesting.signIn();
    }

    /**
     * btn_cancel_start is the one row button whose label shows the exam's state: start, continue,
     * cancel.
     */
    private static String buttonOf(View row) {
        return ((TextView) row.findViewById(R.id.btn_cancel_start)).getText().toString();
    }

    @Test
    public void theListShowsEachJoinedExamByItsState() throws Exception {
        // the user's row of the watched exam 急诊监考 (joined): begun ten minutes ago
        JSONArray joined = JSON.parseArray(ServerReplacement.get("exam_users"));
        // Index 3 depends on the order of the exam_users array. fluentPut returns the same
        // JSONObject, so the chained put writes to the same row.
        joined.getJSONObject(3).fluentPut("begun", 1).put("begin_at", System.currentTimeMillis() - 600_000L);
        // The table is written before the list is built, because the list reads it when it loads.
        ServerReplacement.set("exam_users", joined.toJSONString());
        View list = Robolectric.buildActivity(NewMyExamActivity.class).setup().get().getWindow().getDecorView();
        View open = waitFor(() -> rowOf(list, "内科学期中"));
        // An exam not yet begun offers start, a begun one offers continue, and a finished one
        // shows its score of 80.
        assertEquals(list.getContext().getString(R.string.start_exam), buttonOf(open));
        assertEquals(list.getContext().getString(R.string.continue_exam), buttonOf(rowOf(list, "急诊监考")));
        assertEquals(list.getContext().getString(R.string.exam_user_score, 80), ((TextView) rowOf(list, "诊断学期末").findViewById(R.id.tv_score)).getText().toString());

        // the open exam's easy-start guide loads the page the app ships: how to enter an exam
        HomeTesting.click(open.findViewById(R.id.tv_easy_start));
        // Other screens may already have been started, such as the exam code screen on the first
        // visit, so the loop drops intents until the guide's and returns null until it appears;
        // the dropped intents are lost.
        Intent opened = waitFor(() -> {
            Intent next = nextStarted();
            while (next != null && !ExamEasyStartGuideActivity.class.getName().equals(next.getComponent().getClassName())) next = nextStarted();
            return next;
        });
        ExamEasyStartGuideActivity guide = Robolectric.buildActivity(ExamEasyStartGuideActivity.class, opened).setup().get();
        String page = shadowOf((WebView) guide.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/clinicGuide.html", page);
        // Removing the asset prefix leaves the asset path, clinicGuide.html, for
        // AssetManager.open.
        try (InputStream in = guide.getAssets().open(page.substring("file:///android_asset/".length()))) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page must use the app's own labels for joining and starting, so it stays in step
            // with the strings the list shows.
            assertTrue(text.contains("输入口令") && text.contains(guide.getString(R.string.join_the_exam)) && text.contains(guide.getString(R.string.start_exam)));
        }
    }

    private static void type(Activity screen, String code) {
        int[] keys = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        // digit - '0' turns the characters '0' to '9' into indexes 0 to 9 of keys; any other
        // character would fall outside the array.
        for (char digit : code.toCharArray()) screen.findViewById(keys[digit - '0']).performClick();
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneJoinsTheExam() throws Exception {
        ActivityController<NewMyExamActivity> list = Robolectric.buildActivity(NewMyExamActivity.class).setup();
        // The intent is kept so it can be passed back as the request when the result is delivered
        // below.
        Intent first = nextStarted(); // the first visit asks for an exam code
        ExamCodeActivity code = Robolectric.buildActivity(ExamCodeActivity.class, first).setup().get();
        View screen = code.getWindow().getDecorView();
        // 000000 matches no exam, so the not-found title appears.
        type(code, "000000");
        waitFor(() -> findText(screen, code.getString(R.string.exam_not_found_title)));
        code.findViewById(R.id.tv_input_again).performClick();
        // 112233 finds 外科学入学.
        type(code, "112233");
        waitFor(() -> findText(screen, "外科学入学"));
        code.findViewById(R.id.btn_cancel_start).performClick();
        waitFor(code::isFinishing);
        // Joining closes the code screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());

        // Robolectric does not return results by itself; receiveResult hands the OK result for the
        // original request to the list, which then shows the joined exam.
        shadowOf(list.get()).receiveResult(first, Activity.RESULT_OK, null);
        View joined = waitFor(() -> rowOf(list.get().getWindow().getDecorView(), "外科学入学"));
        // A joined exam that has not begun offers cancel.
        assertEquals(code.getString(R.string.cancel_exam), buttonOf(joined));
    }

    @Test
    public void turningThePhoneWhileTheNameIsAskedStillStartsThatExam() throws Exception {
        ActivityController<NewMyExamActivity> list = Robolectric.buildActivity(NewMyExamActivity.class).setup();
        waitFor(() -> rowOf(list.get().getWindow().getDecorView(), "内科学期中")).findViewById(R.id.btn_cancel_start).performClick();
        waitFor(() -> list.get().getFragmentManager().findFragmentByTag("IdentifiDialogFragment"));
        // recreate destroys the list and builds a new instance, so list.get() from here on returns
        // the new one; the name dialog must come back under the same tag.
        list.recreate();
        Fragment identify = waitFor(() -> list.get().getFragmentManager().findFragmentByTag("IdentifiDialogFragment"));
        ((TextView) identify.getView().findViewById(R.id.et_name)).setText("李伟");
        identify.getView().findViewById(R.id.btn_ok).performClick();
        Intent paper = waitFor(() -> {
            Intent next = nextStarted();
            while (next != null && !CaseExamDetailActivity.class.getName().equals(next.getComponent().getClassName())) next = nextStarted();
            return next;
        });
        // The restored dialog still starts 内科学期中, exam 201, and not some other exam.
        assertEquals("201", paper.getStringExtra("examId"));
    }

    @Test
    public void anExamIsStartedWorkedThroughAndHandedIn() throws Exception {
        CaseExamDetailActivity detail = ExamTesting.startExam("内科学期中");
        View cases = waitFor(() -> rowOf(detail.getWindow().getDecorView(), "反复胸痛3天"));
        // The paper for 内科学期中 lasts 60 minutes.
        assertNotNull(findText(detail.getWindow().getDecorView(), detail.getString(R.string.exam_detail_des_normal, 60))); // the paper's length
        cases.findViewById(R.id.btn_go_to_exam).performClick();
        Intent clinic = waitFor(ExamTesting::nextStarted);
        // The case opens the clinic through the "com.tordeza.clinic" action, with the exam and
        // patient ids in the router extras.
        assertEquals("com.tordeza.clinic", clinic.getAction());
        assertEquals("201", clinic.getStringExtra(RouterConstants.EXAM_ID));
        assertNotNull(clinic.getStringExtra(RouterConstants.PATIENT_ID));
        // the case's clinic counts down the paper's time (60 minutes from the start)
        Robolectric.buildActivity(ClinicLoadingActivity.class, clinic).setup();
        // The loading screen forwards to ClinicMainActivity; other intents give null, so polling
        // goes on, and they are discarded.
        Intent visit = waitFor(() -> {
            Intent next = nextStarted();
            return next != null && ClinicMainActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        Activity main = Robolectric.buildActivity(ClinicMainActivity.class, visit).setup().get();
        // Formatting with "59:" and cutting just after it gives the text before the time plus
        // "59:". With 60 minutes and under a minute gone, the button must begin with that text.
        String handIn = detail.getString(R.string.exam_hand_in_time, "59:");
        assertTrue(((TextView) detail.findViewById(R.id.btn_submit)).getText().toString().startsWith(handIn.substring(0, handIn.indexOf("59:") + 3)));
        // The clinic's timer must show the same 59-minute remainder, so both screens count from
        // the one start time.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_timer)).getText().toString().startsWith(main.getString(R.string.clinic_main_timer, "59:")));

        rowOf(detail.getWindow().getDecorView(), "内科学选择题").findViewById(R.id.btn_go_to_exam).performClick();
        Intent questions = nextStarted();
        // The question paper row opens paper 301 within exam 201.
        assertEquals("301", questions.getStringExtra("paperId"));
        assertEquals("201", questions.getStringExtra("examId"));

        // hand in with the case unfinished: the app asks first, then the finish screen opens
        detail.findViewById(R.id.btn_submit).performClick();
        // The case is unfinished, so handing in first brings up a confirmation dialog; btn_ok
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent finish = waitFor(ExamTesting::nextStarted);
        assertEquals(ExamFinishActivity.class.getName(), finish.getComponent().getClassName());
        ExamFinishActivity finished = Robolectric.buildActivity(ExamFinishActivity.class, finish).setup().get();
        // the screen adds 考试 to the exam's name
        assertEquals("内科学期中考试", ((TextView) finished.findViewById(R.id.tv_title)).getText().toString());
        finished.findViewById(R.id.start).performClick();
        // The finish screen's start button opens the remark screen.
        ExamRemarkActivity remark = Robolectric.buildActivity(ExamRemarkActivity.class, nextStarted()).setup().get();
        ((EditText) remark.findViewById(R.id.content_et)).setText("病例很典型");
        ExamTesting.findText(remark.getWindow().getDecorView(), "提交").performClick();
        // The success toast appears only after the submit request returns.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the remark is sent, the exam paper screen is opened again.
        assertEquals(CaseExamDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
