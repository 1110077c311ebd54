/*
 * Binds an email address to the current user in two steps: the code button validates the address
 * and asks VerifyPresenter to send a code, and the commit button validates the address and code
 * and asks the presenter to verify them. Results come back through the ToggleView callbacks,
 * because the presenter is built with this activity as its view. While a call is in flight,
 * isRequesting makes both buttons do nothing; setToggle or showFailure clears it. EmailHandler
 * runs a 60-second resend countdown on message 0 and, on message 1, leaves for BindSuccessActivity
 * two seconds after a successful bind.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.presenter.VerifyPresenter;
import com.tordeza.view.MessageDialog;
import com.tordeza.view2.ToggleView;

import java.lang.ref.WeakReference;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity
        implements View.OnClickListener, ToggleView {

    /**
     * Address taken by the last submit; clearToggle stores it in MyApplication and
     * navigateToSuccess hands it to the success page.
     */
    private String email;
    private EmailHandler handler;
    /**
     * Seconds left before a new code may be requested; updateCountdown lowers it once per tick and
     * puts it back to 60 when it runs out.
     */
    private int countdown = 60;
    /**
     * True from the moment a send or verify call starts until setToggle(false) or showFailure
     * clears it; requestCaptcha and submit return at once while it is set.
     */
    private boolean isRequesting;
    /**
     * The last success or failure dialog shown; navigateToSuccess dismisses it before leaving.
     */
    private MessageDialog dialog;
    private VerifyPresenter presenter;
    private EditText emailInput, captchaInput;
    private Button captchaButton;
    private boolean hasBind;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_bind);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.bind_email);

        ((TextView) findViewById(R.id.tv_bind_info)).setText(R.string.email);
        captchaInput = (EditText) findViewById(R.id.et_captcha);
        emailInput = (EditText) findViewById(R.id.et_bind);
        emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailInput.setHint(R.string.bind_email_hint_input_email);
        captchaButton = (Button) findViewById(R.id.btn_get_captcha);

        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_get_captcha).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Defaults to false when the extra is absent, which selects the longer success message in
        // clearToggle.
        hasBind = getIntent().getBooleanExtra("hasBind", false);

        handler = new EmailHandler(this);
        presenter = new VerifyPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null) {
            // Drops any pending countdown tick or delayed navigation so neither runs after the
            // screen is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_captcha:
                requestCaptcha();
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity only weakly, so queued messages do not keep a destroyed activity in
     * memory.
     */
    static class EmailHandler extends Handler {
        private WeakReference<BindEmailActivity> activityRef;

        public EmailHandler(BindEmailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Null once the activity has been collected, in which case the message is ignored.
            BindEmailActivity activity = activityRef.get();
            if(activity != null) {
                // 0: 倒计时刷新, 1: 跳转到绑定成功页
                if(msg.what == 0) {
                    activity.updateCountdown();
                } else if(1 == msg.what){
                    activity.navigateToSuccess();
                }
            }
        }
    }

    private void requestCaptcha() {
        if(isRequesting) {
            return;
        }

        String email = emailInput.getText().toString();
        if(TextUtils.isEmpty(email)) {
            emailInput.setError(getString(R.string.error_empty_item));
            emailInput.requestFocus();
            return;
        }

        if(!CommUtils.verifyEmail(email)) {
            emailInput.setError(getString(R.string.error_email_type));
            emailInput.requestFocus();
            return;
        }

        // Loading is shown and the flag set only after all checks pass, so an empty or malformed
        // address never reaches the presenter.
        presenter.sendEmailAuthCode(email, MyApplication.getInstance().getCurrentUserId());
        showLoading();
        isRequesting = true;
    }

    private void submit() {
        // The field is overwritten even when the in-flight guard below then returns.
        email = emailInput.getText().toString();
        if(isRequesting) {
            return;
        }

        if(TextUtils.isEmpty(email)) {
            emailInput.setError(getString(R.string.error_empty_item));
            emailInput.requestFocus();
            return;
        }

        if(!CommUtils.verifyEmail(email)) {
            emailInput.setError(getString(R.string.error_email_type));
            emailInput.requestFocus();
            return;
        }

        String smsCode = captchaInput.getText().toString();
        if(TextUtils.isEmpty(smsCode)) {
            captchaInput.setError(getString(R.string.error_empty_captcha));
            captchaInput.requestFocus();
            return;
        }

        // The code is sent as typed, with no format check beyond being non-empty.
        presenter.verifyEmailCode(smsCode, MyApplication.getInstance().getCurrentUserId(), email);
        isRequesting = true;
    }

    private void navigateToSuccess() {
        if(dialog != null) {
            dialog.dismiss();
        }

        Intent intent = new Intent(this, BindSuccessActivity.class);
        // Type 2 marks an email bind for the success page; the phone screen sends 1.
        intent.putExtra("type", 2);
        intent.putExtra("content", email);
        startActivity(intent);
        finish();
    }

    /**
     * The label shows the value before the decrement. Starting from 60, the labels read 60, 59 … 1
     * a second apart. At the 0 tick the count drops to -1, so the else branch re-enables the
     * button and replaces the text at once, about 60 seconds after the first tick.
     */
    private void updateCountdown() {
        captchaButton.setText(countdown -- + "秒后重新获取");

        if(countdown >= 0) {
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            captchaButton.setEnabled(true);
            captchaButton.setText(R.string.get_captcha_again);
            countdown = 60;
        }
    }

    @Override
    public void resetToggle() {
        CommUtils.showToast(this, R.string.ath_code_had_sent_success);

        captchaButton.setEnabled(false);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void showToggleError(String code) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(code));
    }

    @Override
    public void clearToggle() {
        // Stores the bound address and flag globally before any UI work, so they are recorded even
        // if the screen closes early.
        MyApplication.getInstance().setEmail(email);
        MyApplication.getInstance().setBound(true);
        CommUtils.showToast(getApplicationContext(), R.string.bind_success);

        // hasBind true gives a dialog with an empty body; otherwise the extra bind_success_content
        // text is shown.
        if(hasBind) {
            dialog = new MessageDialog(this, getString(R.string.bind_success), "", R.mipmap.ic_bind_success);
        } else {
            dialog = new MessageDialog(this, getString(R.string.bind_success), getString(R.string.bind_success_content), R.mipmap.ic_bind_success);
        }
        dialog.show();
        // Message 1 makes EmailHandler call navigateToSuccess, leaving the dialog visible for two
        // seconds.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void showToggleTip(String code) {
        // Replaces any earlier dialog reference; the body text comes from ResponseCode for the
        // returned code.
        dialog = new MessageDialog(this, getString(R.string.bind_fail), ResponseCode.getMsg(code), R.mipmap.ic_bind_fail);
        dialog.show();
    }

    @Override
    public void setToggle(boolean choose) {
        isRequesting = choose;
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int reqCode, String message) {
        // A null message leaves isRequesting as it was, so both buttons stay blocked until
        // setToggle clears it.
        if(isFinishing() || message == null) {
            return;
        }

        isRequesting = false;
    }
}
