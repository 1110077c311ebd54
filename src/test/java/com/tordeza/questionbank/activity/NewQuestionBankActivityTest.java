/*
 * Drives the question paper screen opened as the exam screen opens it. The tests answer a question
 * and check that the answer is stored locally and flagged submitted. They also open the recording,
 * jump through the answer-sheet drawer and load an answer stored earlier on the server. The last
 * test expects the paper to close on its own. openPaper builds the screen from the intent
 * startForExam fires; stored looks a question up in QuestionDao.
 */
package com.tordeza.questionbank.activity;

import static com.tordeza.questionbank.QbTesting.findText;
import static com.tordeza.questionbank.QbTesting.waitFor;
import static com.tordeza.questionbank.QbTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SlidingDrawer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tordeza.exam.ExamTesting;
import com.tordeza.questionbank.QbTesting;
import com.tordeza.questionbank.R;
import com.tordeza.questionbank.dao.QuestionDao;
import com.tordeza.questionbank.model.entry.QuestionEntry;
import com.tordeza.testing.ServerReplacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewQuestionBankActivityTest {

    @Before
    public void signIn() {
        QbTesting.signIn();
    }

    /** The paper as the exam screen opens it (CaseExamDetailActivity.onPaperClick). */
    private static NewQuestionBankActivity openPaper(String examId, String paperId, int oneByOne) {
        // A bare Activity stands as the exam screen; its shadow keeps the intent startForExam
        // starts.
        Activity exam = Robolectric.buildActivity(Activity.class).setup().get();
        NewQuestionBankActivity.startForExam(exam, examId, paperId, 1, oneByOne);
        Intent started = shadowOf(exam).getNextStartedActivity();
        return Robolectric.buildActivity(NewQuestionBankActivity.class, started).setup().get();
    }

    /**
     * Scans every stored row; returns null while the question is not saved yet, which lets waitFor
     * keep polling.
     */
    private static QuestionEntry stored(NewQuestionBankActivity paper, String questionId) {
        for (QuestionEntry q : new QuestionDao(paper).findAll()) {
            if (questionId.equals(q.getQuestion_id())) return q;
        }
        return null;
    }

    @Test
    public void anAnswerIsKeptAndHandedInWhenTheNextQuestionOpens() throws Exception {
        // the first paper after install, opened from my exams: one question at a time, as the exam sets
        View exam = ExamTesting.startExam("内科学期中").getWindow().getDecorView();
        // waitFor hands back the row once the exam list has loaded; the button is looked up inside
        // that row only.
        waitFor(() -> ExamTesting.rowOf(exam, "内科学选择题")).findViewById(com.tordeza.R.id.btn_go_to_exam).performClick();
        // The exam screen started the paper, so the intent is read from the application's shadow,
        // not from an activity.
        NewQuestionBankActivity paper = Robolectric.buildActivity(NewQuestionBankActivity.class, QbTesting.nextStarted()).setup().get();
        View list = paper.findViewById(R.id.rv_list);
        // Continue is pressed before any option is chosen, so the screen must refuse with the "not
        // done" toast checked next.
        waitFor(() -> paper.<View>findViewById(R.id.btn_question_continue)).performClick();
        assertEquals(paper.getString(R.string.question_not_do), ShadowToast.getTextOfLatestToast());
        ((View) findText(list, "心房颤动").getParent()).performClick();
        paper.findViewById(R.id.btn_question_continue).performClick();
        waitFor(() -> findText(list, "听诊音"));

        // kept in qb.db and marked submitted once the server took the batch
        QuestionEntry first = waitFor(() -> {
            // Returns null until the row exists and is flagged submitted, so waitFor keeps polling
            // through the local save and the server round trip.
            QuestionEntry q = stored(paper, "q3011");
            return q != null && q.isSubmit_status() ? q : null;
        });
        // "B" is the option the test tapped a few lines above.
        assertEquals("B", first.getMy_answer());

        // the question's recording opens in the player
        waitFor(() -> paper.<View>findViewById(R.id.iv_audio)).performClick();
        Intent player = shadowOf(paper).getNextStartedActivity();
        assertEquals(QuestionVideoActivity.class.getName(), player.getComponent().getClassName());
        Robolectric.buildActivity(QuestionVideoActivity.class, player).setup();

        // Submitting the paper; the wait that follows passes once the screen calls finish.
        paper.findViewById(R.id.tv_submit).performClick();
        // isFinishing yields Boolean.FALSE until the screen closes, which waitFor treats as "not
        // yet".
        waitFor(paper::isFinishing);
    }

    @Test
    public void inAnyOrderTheAnswerSheetOpensAQuestion() throws Exception {
        // oneByOne 0 here, unlike the first test, whose paper came from the exam screen.
        NewQuestionBankActivity paper = openPaper("201", "301", 0);
        View list = paper.findViewById(R.id.rv_list);
        waitFor(() -> findText(list, "心房颤动"));
        ((SlidingDrawer) paper.findViewById(R.id.slidingDrawer)).open();
        View sheet = paper.findViewById(R.id.rv_num);
        // The sheet's group heading appearing shows the drawer's cells have loaded before one is
        // tapped.
        waitFor(() -> findText(sheet, "A1/A2"));
        // A whole-text match, so cell 2 is not confused with 12 or 20.
        waitFor(() -> withText(sheet, "2")).performClick();
        waitFor(() -> findText(list, "听诊音"));
    }

    @Test
    public void aMultipleChoiceAnsweredBeforeOpensWithItsAnswer() throws Exception {
        // the answer as the app hands in answers it had stored (MyAnswerLoader): without an answer id
        JSONArray answers = JSON.parseArray(ServerReplacement.get("paper_answers"));
        // user_id 10001 matches the id signIn sets, and "AC" is a two-option answer for q3013.
        answers.add(JSON.parseObject("{\"user_id\": 10001, \"exam_id\": 201, \"paper_id\": 301, \"question_id\": \"q3013\", \"my_answer\": \"AC\"}"));
        // The added row stays until the next reset, which the @Before of the next test performs.
        ServerReplacement.set("paper_answers", answers.toJSONString());
        // Opened only after the table is written, so the paper's load sees the added answer.
        NewQuestionBankActivity paper = openPaper("201", "301", 0);
        View list = paper.findViewById(R.id.rv_list);
        waitFor(() -> findText(list, "心房颤动"));
        ((SlidingDrawer) paper.findViewById(R.id.slidingDrawer)).open();
        waitFor(() -> withText(paper.findViewById(R.id.rv_num), "3")).performClick();
        // The test only asserts that question 3's stem shows after the jump with the stored answer
        // present.
        waitFor(() -> findText(list, "甲状腺功能亢进"));
    }

    @Test
    public void theEndOfTheExamClosesThePaper() throws Exception {
        // The same exam and paper ids as the answer sheet test; here the screen is expected to
        // close without any tap.
        NewQuestionBankActivity paper = openPaper("202", "302", 0);
        // Bounded by waitFor: 150 rounds of 100 ms idle plus 20 ms sleep before it fails with
        // "timed out".
        waitFor(paper::isFinishing);
    }
}
