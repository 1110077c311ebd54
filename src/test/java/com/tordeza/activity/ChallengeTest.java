package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.nextForResult;
import static com.tordeza.activity.AccountTesting.result;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordeza.R;
import com.tordeza.clinic.activity.ClinicLoadingActivity;
import com.tordeza.clinic.activity.ClinicMainActivity;
import com.tordeza.clinic.activity.ClinicWarningDialogActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Case challenges: the challenge page from the home banner, its ranking and history, a match from its start link to its result. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    @Test
    public void theChallengePageLeadsToTheRankingAndItsHistory() {
        WebView web = challengePage();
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
    public void aFinishedMatchShowsItsScoreAndTheRankAfterIt() throws Exception {
        WebView web = challengePage();
        // the start link of the page served, the clinic's patient, discharged at once through the finish button
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            String start = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceFirst("(?s).*href=\"(/challenge[^\"]*)\".*", "$1");
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.app-portal.example" + start);
        }
        next(ClinicLoadingActivity.class);
        ClinicMainActivity clinic = next(ClinicMainActivity.class);
        click(view(clinic, R.id.tv_finish_simulation));
        ClinicWarningDialogActivity finish = nextForResult(clinic, ClinicWarningDialogActivity.class);
        click(view(finish, R.id.btn_confirm));
        result(clinic, finish);
        CaseChallengeMatchResultActivity result = next(CaseChallengeMatchResultActivity.class);
        // nothing found, diagnosed or treated: a fifth of the patient's health (100); 70 + 20 passes 张敏's 88
        showing(result, R.id.tv_present_point, result.getString(R.string.point_casper, 20));
        showing(result, R.id.tv_present_rank, result.getString(R.string.rank_casper, 1));
        showing(result, R.id.tv_present_total_point, result.getString(R.string.point_casper, 90));
    }

    /** The challenge page's web view, opened from the home banner by 李伟 (one of his two tries of 901 used). */
    private static WebView challengePage() {
        NewMainActivity main = mainScreen();
        ViewPager banner = waitFor(() -> {
            ViewPager pager = view(main, R.id.rl_activity).findViewById(R.id.viewpager);
            return pager.getChildCount() > 0 ? pager : null;
        });
        click(banner.getChildAt(0));
        FullWebActivity page = next(FullWebActivity.class);
        return (WebView) ((ViewGroup) page.findViewById(R.id.fl_layout)).getChildAt(0);
    }
}
