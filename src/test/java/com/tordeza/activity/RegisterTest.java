/*
 * Covers sign-up and password reset from the login screen, and each case ends in a real login
 * through logIn. A static captcha flag is set to true before every test and to false after it, so
 * these flows get past the puzzle while other classes in the same JVM see it unsolved.
 * resetAndLogIn is shared by the texted reset and the e-mailed reset. It takes the account, a
 * function that reads the code sent to that account, and the user id that the login must produce.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.smsCode;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;

import com.geetest.gt3unbindsdk.Bind.c_2;
import com.tordeza.R;
import com.tordeza.application.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

/** A new account by SMS code, and a forgotten password reset by SMS or e-mailed code, each followed by a login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void thePersonSolvesTheCaptcha() {
        // The flag is static, so it stays set until the @After method below clears it.
        c_2.setPuzzleSolved(true);
    }

    @After
    public void nobodySolvesIt() {
        // Runs even when a test fails, so the flag never outlives this class.
        c_2.setPuzzleSolved(false);
    }

    @Test
    public void aNewAccountRegistersByCodeAndLogsIn() {
        LoginActivity login = start();
        click(login, R.id.tv_register);
        RegisterOfSetAccountActivity register = next(RegisterOfSetAccountActivity.class);
        type(register, R.id.et_phone_num, "13900000009");
        // The code is asked for before smsCode reads it, so this tap must come first.
        click(register, R.id.btn_get_captcha);
        type(register, R.id.et_auth_code, smsCode("13900000009"));
        type(register, R.id.et_input_psw, "mypass99");
        click(register, R.id.btn_next);
        // The register screen must finish before the login, which goes back to the login screen
        // kept from start.
        waitFor(register::isFinishing);
        logIn(login, "13900000009", "mypass99");
        // The phone number that the application reports after logIn confirms that the new account
        // is the one signed in.
        assertEquals("13900000009", MyApplication.getInstance().getUserPhone());
    }

    @Test
    public void aTakenPhoneGetsNoCode() {
        LoginActivity login = start();
        click(login, R.id.tv_register);
        RegisterOfSetAccountActivity register = next(RegisterOfSetAccountActivity.class);
        // This number is already an account, since the other tests log in with it, so no code is
        // sent.
        type(register, R.id.et_phone_num, "13800000001");
        click(register, R.id.btn_get_captcha);
        toastShows("该手机号已被注册");
    }

    @Test
    public void aForgottenPasswordIsResetByATextedCode() {
        // The texted route for this phone must end logged in as user 10002.
        resetAndLogIn("13800000002", AccountTesting::smsCode, "10002");
    }

    @Test
    public void aForgottenPasswordIsResetByAnEmailedCode() {
        // An e-mail address goes into the same account field, and the code is read with
        // mailedCode; the login must give user 10003.
        resetAndLogIn("wangfang@tordeza.example", AccountTesting::mailedCode, "10003");
    }

    /** From the app's start, the account's password reset with the code sent to it, then a login with the new one. */
    private static void resetAndLogIn(String account, Function<String, String> codeSent, String userId) {
        LoginActivity login = start();
        click(login, R.id.tv_forget_pwd);
        NewFindPassWordActivity reset = next(NewFindPassWordActivity.class);
        type(reset, R.id.et_account, account);
        click(reset, R.id.btn_get_captcha);
        // codeSent is applied with the same account string, and only after the request tap.
        type(reset, R.id.et_auth_code, codeSent.apply(account));
        type(reset, R.id.et_password, "fresh456");
        // Both password fields get the same value, so the reset can pass and the screen can
        // finish.
        type(reset, R.id.et_password_again, "fresh456");
        click(reset, R.id.btn_next);
        waitFor(reset::isFinishing);
        logIn(login, account, "fresh456");
        // Comparing the current user id proves the new password opened the intended account.
        assertEquals(userId, MyApplication.getInstance().getCurrentUserId());
    }
}
