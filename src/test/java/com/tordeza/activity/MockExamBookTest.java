/*
 * Tests the mock-exam book against the local mqb.db, which `LoadAssetsDbService` builds from the
 * assets before each test, and against the server data held in `ServerReplacement`. `answeredExam`
 * writes an exam and three answers through `ExamDao` and `ExamDetailDao`. The result screen scores
 * that exam, hands it in and records the server's id, and `QuestionBankActivity` lists it.
 * `historyExam` opens an exam from the book's history, and `fetchAnswers` runs the
 * `HisExamQuestionDataResService` the screen started, so the server's answers get stored on the
 * phone.
 */
package com.tordeza.activity;

import static com.tordeza.questionbank.QbTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.R;
import com.tordeza.data.local.ExamDao;
import com.tordeza.data.local.ExamDetailDao;
import com.tordeza.model.entry.TestingHisRecordItem;
import com.tordeza.model.entry.mpb.MqbExam;
import com.tordeza.model.entry.mpb.MqbExamDetail;
import com.tordeza.questionbank.QbTesting;
import com.tordeza.service.HisExamQuestionDataResService;
import com.tordeza.service.LoadAssetsDbService;
import com.tordeza.service.UploadExaminationService;
import com.tordeza.testing.ServerReplacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The older mock-exam book: mqb.db from the assets, a finished exam scored, handed in and listed. */
@RunWith(RobolectricTestRunner.class)
public class MockExamBookTest {
    /**
     * The Robolectric application, used as the context for every DAO here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        QbTesting.signIn();
        // `handleIntent` runs the service's work right away, so the asset database exists before
        // any test reads it.
        Robolectric.buildIntentService(LoadAssetsDbService.class, new Intent()).handleIntent();
    }

    /** A mini exam (44 questions) answered on the phone: questions 3 and 20 right, 30 wrong. */
    private long answeredExam(int finish) {
        MqbExam exam = new MqbExam();
        exam.setUserId(10001L);
        exam.setSchoolId(2);
        exam.setTotal(44);
        exam.setConsumeTime(600_000L);
        exam.setScore(3.5f);
        exam.setFinish(finish);
        ExamDao exams = new ExamDao(app);
        exams.create(exam);
        // Each pair is a question number and its complete type, 1 for right and 0 for wrong,
        // giving two right answers and one wrong.
        int[][] answers = {{3, 1}, {20, 1}, {30, 0}};
        for (int[] answer : answers) {
            MqbExamDetail detail = new MqbExamDetail();
            detail.setUserId(10001L);
            detail.setExamId(exam.getId());
            detail.setQuestionNum(answer[0]);
            detail.setCompleteType(answer[1]);
            // The question code is "Q" plus the number, for example Q3, Q20 and Q30.
            detail.setQuestionCode("Q" + answer[0]);
            new ExamDetailDao(app).saveDetail(detail);
        }
        return exam.getId();
    }

    private Long serverId(long examId) {
        // Looks the exam up by its local id. `waitFor` polls this until the hand-in has stored a
        // server id.
        return new ExamDao(app).queryForFirst("id", examId).getServerId();
    }

    @Test
    public void aFinishedExamIsScoredHandedInAndListed() throws Exception {
        long examId = answeredExam(0);
        Intent result = new Intent(app, SelfExaminationResultActivity.class).putExtra("need_submit", true)
                .putExtra("exam_id", examId).putExtra("mode", 44).putExtra("time", 600_000L);
        SelfExaminationResultActivity screen = Robolectric.buildActivity(SelfExaminationResultActivity.class, result).setup().get();

        TextView rank = screen.findViewById(R.id.tv_country_rank);
        waitFor(() -> rank.getText().length() > 0);
        // 1.5 + 2 points, shown four times over in the mini mode; the lowest of three mini exams
        assertEquals("14分", ((TextView) screen.findViewById(R.id.tv_score)).getText().toString());
        // The rank reads `rank_result` formatted with 3, the lowest of the three mini exams.
        assertEquals(screen.getString(R.string.rank_result, 3), rank.getText().toString());
        // The handed-in exam ends up recorded under server id 3.
        assertEquals(Long.valueOf(3), waitFor(() -> serverId(examId)));

        QuestionBankActivity book = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();
        ListView history = book.findViewById(R.id.lv_history_record);
        waitFor(() -> history.getAdapter().getCount() > 0);
        // The adapter builds row 0 directly, without layout. The newest exam comes first and shows
        // the same 14 points.
        TextView newest = history.getAdapter().getView(0, null, history).findViewById(R.id.tv_testing_score);
        assertEquals("14分", newest.getText().toString());
    }

    /** The first exam of the book's history, opened from its detail button. */
    private static SelfExaminationResultActivity historyExam() throws Exception {
        QuestionBankActivity book = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();
        ListView history = book.findViewById(R.id.lv_history_record);
        waitFor(() -> history.getAdapter().getCount() > 0);
        // Robolectric does not start activities by itself, so the intent the detail button started
        // is taken and used to build the result screen.
        history.getAdapter().getView(0, null, history).findViewById(R.id.btn_check_detail).performClick();
        Intent detail = shadowOf(book).getNextStartedActivity();
        return Robolectric.buildActivity(SelfExaminationResultActivity.class, detail).setup().get();
    }

