/*
 * Runs a password-recovery screen where the user enters a phone number or e-mail, requests a
 * verification code, then submits a new password twice together with that code. Getting a code
 * goes two ways: phone accounts open a captcha dialog through SmsCodeSender, and e-mail accounts
 * call the presenter. When the presenter reports the e-mail as sent, a 60-second countdown starts
 * on the code button. CountdownHandler drives it by posting message 0 every second, and each
 * message calls updateCountdown. Submitting runs validateInput, which fills the account, password
 * and authCode fields, then calls the matching presenter method. The presenter's ValidateView
 * callbacks hide the loading indicator and show a toast, and on success they close the screen.
 */
package com.tordeza.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.view2.ValidateView;
import com.tordeza.presenter.CaseSubmitHandler;
import com.tordeza.tools.SmsCodeSender;

import java.lang.ref.WeakReference;

public class NewFindPassWordActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ValidateView {
    private EditText accountInput;
    private EditText passwordInput;
    private EditText passwordAgainInput;
    private EditText authCodeInput;
    private Button nextButton;
    Button captchaButton;
    private String account;
    private String password;
    private String authCode;
    /**
     * Seconds left on the code button; updateCountdown decrements it on each tick and sets it back
     * to 60 when the countdown ends.
     */
    private int countdownSeconds = 60;

