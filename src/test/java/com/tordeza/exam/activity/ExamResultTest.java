/*
 * Opens the grade ranking of exam 202 for the signed-in user and checks the user's place, the
 * user's score and the first-placed name. It then taps share and checks that the share screen
 * receives the path of an image file that has content.
 */
package com.tordeza.exam.activity;

import static com.tordeza.exam.ExamTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseShareActivity;
import com.tordeza.exam.ExamTesting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExamResultTest {

    @Before
    public void signIn() {
        ExamTesting.signIn();
    }

    @Test
    public void theRankShowsMyPlaceAndIsSharedAsAnImage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyExamGradRankActivity.class).putExtra("examId", "202");
        MyExamGradRankActivity rank = Robolectric.buildActivity(MyExamGradRankActivity.class, open).setup().get();
        TextView mine = rank.findViewById(R.id.tv_my_rank);
        // The rank text stays empty until the ranking request returns, so its length is what gets
        // polled.
        waitFor(() -> mine.getText().length() > 0);
        // The user ranks 2nd with 80 points in exam 202.
        assertEquals(rank.getString(R.string.exam_rank_score, 2), mine.getText().toString());
        assertEquals(rank.getString(R.string.exam_user_score, 80), ((TextView) rank.findViewById(R.id.tv_my_point)).getText().toString());
        assertEquals("张敏", ((TextView) rank.findViewById(R.id.tv_name_first)).getText().toString());

        rank.findViewById(R.id.ib_share).performClick();
        Intent share = waitFor(ExamTesting::nextStarted);
        assertEquals(ExamShareActivity.class.getName(), share.getComponent().getClassName());
        String image = share.getStringExtra(BaseShareActivity.ADDRESS);
        // File.length() returns 0 for a missing file, so this shows the image was written and is
        // not empty.
        assertTrue(new File(image).length() > 0);
    }
}
