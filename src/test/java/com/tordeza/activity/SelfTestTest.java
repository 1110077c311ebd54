/*
 * Drives the self-test reached from the home tab, along with its history, titles and waiting-room
 * rank, all checked against the server replacement's patients list. selfTests filters that list to
 * user 10001's entries with source 3 or 8. clinicOpens waits in real time for ClinicMainActivity,
 * because the clinic loads on its own threads. choose picks a symptom on the department screen and
 * comes back. Two tests first rewrite the seeded fourth patient entry as a finished self-test,
 * which gives the history, rank and challenge something to show.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.back;
import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.R;
import com.tordeza.clinic.activity.ClinicLoadingActivity;
import com.tordeza.clinic.activity.ClinicMainActivity;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The self-test ("clinical reception") from the home tab, its history, titles and the waiting-room rank. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestTest {

    private static SelfTestActivity selfTest() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.btn_clinical_reception));
        // Every test starts the same way: main screen, the reception button, then the self-test
        // screen.
        return next(SelfTestActivity.class);
    }

    /** The user's self-tests (sources 3 and 8) on the server. */
    private static JSONArray selfTests() {
        JSONArray mine = new JSONArray();
        // The list is parsed again from the server replacement on each call, so it reflects what
        // the clinic has just written.
        for (Object p : JSON.parseArray(ServerReplacement.get("patients"))) {
            JSONObject visit = (JSONObject) p;
            if (visit.getIntValue("user_id") == 10001 && (visit.getIntValue("source") == 3 || visit.getIntValue("source") == 8)) mine.add(visit);
        }
        return mine;
    }

    /** Waits (generously: the clinic loads the visit on its own threads) until the clinic's main screen starts. */
    private static void clinicOpens() {
        next(ClinicLoadingActivity.class);
        // The deadline uses wall-clock time, because the clinic's threads run outside
        // Robolectric's virtual clock.
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            // Each pass moves the main looper 100 ms forward, then takes the next started activity
            // from the application.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Started intents for other screens are taken and dropped; only ClinicMainActivity
            // ends the wait.
            if (started != null && started.getComponent() != null && ClinicMainActivity.class.getName().equals(started.getComponent().getClassName())) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("the clinic did not open");
            try {
                // A short real sleep gives the background threads time to finish their work.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the symptom on the reception's symptom screen and comes back to the reception. */
    private static void choose(SelfTestActivity selfTest, String symptom) {
        click(view(selfTest, R.id.tv_department));
        ChooseDepartmentActivity choose = next(ChooseDepartmentActivity.class);
        // The symptom is found by its text in the grid and then tapped.
        click(showing(choose, R.id.gv_department, symptom));
        click(choose.findViewById(R.id.btn_submit));
        waitFor(choose::isFinishing);
        // The department screen must finish before the test returns to the reception screen.
        back(selfTest);
    }

    @Test
    public void aChosenSymptomIsKeptAndTheTestStartsInTheClinicAndIsContinued() {
        SelfTestActivity selfTest = selfTest();
        choose(selfTest, "胸痛");
        // The chosen symptom must show in the first department slot.
        showing(selfTest, R.id.ll_department1, "胸痛");

        click(view(selfTest, R.id.ll_study_case));
        clinicOpens();
        // The first self-test of the user is the one just started from the reception, with source
        // 3 and case 101.
        assertEquals(3, selfTests().getJSONObject(0).getIntValue("source"));
        assertEquals(101, selfTests().getJSONObject(0).getIntValue("case_id"));

        // back at the reception, the test in progress is continued, not started again
        back(selfTest);
        // clinicMode 2 is the state in which tapping the study button continues the test in
        // progress.
        waitFor(() -> selfTest.clinicMode == 2);
        click(view(selfTest, R.id.ll_study_case));
        clinicOpens();
        // Still one self-test, so continuing did not add a visit.
        assertEquals(1, selfTests().size());
    }

    @Test
    public void anotherSymptomGivesAnotherCaseAndOneThatNoCaseHasIsRefused() {
        SelfTestActivity selfTest = selfTest();
        choose(selfTest, "发热");
        click(view(selfTest, R.id.ll_study_case));
        // The loading screen still opens for a symptom with no case, and the refusal comes as a
        // toast.
        next(ClinicLoadingActivity.class);
        AccountTesting.toastShows("病例未找到");

        choose(selfTest, "呼吸困难");
        click(view(selfTest, R.id.ll_study_case));
        clinicOpens();
        // Entry 0 has case 102, so the refused attempt left no self-test behind.
        assertEquals(102, selfTests().getJSONObject(0).getIntValue("case_id"));
    }

    @Test
    public void aFinishedTestShowsInTheHistoryTitlesAndRankAndCanBeChallenged() {
        SelfTestActivity selfTest = selfTest();
        // the seeded visit 4 of 李伟 taken as a finished self-test
        JSONArray patients = JSON.parseArray(ServerReplacement.get("patients"));
        // Index 3 is the fourth seeded visit. It is cloned so the original stays as it is, and the
        // copy gets a new patient_id of 5.
        JSONObject test = patients.getJSONObject(3).clone();
        test.put("patient_id", 5);
        test.put("source", 3);
        patients.add(test);
        // Written back as JSON text, since parseArray returned a separate copy of the stored list.
        ServerReplacement.set("patients", patients.toJSONString());

        click(view(selfTest, R.id.ib_history));
        SelfCaseTestHistoryActivity history = next(SelfCaseTestHistoryActivity.class);
        AccountTesting.tapRow(showing(history, "王建国：反复胸痛3天，加重2小时"));
        CaseReportActivity report = next(CaseReportActivity.class);
        // The report for this visit lists a score of 90 points.
        showing(report, R.id.rv_recycler, "90分");
        // a self-test's report shows the way to the next title
        assertTrue(report.findViewById(R.id.tv_self_test).isShown());
        assertTrue(report.findViewById(R.id.pb_self_test).isShown());

        click(view(selfTest, R.id.iv_title));
        CaseSelfTestAchieveActivity titles = next(CaseSelfTestAchieveActivity.class);
        // The titles screen must show the next-title hint, formatted with the title, 2 and B.
        showing(titles, titles.getString(R.string.get_next_title_need, "主治医师", 2, "B"));

        click(view(selfTest, R.id.ib_rank));
        WaitingRoomRankActivity rank = next(WaitingRoomRankActivity.class);
        showing(rank, R.id.tv_my_name, "李伟");
        // With the added finished test, the user ranks second.
        assertEquals("第2名", ((TextView) rank.findViewById(R.id.tv_my_rank)).getText().toString());
        click(view(rank, R.id.tv_rank_rule));
        showing(next(WaitingRoomRankRuleActivity.class), rank.getString(R.string.test_rank_rule_text));
        click(view(rank, R.id.rl_my_rank));
        WaitingRoomRankSelfActivity mine = next(WaitingRoomRankSelfActivity.class);
        CaseTesting.tap(showing(mine, R.id.rv_recycler, "王建国：反复胸痛3天，加重2小时"));
        clinicOpens();
        JSONArray tests = selfTests();
        // The last self-test has source 8, the one started from the user's own rank entry.
        assertEquals(8, tests.getJSONObject(tests.size() - 1).getIntValue("source"));
    }

    @Test
    public void aRankRowReboundToAUserWithoutAvatarShowsTheDefaultAvatar() {
        SelfTestActivity selfTest = selfTest();
        // 李伟's visit 4 taken as a finished self-test, so four users are ranked and the fourth has a row
        JSONArray patients = JSON.parseArray(ServerReplacement.get("patients"));
        // This time the seeded visit is changed in place rather than copied, so no new patient_id
        // is added.
        patients.getJSONObject(3).put("source", 3);
        ServerReplacement.set("patients", patients.toJSONString());
        click(view(selfTest, R.id.ib_rank));
        WaitingRoomRankActivity rank = next(WaitingRoomRankActivity.class);
        RecyclerView list = rank.findViewById(R.id.rv_recycler);
        // The list must have two items before the test builds a row of its own.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // a row that showed another user's picture is bound to the fourth, who has no avatar
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        ImageView avatar = row.itemView.findViewById(R.id.cv_my_avatar);
        avatar.setImageResource(R.mipmap.img_avatar_inquiry);
        list.getAdapter().bindViewHolder(row, 1);
        // Binding must replace the earlier picture with the default avatar resource.
        assertEquals(R.mipmap.avatar_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