    /** Runs the answer fetch that the result screen starts. */
    private static void fetchAnswers(SelfExaminationResultActivity screen) throws Exception {
        Intent fetch = waitFor(() -> {
            Intent started = shadowOf(screen).getNextStartedService();
            // The screen may start other services too. Those are skipped until the fetch service's
            // intent turns up, or null is returned so `waitFor` tries again.
            while (started != null && !HisExamQuestionDataResService.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(screen).getNextStartedService();
            }
            return started;
        });
        // The service is created first, then given the start command with the captured intent.
        Robolectric.buildService(HisExamQuestionDataResService.class, fetch).create().startCommand(0, 1);
    }

    @Test
    public void anExamFromTheHistoryOpensWithItsAnswersFromTheServer() throws Exception {
        SelfExaminationResultActivity screen = historyExam();

        // no answers of that exam on this phone yet: the service fetches them and the screen scores them
        fetchAnswers(screen);
        TextView result = screen.findViewById(R.id.tv_result);
        waitFor(() -> result.getText().length() > 0);
        assertEquals(screen.getString(R.string.examination_result_with_divider, 2, 1, 0), result.getText().toString());
    }

    @Test
    public void anExamFromTheHistoryHandedInWithoutAnswersStopsLoading() throws Exception {
        // every exam on the server handed in blank: the fetched answer list is empty, so no score
        JSONArray exams = JSON.parseArray(ServerReplacement.get("mqb_exams"));
        // Every exam's details become an empty array, so any fetched answer list is empty.
        for (int i = 0; i < exams.size(); i++) exams.getJSONObject(i).put("details", new JSONArray());
        ServerReplacement.set("mqb_exams", exams.toJSONString());
        SelfExaminationResultActivity screen = historyExam();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is up while the screen waits for the answers.
        assertTrue(loading.isShowing());

        fetchAnswers(screen);
        // Even with an empty answer list, the fetch must close the loading dialog.
        waitFor(() -> !loading.isShowing());
    }

    /** How many answers the phone keeps under its record of the server's exam serverId. */
    private int answers(long serverId) {
        // Finds the local exam row by `server_id`, then counts the details stored under that row's
        // local id.
        return new ExamDetailDao(app).countDetails(new ExamDao(app).queryForFirst("server_id", serverId).getId());
    }

    @Test
    public void twoExamsFromTheHistoryFetchedAtOnceKeepTheirOwnAnswers() throws Exception {
        // a second exam of the user on the server, with one answer
        JSONArray exams = JSON.parseArray(ServerReplacement.get("mqb_exams"));
        // Copies the second exam through a JSON round trip, so editing the copy leaves the
        // original entry unchanged.
        JSONObject second = JSON.parseObject(exams.getJSONObject(1).toJSONString());
        second.put("id", 4);
        // Index 2 is removed before index 1, so the later removal is not shifted. For details [a,
        // b, c] this leaves [a, b] and then [a]: one answer.
        second.getJSONArray("details").remove(2);
        second.getJSONArray("details").remove(1);
        exams.add(second);
        ServerReplacement.set("mqb_exams", exams.toJSONString());

        // the second exam's fetch starts before the first one's answers arrive
        ServiceController<HisExamQuestionDataResService> fetch = Robolectric.buildService(HisExamQuestionDataResService.class).create();
        // Both commands go to one service instance, with start ids 2 and 4, before either reply is
        // handled.
        for (long id : new long[]{2, 4}) {
            TestingHisRecordItem item = new TestingHisRecordItem();
            item.setId(id);
            item.setTotal(44);
            fetch.withIntent(new Intent().putExtra("item", item)).startCommand(0, (int) id);
        }
        // One broadcast is expected per finished fetch, so two means both fetches are done.
        waitFor(() -> shadowOf(app).getBroadcastIntents().size() == 2);
        assertEquals(1, answers(4));
        // Exam 4 keeps its one answer and exam 2 its three, so neither fetch wrote into the
        // other's record.
        assertEquals(3, answers(2));
    }

    @Test
    public void theMiniModeOpensTheCollegesWithTheUsersRank() throws Exception {
        QuestionBankActivity book = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();
        // Clicking the mini mode starts `HotCollegesActivity`, which is built from the intent the
        // book started.
        book.findViewById(R.id.ll_mini_mode).performClick();
        HotCollegesActivity colleges = Robolectric.buildActivity(HotCollegesActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        TextView mine = colleges.findViewById(R.id.tv_exam_his);
        waitFor(() -> mine.getText().length() > 0);
        // The user's line for 北京协和医学院 shows 2 exams taken and rank 2.
        assertEquals("北京协和医学院 2次报考  排名:2名", mine.getText().toString());
    }

    @Test
    public void theUploadSendsFinishedExamsTheServerLacks() throws Exception {
        // Finish 1 marks the exam as finished, and it has no server id yet. The upload service
        // then hands it in, and it gets server id 3.
        long examId = answeredExam(1);
        Robolectric.buildIntentService(UploadExaminationService.class, new Intent()).handleIntent();
        assertEquals(Long.valueOf(3), waitFor(() -> serverId(examId)));
    }
}
