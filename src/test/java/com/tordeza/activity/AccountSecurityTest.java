/*
 * Each test starts the app with a fresh server, logs in as a seeded user and reaches the account
 * security screen through openAccountSecurity; it then drives one form and checks the server's
 * user rows through AccountTesting.user. The captcha puzzle flag is static and shared by tests, so
 * the @After method clears it after each one.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.tagged;
import static com.tordeza.activity.AccountTesting.smsCode;
import static com.tordeza.activity.AccountTesting.settle;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.user;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.geetest.gt3unbindsdk.Bind.c_2;
import com.tordeza.R;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;
import com.tordeza.view.MessageDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account security from the "me" tab: bind a phone, bind an e-mail, change the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /** Main screen, "me" tab, its settings row, then the settings screen's account row. */
    static AccountSecurityActivity openAccountSecurity(NewMainActivity main) {
        // The tab bar is clicked only once the pager has an adapter; waitFor keeps polling while
        // the result is null.
        waitFor(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
        click(main, R.id.rb_my);
        RecyclerView menu = waitFor(() -> main.findViewById(R.id.rv_menu));
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // Scrolling to the last menu row gets the settings row bound and shown, which tagged
        // needs, since it matches only shown views.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        // The settings row is found by its tag: the SettingActivity class under the tv_menu key.
        HomeTesting.click(tagged(main, R.id.tv_menu, SettingActivity.class));
        click(next(SettingActivity.class), R.id.tv_account);
        return next(AccountSecurityActivity.class);
    }

    @After
    public void nobodySolvesTheCaptcha() {
        // Resets the puzzle flag a test may have set, so the next test starts with an unsolved
        // captcha.
        c_2.setPuzzleSolved(false);
    }

    @Test
    public void anAccountWithoutPhoneBindsOneByCode() {
        AccountSecurityActivity security = openAccountSecurity(logIn(start(), "wangfang@tordeza.example", "secret789"));
        click(security, R.id.ll_phone);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        // The puzzle must count as solved before the code is requested.
        c_2.setPuzzleSolved(true);
        type(bind, R.id.et_bind, "13900000010");
        click(bind, R.id.btn_get_captcha);
        // smsCode waits until the app's request has finished, then reads the latest code the
        // server recorded for this number.
        type(bind, R.id.et_captcha, smsCode("13900000010"));
        click(bind, R.id.btn_commit);
        BindSuccessActivity done = next(BindSuccessActivity.class);
        assertEquals(done.getString(R.string.bind_phone_success, "13900000010"), ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("13900000010", user("user_id", "10003").getString("user_phone"));
    }

    @Test
    public void anEmailIsBoundWithTheMailedCodeAndAWrongCodeIsRefused() {
        AccountSecurityActivity security = openAccountSecurity(logIn(start(), "13800000004", "secret000"));
        click(security, R.id.ll_email);
        BindEmailActivity bind = next(BindEmailActivity.class);
        type(bind, R.id.et_bind, "zhaolei@tordeza.example");
        click(bind, R.id.btn_get_captcha);
        // the screen takes no code until the answer to its request is in
        settle();
        // Returning null for an empty table keeps waitFor polling until the server has recorded
        // the mailed code.
        JSONArray mailed = waitFor(() -> {
            JSONArray codes = JSON.parseArray(ServerReplacement.get("email_codes"));
            return codes.isEmpty() ? null : codes;
        });
        // The wrong code always differs from the real one: 000000, unless that is the real code,
        // in which case 111111.
        type(bind, R.id.et_captcha, "000000".equals(mailed.getJSONObject(0).getString("code")) ? "111111" : "000000");
        click(bind, R.id.btn_commit);
        // The refusal appears as a MessageDialog; waitFor polls until the latest dialog is one.
        Dialog refused = waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("验证码错误", ((TextView) refused.findViewById(R.id.tv_content)).getText().toString());
        // The same screen then accepts the real code, and the server's row for user 10004 gets the
        // address.
        type(bind, R.id.et_captcha, mailed.getJSONObject(0).getString("code"));
        click(bind, R.id.btn_commit);
        next(BindSuccessActivity.class);
        assertEquals("zhaolei@tordeza.example", user("user_id", "10004").getString("user_email"));
    }

    @Test
    public void aChangedPasswordLogsInAgain() {
        AccountSecurityActivity security = openAccountSecurity(logIn(start(), "13800000001", "secret123"));
        // The token held before the change, to compare with the one after it.
        String firstToken = TokenStore.getToken();
        click(security, R.id.rl_modify_pwd);
        ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        type(modify, R.id.et_old_pwd, "secret123");
        type(modify, R.id.et_new_pwd, "changed456");
        type(modify, R.id.et_new_pwd_again, "changed456");
        click(modify, R.id.btn_commit);
        // The screen finishing marks the change as done before the server row is read.
        waitFor(modify::isFinishing);
        assertEquals("changed456", user("user_id", "10001").getString("password"));
        // A new token shows the app logged in again with the new password.
        assertNotEquals(firstToken, TokenStore.getToken());
    }
}
