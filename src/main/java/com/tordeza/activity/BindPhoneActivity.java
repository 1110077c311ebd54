/*
 * Binds a phone number to the current user with the same layout, countdown and success flow as the
 * email screen, but through OperationPresenter and the AsyncView callbacks. Asking for a code
 * first validates the number and then opens a captcha dialog from SmsCodeSender; resetAsync starts
 * the countdown and asks the presenter to send the bind code. Submitting validates number and code
 * and calls bindPhone. hideAsync records the result in MyApplication and shows a dialog, and
 * PhoneHandler moves on to BindSuccessActivity after two seconds.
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
import com.tordeza.presenter.OperationPresenter;
import com.tordeza.tools.SmsCodeSender;
import com.tordeza.view.MessageDialog;
import com.tordeza.view2.AsyncView;

import java.lang.ref.WeakReference;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity
        implements View.OnClickListener, AsyncView {

    /**
     * Number taken by the last submit; it is sent by resetAsync, saved by hideAsync and passed to
     * the success page.
     */
    private String phone;
    PhoneHandler handler;
    private int countdown = 60;
    /**
     * isRequesting blocks requestCaptcha and submit while a presenter call is in flight; hasBind
     * picks the success dialog text.
     */
    private boolean isRequesting,hasBind;
    private MessageDialog dialog;
    private OperationPresenter presenter;
    private EditText phoneInput, captchaInput;
    Button captchaButton;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_bind);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.bind_phone);

        ((TextView) findViewById(R.id.tv_bind_info)).setText(R.string.phone);
        captchaInput = (EditText) findViewById(R.id.et_captcha);
        phoneInput = (EditText) findViewById(R.id.et_bind);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setHint(R.string.bind_email_hint_input_phone);
        captchaButton = (Button) findViewById(R.id.btn_get_captcha);
        captchaButton.setOnClickListener(this);

        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_get_captcha).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Defaults to false when the extra is absent, which selects the longer success message in
        // hideAsync.
        hasBind = getIntent().getBooleanExtra("hasBind", false);

        handler = new PhoneHandler(this);
        presenter = new OperationPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null) {
            // Cancels any pending countdown tick or delayed navigation so they cannot reach a
            // destroyed screen.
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
     * Keeps only a weak reference, so delayed messages do not hold the activity after it is
     * closed.
     */
    static class PhoneHandler extends Handler {
        private WeakReference<BindPhoneActivity> activityRef;

        public PhoneHandler(BindPhoneActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Null once the activity has been collected; the message is then dropped.
            BindPhoneActivity activity = activityRef.get();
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

        String phoneNum = phoneInput.getText().toString();
        if(TextUtils.isEmpty(phoneNum)) {
            phoneInput.setError(getString(R.string.error_empty_item));
            phoneInput.requestFocus();
            return;
        }

        if(!CommUtils.verifyPhoneNum(phoneNum)) {
            phoneInput.setError(getString(R.string.error_phone_type));
            phoneInput.requestFocus();
            return;
        }

        // Unlike the email screen, this step neither shows loading nor sets isRequesting; the
        // captcha dialog and its callback take over from here.
        SmsCodeSender.showCaptchaDialog(this, 4, MyApplication.getInstance().getCurrentUserId(), phoneNum, new DiagnosisCallback(this));
    }

    private void submit() {
        if(isRequesting) {
            return;
        }

        // Read after the in-flight guard, so a blocked tap leaves the stored number unchanged.
        phone = phoneInput.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            phoneInput.setError(getString(R.string.error_empty_item));
            phoneInput.requestFocus();
            return;
        }

        if(!CommUtils.verifyPhoneNum(phone)) {
            phoneInput.setError(getString(R.string.error_phone_type));
            phoneInput.requestFocus();
            return;
        }

        String smsCode = captchaInput.getText().toString();
        if(TextUtils.isEmpty(smsCode)) {
            captchaInput.setError(getString(R.string.error_empty_captcha));
            captchaInput.requestFocus();
            return;
        }

        // The flag is set only after the call is made, so a failed check never leaves the buttons
        // blocked.
        presenter.bindPhone(MyApplication.getInstance().getCurrentUserId(), phone, smsCode);
        isRequesting = true;
    }

    private void navigateToSuccess() {
        if(dialog != null) {
            dialog.dismiss();
        }

        Intent intent = new Intent(this, BindSuccessActivity.class);
        // Type 1 marks a phone bind for the success page; the email screen sends 2.
        intent.putExtra("type", 1);
        intent.putExtra("content", phone);
        startActivity(intent);
        finish();
    }

    private void updateCountdown() {
        // Shows the value before the decrement: 60 down to 1 at one-second steps, then at the 0
        // tick the count reaches -1 and the else branch re-enables the button, restores its text
        // and resets the count to 60.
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
    public void resetAsync() {
        // The countdown starts before the send request is made, so the button is already disabled
        // while that request runs.
        captchaButton.setEnabled(false);
        handler.sendEmptyMessage(0);

        presenter.sendBindPhoneCode(phone, MyApplication.getInstance().getCurrentUserId());
    }

    @Override
    public void showAsyncError(String code) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(code));
    }

    @Override
    public void clearAsync() {

    }

    @Override
    public void hideAsync() {
        // Besides the general bound flag, the phone-specific flag and number are saved globally
        // before the dialog appears.
        CommUtils.showToast(getApplicationContext(), R.string.bind_success);
        MyApplication.getInstance().setPhone(phone);
        MyApplication.getInstance().setBound(true);
        MyApplication.getInstance().setPhoneBound(true);
        if(hasBind) {
            dialog = new MessageDialog(this, getString(R.string.bind_success), "", R.mipmap.ic_bind_success);
        } else {
            dialog = new MessageDialog(this, getString(R.string.bind_success), getString(R.string.bind_success_content), R.mipmap.ic_bind_success);
        }
        dialog.show();
        // Message 1 makes PhoneHandler call navigateToSuccess after two seconds, which dismisses
        // this dialog.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void showAsyncTip(String code) {
        // Failure dialog whose body comes from ResponseCode for the returned code; it replaces any
        // earlier dialog reference.
        dialog = new MessageDialog(this, getString(R.string.bind_fail), ResponseCode.getMsg(code), R.mipmap.ic_bind_fail);
        dialog.show();
    }

    @Override
    public void setAsyncState(boolean choose) {
        isRequesting = choose;
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int reqCode, String message) {
        // A null message leaves isRequesting as it was, so both buttons stay blocked until
        // setAsyncState clears it.
        if(isFinishing() || message == null) {
            return;
        }

        isRequesting = false;
    }
}
