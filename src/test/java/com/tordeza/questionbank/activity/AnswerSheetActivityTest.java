/*
 * Checks the answer sheet for exam "202" and paper "302" against the server replacement's seed
 * data. It asserts that one question each is right, wrong and unanswered. It then taps cell 1 and
 * feeds the started intent into NewQuestionBankActivity. It waits for that question's stem and
 * taps its image to reach the multi-image viewer.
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
import android.widget.TextView;

import com.tordeza.questionbank.QbTesting;
import com.tordeza.questionbank.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerSheetActivityTest {

    @Before
    public void signIn() {
        // Before each test, resets the server replacement and puts the seeded token and user id in
        // place, so each test starts from the same data and signed in.
        QbTesting.signIn();
    }

    @Test
    public void theSheetCountsTheResultsAndOpensAQuestionWithItsImage() throws Exception {
        // A bare Activity is enough as the launching context; its shadow records the intent
        // start() fires, which the next line reads back.
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerSheetActivity.start(report, "202", "302");
        AnswerSheetActivity sheet = Robolectric.buildActivity(AnswerSheetActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();

        TextView right = sheet.findViewById(R.id.tv_right_num);
        // The counts arrive after a request on another thread, so this polls. The next two headers
        // are read without waiting, so they rely on being set by the time the right count is.
        waitFor(() -> right.getText().toString().equals(sheet.getString(R.string.my_exam_paper_header_right, "1")));
        assertEquals(sheet.getString(R.string.my_exam_paper_header_error, "1"), ((TextView) sheet.findViewById(R.id.tv_error_num)).getText().toString());
        assertEquals(sheet.getString(R.string.my_exam_paper_header_unanswer, "1"), ((TextView) sheet.findViewById(R.id.tv_unanswer_num)).getText().toString());

        // withText needs the whole text to equal "1", so a cell reading 11 or 21 is not taken for
        // question 1.
        waitFor(() -> withText(sheet.findViewById(R.id.recycler_sheet), "1")).performClick();
        Intent practice = shadowOf(sheet).getNextStartedActivity();
        NewQuestionBankActivity question = Robolectric.buildActivity(NewQuestionBankActivity.class, practice).setup().get();
        View list = question.findViewById(R.id.rv_list);
        // findText matches a part of the text, so a fragment of the question stem is enough to
        // show the question loaded.
        waitFor(() -> findText(list, "右上肺大片实变影"));

        question.findViewById(R.id.iv_image).performClick();
        Intent viewer = shadowOf(question).getNextStartedActivity();
        assertEquals(QuestionBankMultipleImageActivity.class.getName(), viewer.getComponent().getClassName());
        // setup() runs the viewer through create, start and resume; the test passes if that does
        // not throw.
        Robolectric.buildActivity(QuestionBankMultipleImageActivity.class, viewer).setup();
    }
}
