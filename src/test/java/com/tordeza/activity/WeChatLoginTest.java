/*
 * Tests WeChat login by playing WeChat's side of the opensdk exchange. weChatAnswers builds an
 * approved SendAuth response and sends it to this app's WXEntryActivity the way WeChat would. In
 * the first test, an unbound WeChat account leads to the phone-binding screen, where an SMS code
 * completes the login as user 10002. In the second test, no login screen is waiting for the
 * answer, and the entry screen closes.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.nextForResult;
import static com.tordeza.activity.AccountTesting.result;
import static com.tordeza.activity.AccountTesting.smsCode;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSON;
import com.geetest.gt3unbindsdk.Bind.c_2;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat login: the app asks WeChat through the opensdk, WeChat's answer reaches WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /**
     * The captcha flag is static, so it is cleared after each test to keep it from leaking into
     * the next.
     */
    @After
    public void nobodySolvesTheCaptcha() {
        // c_2 is used here only through this flag, which the binding test sets to true.
        c_2.setPuzzleSolved(false);
    }

    /** WeChat answers the login request the app sent it: the user approved, with this code. */
    private static WXEntryActivity weChatAnswers(String code) {
        SendAuth.Resp approved = new SendAuth.Resp();
        // errCode 0 is the opensdk's success code; together with the code and state it makes a
        // user approval.
        approved.errCode = 0;
        approved.code = code;
        approved.state = "diandi_wx_login";
        android.os.Bundle bundle = new android.os.Bundle();
        // The response writes itself into the bundle with the opensdk's own keys.
        approved.toBundle(bundle);
        // The token key is what the opensdk's handling of an incoming message checks on the
        // bundle.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        answer.targetClassName = WXEntryActivity.class.getName();
        answer.bundle = bundle;
        // MMessageActV2.send starts the target activity in this app with the bundle, so next() can
        // pick up WXEntryActivity.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), answer);
        return next(WXEntryActivity.class);
    }

    @Test
    public void anApprovalForAnUnboundWeChatBindsAPhoneAndLogsIn() {
        // A package named com.tencent.mm makes WeChat look installed, so the login button sends
        // its request instead of refusing.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = start();
        click(login, R.id.iv_wechat_login);
        // The request WeChat would receive is read from the recorded activity starts.
        Intent request = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        weChatAnswers("wx-auth-code-1");
        // WXEntryActivity hands the code to the waiting login screen, which starts the binding
        // screen for a result.
        ThirdLoginPhoneBandActivity band = nextForResult(login, ThirdLoginPhoneBandActivity.class);
        // The captcha is marked solved before the SMS code is requested, so the request goes
        // through.
        c_2.setPuzzleSolved(true);
        type(band, R.id.et_bind, "13800000002");
        click(band, R.id.btn_get_captcha);
        // smsCode reads the code the server replacement sent to that phone number.
        type(band, R.id.et_captcha, smsCode("13800000002"));
        click(band, R.id.btn_commit);
        // The binding screen's result is fed back to the login screen, which then opens the main
        // screen.
        result(login, band);
        next(NewMainActivity.class);
        assertEquals("10002", MyApplication.getInstance().getCurrentUserId());
        // The server's third-party accounts table now links the WeChat account to user 10002.
        assertEquals(10002, JSON.parseArray(ServerReplacement.get("third_accounts")).getJSONObject(0).getIntValue("user_id"));
    }

    @Test
    public void anApprovalThatNoLoginScreenAwaitsIsDropped() {
        // the app's process was restarted while the user was in WeChat: no login screen waits
        WXEntryActivity.setAuthCallback(null);
        // With no callback set, the entry screen finishes without passing the code on.
        assertTrue(weChatAnswers("wx-auth-code-2").isFinishing());
    }
}
