package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordeza.R;
import com.tordeza.base.tools.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Case challenges: the challenge page from the home banner, its ranking and history, a result. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    @Test
    public void theChallengePageLeadsToTheRankingAndItsHistory() {
        NewMainActivity main = mainScreen();
        ViewPager banner = waitFor(() -> {
            ViewPager pager = view(main, R.id.rl_activity).findViewById(R.id.viewpager);
            return pager.getChildCount() > 0 ? pager : null;
        });
        click(banner.getChildAt(0));
        FullWebActivity page = next(FullWebActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_layout)).getChildAt(0);
        // the page's link to the ranking
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.app-portal.example/rank");
        CasperRankActivity rank = next(CasperRankActivity.class);
        showing(rank, R.id.tv_name_first, "张敏");
        showing(rank, R.id.tv_point_first, rank.getString(R.string.point_casper, 88));
        showing(rank, R.id.tv_my_rank, rank.getString(R.string.rank_score, 2));
        click(view(rank, R.id.iv_history));
        CasperRankHistoryActivity history = next(CasperRankHistoryActivity.class);
        showing(history, R.id.lv_casper, "冬季病例挑战赛");
        showing(history, R.id.tv_rank, "1");
    }

    @Test
    public void aFinishedMatchShowsItsScoreAndTheRankAfterIt() {
        NewMainActivity main = mainScreen();
        // how the clinic hands over at the end of a challenge match
        RouterUtils.gotoCaseChallengeResult(main, "lp9012", "901");
        CaseChallengeMatchResultActivity result = next(CaseChallengeMatchResultActivity.class);
        showing(result, R.id.tv_present_point, result.getString(R.string.point_casper, 70));
        showing(result, R.id.tv_present_rank, result.getString(R.string.rank_casper, 2));
    }
}