    private CaseSubmitHandler presenter;
    /**
     * Created in initData together with the presenter, so the click and callback paths below
     * assume initData has already run.
     */
    CountdownHandler countdownHandler;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_new_find_password);
    }

    @Override
    protected void initView() {
        accountInput = findViewById(R.id.et_account);
        authCodeInput = findViewById(R.id.et_auth_code);
        captchaButton = findViewById(R.id.btn_get_captcha);
        passwordInput = findViewById(R.id.et_password);
        passwordAgainInput = findViewById(R.id.et_password_again);
        nextButton = findViewById(R.id.btn_next);
        // Stays disabled until onTextChanged sees a valid account and a six-character code.
        nextButton.setEnabled(false);

        // Only the account and code fields are watched, so the password fields never affect
        // whether the button is enabled; validateInput checks them on click.
        accountInput.addTextChangedListener(this);
        authCodeInput.addTextChangedListener(this);

        findViewById(R.id.iv_clear).setOnClickListener(this);
        findViewById(R.id.btn_get_captcha).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        countdownHandler = new CountdownHandler(this);
        presenter = new CaseSubmitHandler(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_captcha: {
                // This local shadows the account field, so requesting a code does not change the
                // value that submission later uses.
                String account = accountInput.getText().toString().trim();
                if (!CommUtils.verifyPhoneNum(account) && !CommUtils.verifyEmail(account)) {
                    accountInput.setError(getString(R.string.find_back_psw_error_account));
                    accountInput.requestFocus();
                    return;
                }
                // The check above guarantees the account is a valid phone number or e-mail, so the
                // else branch is reached only by e-mail-only accounts.
                if (isPhoneAccount(account)) {
                    SmsCodeSender.showCaptchaDialog(this, 3, "", account, new NewFindPassWordCountdownRunnable(this));
                } else {
                    // The e-mail request shows the loading indicator, and the presenter callbacks
                    // hide it; the phone path shows no loading indicator here.
                    presenter.sendResetPswEmail(account);
                    showLoading();
                }
                break;
            }
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_next:
                // validateInput stores the trimmed account, password and code in the fields that
                // the presenter calls below read.
                if (validateInput()) {
                    if (isPhoneAccount(account)) {
                        presenter.resetPasswordByPhone(account, authCode, password);
                    } else {
                        presenter.modifyPassword(account, authCode, password);

                    }
                    showLoading();
                }
                break;
            case R.id.iv_clear:
                accountInput.setText(null);
                nextButton.setEnabled(false);
                break;
            default:
                break;
        }
    }

    // Treated as a phone account unless it is only a valid e-mail address.
    private boolean isPhoneAccount(String account) {
        // Starting at true makes any string that fails both checks count as a phone account, and
        // so does a string that passes both checks. Only a string that is a valid e-mail and not a
        // valid phone number returns false.
        boolean isPhone = true;
        if (CommUtils.verifyPhoneNum(account) && !CommUtils.verifyEmail(account)) {
            isPhone = true;
        } else if (CommUtils.verifyPhoneNum(account)) {
            isPhone = true;
        } else if (CommUtils.verifyEmail(account)) {
            isPhone = false;
        }
        return isPhone;
    }

    /**
     * Checks run in a fixed order: account, password, repeated password, match, then code. The
     * first failure marks that field with an error, focuses it and returns false. Passwords are
     * trimmed before the length rule, which allows 6 to 30 characters inclusive; for example
     * "12345" fails, while "123456" surrounded by spaces passes. The code is only checked for
     * emptiness here, because onTextChanged already requires exactly six characters before the
     * button can be pressed.
     */
    private boolean validateInput() {
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        String passwordAgain = passwordAgainInput.getText().toString().trim();
        authCode = authCodeInput.getText().toString().trim();
        if (!CommUtils.verifyPhoneNum(account) && !CommUtils.verifyEmail(account)) {
            accountInput.setError(getString(R.string.find_back_psw_error_account));
            accountInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            passwordInput.setError(getString(R.string.password_cannot_be_empty));
            passwordInput.requestFocus();
            return false;
        } else if (password.length() < 6 || password.length() > 30) {
            passwordInput.setError(getString(R.string.error_password_length));
            passwordInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(passwordAgain)) {
            passwordAgainInput.setError(getString(R.string.password_cannot_be_empty));
            passwordAgainInput.requestFocus();
            return false;
        } else if (passwordAgain.length() < 6 || passwordAgain.length() > 30) {
            passwordAgainInput.setError(getString(R.string.error_password_length));
            passwordAgainInput.requestFocus();
            return false;
        }

        // A mismatch has no single field to mark, so it is reported with a toast instead of a
        // field error.
        if (!password.equals(passwordAgain)) {
            CommUtils.showToast(this, R.string.two_times_input_error);
            return false;
        }

        if (TextUtils.isEmpty(authCode)) {
            authCodeInput.setError(getString(R.string.error_empty_captcha));
            authCodeInput.requestFocus();
            return false;
        }
        return true;
    }

    private void updateCountdown() {
        // Post-decrement shows the current value and then lowers it. Ticks show 60 down to 1, each
        // for about a second. On the next tick "0" is set, the counter becomes -1, and the else
        // branch replaces that text at once.
        captchaButton.setText(getString(R.string.auth_code_time_count_down, countdownSeconds--));
        if (countdownSeconds >= 0) {
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            captchaButton.setEnabled(true);
            captchaButton.setBackgroundResource(R.drawable.btn_auth_code_enble_true);
            captchaButton.setText(R.string.get_captcha_again);
            // Resetting to 60 lets the next successful send start a full countdown again.
            countdownSeconds = 60;
        }
    }

    @Override
    public void showPasswordReset() {
        // Both success callbacks hide loading, show the same toast and close the screen.
        hideLoading();
        CommUtils.showToast(this, R.string.update_success);
        finish();

    }

    @Override
    public void showValidateMsg(String msg) {
        hideLoading();
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void showPasswordModified() {
        hideLoading();
        CommUtils.showToast(this, R.string.update_success);
        finish();
    }

    @Override
    public void showValidateInfo(String info) {
        hideLoading();
        CommUtils.showToast(this, ResponseCode.getMsg(info));
    }

    @Override
    public void showResetEmailSent() {
        hideLoading();
        // The button is disabled first, so no second request can be made while the countdown runs;
        // the first tick arrives after one second.
        captchaButton.setEnabled(false);
        captchaButton.setBackgroundResource(R.drawable.btn_auth_code);
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
        CommUtils.showToast(this, R.string.ath_code_had_sent_success);
    }

    @Override
    public void showValidateAlert(String msg) {
        hideLoading();
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        // Only msg is used, and it is mapped to display text through ResponseCode.getMsg.
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are re-read whatever field changed, because the button state depends on the
        // two together.
        String account = accountInput.getText().toString().trim();
        String authCode = authCodeInput.getText().toString().trim();
        if (CommUtils.verifyPhoneNum(account) || CommUtils.verifyEmail(account)) {
            // The code must be exactly six characters after trimming; five or seven keeps the
            // button disabled.
            if (TextUtils.isEmpty(authCode) || 6 != authCode.length()) {
                nextButton.setEnabled(false);
            } else {
                nextButton.setEnabled(true);
            }

        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The handler is static and holds the activity through a weak reference, so pending delayed
     * messages do not keep a closed screen in memory. Messages arriving after the activity has
     * been collected are dropped.
     */
    static class CountdownHandler extends Handler {
        private WeakReference<NewFindPassWordActivity> activityRef;

        CountdownHandler(NewFindPassWordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewFindPassWordActivity activity = activityRef.get();
            if (activity != null && msg.what == 0) {
                activity.updateCountdown();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message stops updateCountdown from touching views after the
        // screen is destroyed.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }
}
