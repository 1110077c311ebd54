package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.dialogShows;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.CaseTesting.points;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.pull;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordeza.R;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen after login: its four tabs with the server's data, refreshing, scanned codes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void theFourTabsShowTheServersData() {
        NewMainActivity main = mainScreen();
        showing(main, R.id.rv_day_mission, "每天首次登录");
        showing(main, R.id.ll_org_case_show, "慢性心力衰竭");
        click(view(main, R.id.rb_discovery));
        showing(main, R.id.recycler, "协和医院心内科");
        click(view(main, R.id.rb_information));
        showing(main, R.id.lv_list, "新版高血压指南发布");
        click(view(main, R.id.rb_my));
        showing(main, R.id.rv_menu, "李伟");
        showing(main, R.id.rv_menu, "Points: 120");
    }

    @Test
    public void pullingTheHomeTabDownLoadsItAgain() {
        NewMainActivity main = mainScreen();
        showing(main, R.id.rv_day_mission, "每天首次登录");
        ServerReplacement.set("tasks", "[{\"id\": 8, \"name\": \"自测\", \"discribe\": \"完成一次自测\", \"task_mark\": 10}]");
        pull(main.findViewById(R.id.refresh_layout));
        showing(main, R.id.rv_day_mission, "完成一次自测");
    }

    @Test
    public void aNewsLinkOfTheHomeBannerOpensItsArticle() {
        NewMainActivity main = mainScreen();
        ServerReplacement.set("activities", "[{\"activity_id\": \"903\", \"activity_name\": \"流感季节来临\", \"activity_type\": 4,"
                + " \"activity_url\": \"tordeza://app/news?id=3\", \"home_pic\": \"http://cdn.medcase.example/activity/903.png\"}]");
        pull(main.findViewById(R.id.refresh_layout));
        ViewPager banner = waitFor(() -> {
            ViewPager pager = view(main, R.id.rl_activity).findViewById(R.id.viewpager);
            return pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && pager.getChildCount() == 1 ? pager : null;
        });
        click(banner.getChildAt(0));
        WebView web = (WebView) ((ViewGroup) next(WebActivity.class).findViewById(R.id.fl_layout)).getChildAt(0);
        assertEquals("http://www.news.example/front/template/news/app/articleDetail.html?news_id=3", shadowOf(web).getLastLoadedUrl());
    }

    /** A scanned code as the scanner (or the exam list) hands it to the main screen. */
    private static void scan(String text) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("MAIN_BROADCAST_ACTION_SCAN").putExtra("SCAN_DATA", text));
    }

    @Test
    public void aPointsCodeGivesItsPointsOnce() {
        mainScreen();
        scan("http://www.medtrain.example/app?uuid=qr-points");
        dialogShows("You received 20 points");
        assertEquals(140, points());
        scan("http://www.medtrain.example/app?uuid=qr-points");
        toastShows("This code has been used");
        assertEquals(140, points());
    }

    @Test
    public void aChallengeCodeOpensItsChallenge() {
        mainScreen();
        scan("http://www.medtrain.example/app?uuid=qr-challenge");
        assertEquals("901", next(FullWebActivity.class).getIntent().getStringExtra("activityId"));
    }

    @Test
    public void anExpiredCodeAndAnotherAppsCodeAreRefused() {
        mainScreen();
        scan("http://www.medtrain.example/app?uuid=qr-expired");
        toastShows("This code has expired");
        scan("http://www.other.example/app?uuid=qr-points");
        toastShows("Please scan a code of this app");
    }
}
