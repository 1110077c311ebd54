/*
 * Drives the login screen under Robolectric through the AccountTesting helpers. `start` opens the
 * screen, `type` and `click` fill fields and tap buttons, and `toastShows` and `next` check what
 * the app shows or opens. Each test then checks the outcome against `MyApplication`'s current user
 * id and `TokenStore`'s token, which stays empty when no login succeeded.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.launch;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.share.ShareResources;
import com.tordeza.tools.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in from the app's start: password, a wrong password, the third-party buttons and a partner's link. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aSeededAccountLogsInToTheMainScreen() {
        LoginActivity login = start();
        logIn(login, "13800000001", "secret123");
        // A successful login finishes the login screen, and the seeded account 13800000001 becomes
        // user 10001 with a stored token.
        assertTrue(login.isFinishing());
        assertEquals("10001", MyApplication.getInstance().getCurrentUserId());
        assertFalse(TokenStore.getToken().isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheAppsErrorAndStays() {
        LoginActivity login = start();
        type(login, R.id.et_login_account, "13800000001");
        type(login, R.id.et_login_pwd, "wrong-password");
        click(login, R.id.btn_login);
        // The error text is the app's own literal string, so a changed message breaks this check.
        toastShows("账号或密码输入不正确");
        assertFalse(login.isFinishing());
        assertTrue(TokenStore.getToken().isEmpty());
    }

    @Test
    public void qqWeiboAndWeChatWithoutTheirAppsShowTheAppsFailure() {
        LoginActivity login = start();
        // The three buttons are tapped in order on the same screen, and each toast is checked
        // before the next tap. QQ's failure text is a literal, while Weibo's and WeChat's come
        // from the share module's string resources.
        click(login, R.id.iv_qq_login);
        toastShows("登录失败");
        click(login, R.id.iv_weibo_login);
        toastShows(RuntimeEnvironment.getApplication().getString(ShareResources.ShareStringRes.access_fail));
        click(login, R.id.iv_wechat_login);
        toastShows(RuntimeEnvironment.getApplication().getString(ShareResources.ShareStringRes.wx_no_installed));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aPartnersLinkLogsItsUserInAndATokenItNeverGaveIsRefused() {
        // A link whose token the partner never issued is refused with a toast and ends on the
        // login screen. The same link with the known token pt-7f3a9c then goes straight to the
        // main screen as user 10002 with a stored token.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("tordeza://login?accesstoken=pt-forged&source=partner-clinic&t=17000")));
        toastShows("该应用未获得接入授权");
        next(LoginActivity.class);
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("tordeza://login?accesstoken=pt-7f3a9c&source=partner-clinic&t=17000")));
        next(NewMainActivity.class);
        assertEquals("10002", MyApplication.getInstance().getCurrentUserId());
        assertFalse(TokenStore.getToken().isEmpty());
    }
}
