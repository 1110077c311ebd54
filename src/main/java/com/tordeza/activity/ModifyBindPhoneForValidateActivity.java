/*
 * Runs a two-step phone rebinding. In step one the user proves control of the currently bound
 * number with an SMS code, and submit sends an unbind request. In step two submit sends a bind
 * request for a new number. isVerifyingOldPhone chooses which request submit makes. clearComment
 * switches the screen to step two, and resetComment stores the new number and closes the screen.
 * Captcha requests open a dialog that receives the current code length. The captcha button
 * countdown is driven by CountDownHandler, which calls updateCountDown once a second until the
 * count passes zero.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.tordeza.presenter.ProfileListener;
import com.tordeza.tools.SmsCodeSender;
import com.tordeza.view2.CommentView;

import java.lang.ref.WeakReference;

/**
 * Validates the currently bound phone number, then binds a new one
 */
public class ModifyBindPhoneForValidateActivity extends BaseActivity implements View.OnClickListener, CommentView {

    private EditText phoneEdit;
    private EditText authCodeEdit;
    private TextView reminderText;
    private TextView titleText;
    private Button nextButton;

    private ProfileListener presenter;
    /**
     * True during step one. clearComment sets it to false, and nothing sets it back.
     */
    private boolean isVerifyingOldPhone = true;
    /**
     * Seconds shown on the captcha button. It is reset to 60 when the countdown ends or the step
     * changes.
     */
    private int countDown = 60;
    /**
     * Set on each submit, and stored by resetComment as the user's phone, so the number saved is
     * the last one submitted.
     */
    private String phone;
    /**
     * Code length passed to the captcha dialog: 6 while checking the old phone, 4 after
     * clearComment.
     */
    private int codeLength = 6;

    Button captchaButton;
    CountDownHandler countDownHandler;

    public static void start(Activity context, String phone) {
        Intent intent = new Intent(context, ModifyBindPhoneForValidateActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_modify_bind_phone_for_validate);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_title);
        titleText.setText(R.string.bind_phone_validate_phone_num);

        phoneEdit = findViewById(R.id.et_phone);
        authCodeEdit = findViewById(R.id.et_auth_code);
        captchaButton = findViewById(R.id.btn_get_captcha);
        reminderText = findViewById(R.id.tv_modify_reminder);
        nextButton = findViewById(R.id.btn_next);

        nextButton.setOnClickListener(this);
        captchaButton.setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);


    }

    @Override
    protected void initData() {
        // Prefills the number passed to start and puts the cursor at its end. This relies on
        // phoneEdit having been found in initView.
        String defaultPhone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(defaultPhone)) {
            phoneEdit.setText(defaultPhone);
            phoneEdit.setSelection(defaultPhone.length());
        }
        reminderText.setText(R.string.bind_phone_validate_reminder);
        countDownHandler = new CountDownHandler(this);
        presenter = new ProfileListener(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_get_captcha:
                requestCaptcha();
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    /**
     * Send verification code
     */
    private void requestCaptcha() {
        String inputPhoneNum = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(inputPhoneNum)) {
            phoneEdit.setError(getString(R.string.error_empty_item));
            phoneEdit.requestFocus();
        } else if (!CommUtils.verifyPhoneNum(inputPhoneNum)) {
            phoneEdit.setError(getString(R.string.error_phone_type));
            phoneEdit.requestFocus();
        } else {
            // The number is checked the same way as in submit before the dialog opens. codeLength
            // and the current user id are passed to the dialog.
            SmsCodeSender.showCaptchaDialog(this, codeLength,MyApplication.getInstance().getCurrentUserId(), inputPhoneNum, new ModifyBindPhoneCountdownRunnable(this));
        }
    }

    /**
     * Checks in order: phone empty, phone format, then code empty. The first failing field gets
     * the error and the focus, and no request is sent.
     */
    private void submit() {
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            phoneEdit.setError(getString(R.string.error_empty_item));
            phoneEdit.requestFocus();
        } else if (!CommUtils.verifyPhoneNum(phone)) {
            phoneEdit.setError(getString(R.string.error_phone_type));
            phoneEdit.requestFocus();
        } else {
            String authCode = authCodeEdit.getText().toString();
            if (TextUtils.isEmpty(authCode)) {
                authCodeEdit.setError(getString(R.string.error_empty_captcha));
                authCodeEdit.requestFocus();
            } else {
                // The argument order differs between the two requests: requestUnbind takes phone,
                // code, user id, while requestBind takes user id, phone, code.
                if (isVerifyingOldPhone) {
                    presenter.requestUnbind(phone, authCode,  MyApplication.getInstance().getCurrentUserId());
                    showLoading();
                } else {
                    presenter.requestBind( MyApplication.getInstance().getCurrentUserId(), phone, authCode);
                    showLoading();
                }
            }
        }
    }

    private void updateCountDown() {
        // Shows the value, then decrements it. At 60 the label reads 60 and the next tick is
        // scheduled. The last label reads 0, the count becomes -1, and the button is restored.
        // That makes 61 labels, about one per second.
        captchaButton.setText(getString(R.string.auth_code_time_count_down, countDown--));
        if (countDown >= 0) {
            // what 0 matches the only message CountDownHandler acts on.
            countDownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            captchaButton.setEnabled(true);
            captchaButton.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_blue);
            captchaButton.setText(R.string.get_captcha_again);
            countDown = 60;
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        // Only msg is shown, after ResponseCode.getMsg maps it; the code argument is not used.
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void resetComment() {
        // Stores the last submitted number as the user's phone, marks the phone as bound, and
        // closes the screen.
        MyApplication.getInstance().setUserPhone(phone);
        MyApplication.getInstance().setPhoneBound(true);
        CommUtils.showToast(getApplicationContext(), R.string.bind_success);
        finish();
    }

    @Override
    public void showCommentError(String msg) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
    }

    @Override
    public void clearComment() {
        // Removes pending ticks first so that a countdown from step one cannot keep changing the
        // button after the reset below.
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
        }
        isVerifyingOldPhone = false;
        // Step two asks the captcha dialog for a 4-character code.
        codeLength =4;
        titleText.setText(R.string.bind_phone_bind_new_phone);
        reminderText.setText(R.string.bind_phone_reminder);
        phoneEdit.setHint(R.string.bind_phone_input_new_phone);
        nextButton.setText(R.string.bind);
        authCodeEdit.setText("");
        phoneEdit.setText("");
        phoneEdit.requestFocus();
        // Re-enables the captcha button and resets its label and countdown, so a new code can be
        // requested for the new number at once.
        captchaButton.setEnabled(true);
        captchaButton.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_blue);
        captchaButton.setText(R.string.send_auth_code);
        countDown = 60;
    }

    @Override
    public void showCommentTip(String msg) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued ticks so that updateCountDown does not run after the screen is destroyed.
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * update countdown
     */
    static class CountDownHandler extends Handler {

        /**
         * Held weakly so that delayed messages do not keep a destroyed activity alive. If get()
         * returns null, the message is ignored.
         */
        private WeakReference<ModifyBindPhoneForValidateActivity> activityRef;

        private CountDownHandler(ModifyBindPhoneForValidateActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ModifyBindPhoneForValidateActivity activity = activityRef.get();
            // Only what 0 with a live activity advances the countdown; any other message does
            // nothing.
            if (activity != null && msg.what == 0) {
                activity.updateCountDown();
            }
        }
    }
}
