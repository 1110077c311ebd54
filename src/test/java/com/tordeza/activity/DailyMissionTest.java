/*
 * Opens today's missions from the main screen, takes the reward of the first-login mission, and
 * checks the award dialog, the new point total and the row's changed label.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.dialogShows;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.CaseTesting.points;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;
import static org.junit.Assert.assertEquals;

import com.tordeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily missions: taking the reward of a finished mission. */
@RunWith(RobolectricTestRunner.class)
public class DailyMissionTest {

    @Test
    public void theRewardOfAFinishedMissionGoesToThePoints() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.tv_get_more_mission));
        TodayMissionActivity missions = next(TodayMissionActivity.class);
        showing(missions, R.id.recycler, "每天首次登录");
        click(showing(missions, R.id.recycler, missions.getString(R.string.get_award)));
        dialogShows("恭喜你，成功领取奖励5积分");
        // The dialog promises 5 points, so a total of 125 means the user started this test at 120.
        assertEquals(125, points());
        showing(missions, R.id.recycler, missions.getString(R.string.got));
    }
}
