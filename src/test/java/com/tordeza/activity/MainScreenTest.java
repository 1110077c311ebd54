/*
 * Exercises the main screen after login with the HomeTesting, AccountTesting and CaseTesting
 * helpers. `ServerReplacement.set` replaces a table of the server's data, and a pull on the
 * refresh layout reloads the tab, so the new rows appear only if the reload really fetched.
 * `waitFor` serves both to wait for a condition and to wait for a value it then returns. `scan`
 * delivers a scanned code as a local broadcast, the way the main screen receives it.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.dialogShows;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.CaseTesting.points;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.pull;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CaseClipResModel;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.ApiService;
import com.tordeza.tools.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen after login: its four tabs with the server's data, refreshing, scanned codes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void theFourTabsShowTheServersData() {
        NewMainActivity main = mainScreen();
        showing(main, R.id.rv_day_mission, "每天首次登录");
        showing(main, R.id.ll_org_case_show, "慢性心力衰竭");
        ViewGroup banners = main.findViewById(R.id.refresh_layout).findViewById(R.id.viewpager);
        // The banner pager fills asynchronously. The wait holds until its first child is an
        // `ImageView` whose drawable is a decoded bitmap, meaning the image has loaded.
        waitFor(() -> banners.getChildCount() > 0 && ((ImageView) banners.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        click(view(main, R.id.rb_discovery));
        // `showing` returns the view holding the expert's name, and the organization is read from
        // the same row through its parent.
        View expert = showing(main, R.id.recycler, "陈明 主任医师");
        assertEquals("协和医院心内科", ((TextView) ((View) expert.getParent()).findViewById(R.id.tv_organization)).getText().toString());
        click(view(main, R.id.rb_information));
        showing(main, R.id.lv_list, "新版高血压指南发布");
        click(view(main, R.id.rb_my));
        showing(main, R.id.rv_menu, "李伟");
        // The points line is `my_current_mark` formatted with 120, the seeded user's points, which
        // the scan tests later raise to 140.
        showing(main, R.id.rv_menu, main.getString(R.string.my_current_mark, 120));
    }

    @Test
    public void pullingTheHomeTabDownLoadsItAgain() {
        NewMainActivity main = mainScreen();
        showing(main, R.id.rv_day_mission, "每天首次登录");
        // The tasks table is replaced before the pull, so "完成一次自测" can only show if the pull
        // fetched the tasks again.
        ServerReplacement.set("tasks", "[{\"id\": 8, \"name\": \"自测\", \"discribe\": \"完成一次自测\", \"task_mark\": 10}]");
        pull(main.findViewById(R.id.refresh_layout));
        showing(main, R.id.rv_day_mission, "完成一次自测");
    }

    @Test
    public void aSessionTheServerEndedLogsTheUserOutOnce() {
        NewMainActivity main = mainScreen();
        showing(main, R.id.rv_day_mission, "每天首次登录");
        // Settling first lets the initial load's toasts finish, so the count taken next excludes
        // them and only the logout toast is counted.
        AccountTesting.settle();
        int toasts = ShadowToast.shownToastCount();
        ServerReplacement.set("sessions", "[]");
        // the home tab loads its parts again in parallel, and the server refuses each one's token
        pull(main.findViewById(R.id.refresh_layout));
        AccountTesting.settle();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // Several refused requests in parallel must produce exactly one "请登录" toast, and the token
        // must be cleared.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(TokenStore.getToken().isEmpty());
    }

    @Test
    public void thePartnersEntryOnTheDiscoverTabOpensItsLoginSignedForTheUser() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.rb_discovery));
        click(view(main, R.id.tv_chinese_medicine));
        ShenhuangWebActivity partner = next(ShenhuangWebActivity.class);
        WebView page = (WebView) ((ViewGroup) partner.findViewById(R.id.fl_layout)).getChildAt(0);
        // The partner URL must carry the current user 10001 and a sign of 32 lowercase hex digits.
        // The pattern needs text before `&uid` and a `&` after the sign, so both sit in the middle
        // of the query.
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadedUrl()).matches(".*&uid=10001&sign=[0-9a-f]{32}&.*"));
    }

    @Test
    public void theHomesCallForMyCasesGetsThemPageByPage() {
        NewMainActivity main = mainScreen();
        ServerReplacement.set("case_buys", "[{\"user_id\": 10001, \"case_id\": \"104\"}]");
        // A one-slot array lets the anonymous listener hand the reply, or the failure message,
        // back to the test, and `waitFor` polls until it is set.
        String[] reply = new String[1];
        // the call the home tab makes for the first of my cases (MainFragment), here for the second page
        new ApiService(main, new NetworkUtils.ResponseListener() {
            public void success(int flag, String response) {
                reply[0] = response;
            }

            public void failure(int flag, String message) {
                reply[0] = message;
            }
        }).getMyCaseList(2, 1, "10001");
        CaseClipResModel page = JsonUtils.readJson2Entity(waitFor(() -> reply[0]), CaseClipResModel.class);
        // The parsed reply reports a total of 2, and the requested page starts with case 104.
        assertEquals(2, page.getData().getTotal());
        assertEquals("104", page.getData().getList().get(0).getCase_id());
    }

    @Test
    public void aNewsLinkOfTheHomeBannerOpensItsArticle() {
        NewMainActivity main = mainScreen();
        ServerReplacement.set("activities", "[{\"activity_id\": \"903\", \"activity_name\": \"流感季节来临\", \"activity_type\": 4,"
                + " \"activity_url\": \"tordeza://app/news?id=3\", \"home_pic\": \"http://cdn.medcase.example/activity/903.png\"}]");
        pull(main.findViewById(R.id.refresh_layout));
        ViewPager banner = waitFor(() -> {
            ViewPager pager = view(main, R.id.rl_activity).findViewById(R.id.viewpager);
            // The pager is returned only when both its adapter and its laid-out children hold
            // exactly the one replaced banner. Returning null otherwise keeps `waitFor` polling
            // past the old banners.
            return pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && pager.getChildCount() == 1 ? pager : null;
        });
        click(banner.getChildAt(0));
        WebView web = (WebView) ((ViewGroup) next(WebActivity.class).findViewById(R.id.fl_layout)).getChildAt(0);
        assertEquals("http://www.news.example/front/template/news/app/articleDetail.html?news_id=3", shadowOf(web).getLastLoadedUrl());
    }

    /** A scanned code as the scanner (or the exam list) hands it to the main screen. */
    private static void scan(String text) {
        // Sends the same action name and `SCAN_DATA` extra the main screen receives scans under.
        // `LocalBroadcastManager` delivers it only within this app.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("MAIN_BROADCAST_ACTION_SCAN").putExtra("SCAN_DATA", text));
    }

    @Test
    public void aPointsCodeGivesItsPointsOnce() {
        NewMainActivity main = mainScreen();
        scan("http://www.medtrain.example/app?uuid=qr-points");
        // The first scan shows the success dialog for 20 points and raises the seeded 120 to 140.
        // The second scan of the same code only toasts that it was used, and the points stay at
        // 140.
        dialogShows(main.getString(R.string.get_finance_success, 20));
        assertEquals(140, points());
        scan("http://www.medtrain.example/app?uuid=qr-points");
        toastShows(main.getString(R.string.qrcode_already_used));
        assertEquals(140, points());
    }

    @Test
    public void aChallengeCodeOpensItsChallenge() {
        mainScreen();
        scan("http://www.medtrain.example/app?uuid=qr-challenge");
        // The challenge code's uuid leads to activity 901, passed to `FullWebActivity` as
        // `activityId`.
        assertEquals("901", next(FullWebActivity.class).getIntent().getStringExtra("activityId"));
    }

    @Test
    public void anExpiredCodeAndAnotherAppsCodeAreRefused() {
        NewMainActivity main = mainScreen();
        // An expired code on the app's host gives `qrcode_invalid`. A code from another host gives
        // `please_scanning_tordeza` even though its uuid is the valid points code.
        scan("http://www.medtrain.example/app?uuid=qr-expired");
        toastShows(main.getString(R.string.qrcode_invalid));
        scan("http://www.other.example/app?uuid=qr-points");
        toastShows(main.getString(R.string.please_scanning_tordeza));
    }
}
