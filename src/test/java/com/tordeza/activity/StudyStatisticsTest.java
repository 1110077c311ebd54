/*
 * Checks the study statistics screen opened from the "me" tab. It waits for the study log to fill,
 * reads one log row, checks the first point of the exam score trend chart, and opens the rule
 * dialog, whose text carries the end time of a visit. Every wait polls, because the screen loads
 * its data asynchronously.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BaseDataSet;
import com.tordeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The study statistics from the "me" tab: performance radar, exam score trend and the study log. */
@RunWith(RobolectricTestRunner.class)
public class StudyStatisticsTest {

    @Test
    public void theStatisticsShowTheVisitsExamsAndLog() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.rb_my));
        // Waiting for the user's name to show means the "me" menu has loaded before fromMe opens
        // an entry from it.
        showing(main, R.id.rv_menu, "李伟");
        StudyRecordAllPlatformActivity stats = MeTesting.fromMe(main, StudyRecordAllPlatformActivity.class);

        RecyclerView rv = (RecyclerView) stats.findViewById(R.id.rv);
        // More than three rows are needed before scrolling to position 3, so that the log row is
        // bound and visible to showing().
        waitFor(() -> rv.getAdapter().getItemCount() > 3);
        rv.scrollToPosition(3);
        showing(stats, R.id.rv, "完成接诊 王建国：反复胸痛3天，加重2小时");
        LineChart trend = waitFor(() -> (LineChart) stats.findViewById(R.id.lineChart));
        BaseDataSet<?> own = (BaseDataSet<?>) waitFor(() -> trend.getData()).getDataSets().get(0);
        // The trend has a single x label, 01-01, and the first value of the user's own data set is
        // 80.
        assertEquals("[01-01]", trend.getData().getXVals().toString());
        assertEquals(80f, own.getYVals().get(0).getVal(), 0f);

        click(view(stats, R.id.btn_rule));
        // The expected time is formatted here with the JVM's default time zone from a fixed
        // instant, so it follows the zone the test runs in, as the dialog's text must.
        String visitEnd = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(1709515500000L));
        HomeTesting.dialogShows(stats.getString(R.string.study_record_die_time, visitEnd));
    }
}
