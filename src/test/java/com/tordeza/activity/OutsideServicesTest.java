/*
 * Exercises how the app handles push, captcha, share and pay services under Robolectric, with each
 * service's side played by hand. Fake packages are installed in the shadow package manager so the
 * app sees WeChat or QQ present. Requests the app starts toward WeChat are read off the shadow
 * application's started-activity queue, and answers go back through the opensdk's MMessageActV2 to
 * the app's entry screens. Push messages arrive as broadcasts limited to the app's package and are
 * checked through the shadow notification manager. Results are checked in server replacement
 * tables such as articles, user_tasks, orders, case_buys and sms_codes.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tordeza.R;
import com.tordeza.service.ShareService;
import com.tordeza.share.QQShareActivity;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.wxapi.WXEntryActivity;
import com.tordeza.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** The outside services the app can't reach here (push, captcha, share, pay), as the app handles them. */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {

    /**
     * Adds a bare package with no signature to Robolectric's package manager, so the app finds it
     * installed.
     */
    private static PackageInfo installed(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new android.content.pm.ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        return app;
    }

    /** The WeChat app as its maker ships it: signed with its certificate (the opensdk checks it), with its pay entry. */
    private static void genuineWeChat() throws Exception {
        // The certificate string is read by reflection from the opensdk's own private static
        // field, so the installed signature is whatever that sdk checks against.
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) certificate.get(null))};
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // This meta-data entry names WeChat's pay entry class for the opensdk.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The request the app sent to the WeChat app. */
    private static Bundle toWeChat() {
        // Each getNextStartedActivity call takes one intent off the queue, so intents started
        // before the request are dropped while polling. The wait ends on the first intent aimed at
        // the com.tencent.mm package and yields its extras.
        return waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null && "com.tencent.mm".equals(started.getComponent().getPackageName()) ? started.getExtras() : null;
        });
    }

    /** WeChat hands its answer to the app's entry screen, as the opensdk delivers it. */
    private static <A extends android.app.Activity> A weChatAnswers(BaseResp answer, Class<A> entry) {
        Bundle bundle = new Bundle();
        // The answer is written into a bundle in the form the opensdk reads, with the token key
        // added. It is then sent to the named entry activity of this app, and next(entry) returns
        // that started activity.
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return next(entry);
    }

    /** WeChat answers that the share the app asked for was made. */
    private static void weChatShares() {
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.fromBundle(toWeChat());
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        sent.errCode = BaseResp.ErrCode.ERR_OK;
        // Copying the request's transaction ties the answer to the request the app made. The entry
        // screen must finish after handling it.
        sent.transaction = request.transaction;
        assertTrue(weChatAnswers(sent, WXEntryActivity.class).isFinishing());
    }

    @Test
    public void anArticleOpenedFromTheNewsTabAndSharedFromItsPageCountsAShareOnTheServer() throws InterruptedException {
        installed("com.tencent.mm");
        NewMainActivity main = HomeTesting.mainScreen();
        HomeTesting.click(HomeTesting.view(main, R.id.rb_information));
        AccountTesting.tapRow(HomeTesting.showing(main, R.id.lv_list, "新版高血压指南发布"));
        WebActivity page = AccountTesting.nextForResult(main, WebActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_layout)).getChildAt(0);
        // The page loads the news detail URL with news_id 1 into the WebView it adds to its frame.
        assertEquals("http://www.news.example/front/template/news/app/articleDetail.html?news_id=1", shadowOf(web).getLastLoadedUrl());

        click(page, R.id.ib_share);
        shadowOf(ShadowDialog.getLatestDialog().<View>findViewById(R.id.tv_share_wechat)).checkedPerformClick();
        // Returns the page's result to the main screen before WeChat answers.
        AccountTesting.result(main, page);
        weChatShares();
        // The first article's share count in the server replacement must reach 3. It is polled
        // because the count is sent asynchronously.
        waitFor(() -> JSON.parseArray(ServerReplacement.get("articles")).getJSONObject(0).getIntValue("shares") == 3);

        // a second article shared the same way counts its one share once
        AccountTesting.tapRow(HomeTesting.showing(main, R.id.lv_list, "流感季节来临"));
        WebActivity second = AccountTesting.nextForResult(main, WebActivity.class);
        click(second, R.id.ib_share);
        shadowOf(ShadowDialog.getLatestDialog().<View>findViewById(R.id.tv_share_wechat)).checkedPerformClick();
        AccountTesting.result(main, second);
        weChatShares();
        waitFor(() -> JSON.parseArray(ServerReplacement.get("articles")).getJSONObject(2).getIntValue("shares") > 5);
        // time for a second count to land, as one came from every earlier article page
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The wait only needed the third article's count past 5. During the loop above (20 steps
        // of 100 ms looper time plus 50 ms real sleep), any further count would have landed, so
        // exactly 6 means this share was counted once.
        assertEquals(6, JSON.parseArray(ServerReplacement.get("articles")).getJSONObject(2).getIntValue("shares"));
    }

    @Test
    public void aWeChatShareCountsForTheShareTaskAndAQqShareEndsWithoutOne() {
        installed("com.tencent.mm");
        installed("com.tencent.mobileqq");
        NewMainActivity main = logIn(start(), "13800000002", "secret456");
        // The pager's adapter appearing shows that the signed-in main screen has loaded.
        waitFor(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
        click(main, R.id.rb_my);
        RecyclerView menu = waitFor(() -> main.findViewById(R.id.rv_menu));
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // Scrolls the menu to its end so its last rows are laid out before the row tagged with
        // InviteFriendActivity is looked up.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        HomeTesting.click(AccountTesting.tagged(main, R.id.tv_menu, InviteFriendActivity.class));
        InviteFriendActivity invite = next(InviteFriendActivity.class);

        click(invite, R.id.iv_wx_friend);
        weChatShares();
        toastShows(invite.getString(R.string.errcode_success));
        // Started services are drained one by one until the share service's action shows.
        // ShareService is then built and handed that intent by hand.
        Intent share = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (started != null && !"com.tordeza.share.service".equals(started.getAction())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            return started;
        });
        Robolectric.buildService(ShareService.class, share).create().startCommand(0, 1);
        // Polls the user_tasks table for the row of user 10002 and task 7, whose type must be 1
        // after the share.
        JSONObject task = waitFor(() -> {
            for (Object row : JSON.parseArray(ServerReplacement.get("user_tasks"))) {
                JSONObject t = (JSONObject) row;
                if (t.getIntValue("user_id") == 10002 && t.getIntValue("task_id") == 7) return t;
            }
            return null;
        });
        assertEquals(1, task.getIntValue("type"));

        // For a QQ share, the QQ screen must finish, and the drain loop below checks that no
        // share-service intent was started.
        click(invite, R.id.iv_qq_friend);
        assertTrue(next(QQShareActivity.class).isFinishing());
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertFalse("com.tordeza.share.service".equals(started.getAction()));
        }
    }

    /** The pay screen of case 103, paying with WeChat: the order is made and WeChat asked to pay it. */
    private static PayOrderActivity payingWithWeChat() throws Exception {
        // Installs the signed WeChat package, signs in and opens case 103. It waits for the case's
        // base info before pressing the buy button, then picks WeChat and pays, and toWeChat waits
        // for the pay request.
        genuineWeChat();
        CaseTesting.signIn();
        CaseDetailActivity detail = CaseTesting.open(CaseDetailActivity.class, new Intent().putExtra("caseId", "103"));
        waitFor(() -> detail.caseBaseInfo != null);
        click(detail, R.id.btn_rmb_case);
        PayOrderActivity pay = next(PayOrderActivity.class);
        click(pay, R.id.ll_wechat);
        click(pay, R.id.btn_pay);
        toWeChat();
        return pay;
    }

    @Test
    public void aPaymentWeChatReportsIsCheckedWithTheServerWhichHasTheOrderUnpaid() throws Exception {
        PayOrderActivity pay = payingWithWeChat();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // WeChat reports success, but the server's case_buys table stays empty. The toast from
        // that check shows and the pay screen stays open.
        weChatAnswers(paid, WXPayEntryActivity.class);
        toastShows("您还没有购买此病例");
        assertFalse(pay.isFinishing());
        assertEquals("[]", ServerReplacement.get("case_buys"));
    }

    @Test
    public void aFailedWeChatPaymentIsShownOnThePayScreenAndLeavesTheOrderUnpaid() throws Exception {
        PayOrderActivity pay = payingWithWeChat();
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        assertTrue(weChatAnswers(failed, WXPayEntryActivity.class).isFinishing());
        toastShows(pay.getString(R.string.pay_exception));
        assertFalse(pay.isFinishing());
        // Keeps the last order row of case 103 with pay_type 1; its free_limit must still be 0.
        JSONObject order = null;
        for (Object row : JSON.parseArray(ServerReplacement.get("orders"))) {
            if ("103".equals(((JSONObject) row).getString("case_id")) && ((JSONObject) row).getIntValue("pay_type") == 1) order = (JSONObject) row;
        }
        assertEquals(0, order.getIntValue("free_limit"));
    }

    @Test
    public void aPushedTextMessageIsShownAsANotification() {
        logIn(start(), "13800000001", "secret123");
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers. The custom_content JSON carries
        // the message's id, title, type, sub_type and param.
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("custom_content", "{\"msg_id\":\"xg-1\",\"title\":\"Your case report is ready\",\"type\":\"1\",\"sub_type\":\"2\",\"param\":\"42\"}"));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification shown = waitFor(() -> notifications.size() == 1 ? notifications.getAllNotifications().get(0) : null);
        // The notification's text is the pushed title.
        assertEquals("Your case report is ready", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void eachOfTwoPushedRepliesOpensItsOwnTopic() {
        logIn(start(), "13800000001", "secret123");
        Context app = RuntimeEnvironment.getApplication();
        for (String topic : new String[]{"41", "42"}) {
            // Each message has its own msg_id, and its param is the topic id.
            app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                    .putExtra("custom_content", "{\"msg_id\":\"xg-reply-" + topic + "\",\"title\":\"A reply in topic " + topic + "\",\"type\":\"1\",\"sub_type\":\"2\",\"param\":\"" + topic + "\"}"));
        }
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor(() -> notifications.size() == 2);
        for (Notification shown : notifications.getAllNotifications()) {
            // Stripping the prefix leaves the topic, so "A reply in topic 41" gives "41". That
            // must equal the topicId extra of the same notification's content intent.
            String topic = shown.extras.getString(Notification.EXTRA_TEXT).replace("A reply in topic ", "");
            assertEquals(topic, shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("topicId"));
        }
    }

    @Test
    public void anUnsolvedCaptchaTextsNoCodeAndLeavesTheButtonOn() {
        LoginActivity login = start();
        click(login, R.id.tv_register);
        RegisterOfSetAccountActivity register = next(RegisterOfSetAccountActivity.class);
        type(register, R.id.et_phone_num, "13900000019");
        click(register, R.id.btn_get_captcha);
        // With no captcha solved, once the looper idles the button stays enabled, and the server
        // replacement's sms_codes table is still an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(register.findViewById(R.id.btn_get_captcha).isEnabled());
        assertEquals("[]", ServerReplacement.get("sms_codes"));
    }
}
