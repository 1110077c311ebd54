/*
 * Runs phone-number registration: the user enters a phone number, an SMS code obtained through a
 * captcha dialog, an optional invite code and a password, then submits them to UserInfoPresenter.
 * A TextWatcher enables the next button only while the phone number is valid and the SMS code has
 * six characters; the full check, including password length, runs again in validateInput at submit
 * time. After a code request, a weakly referenced Handler drives a one-second countdown on the
 * captcha button until it is enabled again. When registration succeeds, the phone number and
 * password are saved to preferences and the screen closes.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.AtyContainer;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.presenter.UserInfoPresenter;
import com.tordeza.tools.SmsCodeSender;
import com.tordeza.view2.DetailTextView;

import java.lang.ref.WeakReference;

public class RegisterOfSetAccountActivity extends BaseActivity implements TextWatcher, View.OnClickListener, DetailTextView {

    private EditText phoneEdit;
    private EditText authCodeEdit;
    Button captchaButton;
    private EditText inviteCodeEdit;
    private Button nextButton;
    private ImageView clearPhoneImage;

    /**
     * phone, authCode, picCode and password are filled by validateInput and then reused by the
     * submit call and by showRegistered.
     */
    private String phone;
    private String authCode;
    private EditText picAuthCodeEdit;
    private Bitmap captchaBitmap;
    private String picCode;
    private String password;
    /**
     * Toggled by each tap on the eye icon: while true, a tap switches the field to visible text;
     * while false, a tap masks it again.
     */
    private boolean passwordVisible = true;
    private ImageView eyeImage;
    private TextView protocolText;

    private UserInfoPresenter registerPresenter;
    /**
     * Package-visible so the countdown runnable passed to the captcha dialog can reach the same
     * handler instance.
     */
    CountdownHandler countdownHandler;
    private boolean isEasy;
    private int examId;

    /**
     * 倒计时的时间
     */
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the activity is being recreated; all tracked activities are
        // finished and the app restarts from the welcome screen instead of resuming part-way
        // through registration.
        if (savedInstanceState != null) {
            AtyContainer.getInstance().finishAllActivity();
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_register_set_of_account);
    }

    @Override
    protected void initView() {
        phoneEdit = findViewById(R.id.et_phone_num);
        authCodeEdit = findViewById(R.id.et_auth_code);
        captchaButton = findViewById(R.id.btn_get_captcha);
        inviteCodeEdit = findViewById(R.id.et_invite_code);
        nextButton = findViewById(R.id.btn_next);
        // Stays disabled until onTextChanged sees a valid phone number and a six-character code.
        nextButton.setEnabled(false);
        clearPhoneImage = findViewById(R.id.iv_clear);
        picAuthCodeEdit = findViewById(R.id.et_pic_auth_code);
        ImageButton picAuthCodeBtn = findViewById(R.id.ib_auth_code);
        protocolText = findViewById(R.id.tv_protocol);
        picAuthCodeBtn.setImageBitmap(captchaBitmap);

        passwordEdit = findViewById(R.id.et_input_psw);
        eyeImage = findViewById(R.id.iv_if_visible);

        captchaButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        clearPhoneImage.setOnClickListener(this);
        // The password field has no watcher, so an empty password does not keep the button
        // disabled; validateInput rejects it on submit.
        phoneEdit.addTextChangedListener(this);
        authCodeEdit.addTextChangedListener(this);
        picAuthCodeEdit.addTextChangedListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        picAuthCodeBtn.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        eyeImage.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        countdownHandler = new CountdownHandler(this);
        isEasy = getIntent().getBooleanExtra("isEasy",false);
        examId = getIntent().getIntExtra("examId",-1);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.have_read_protocol));
        // The span begins where the protocol name begins, so only that part is blue; for example,
        // a 10-character prefix and a 6-character name colour positions 10 to 16.
        int start = ssb.length();
        ssb.append(getString(R.string.register_protocol));
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)),
                start,
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setText(ssb);
        registerPresenter = new UserInfoPresenter(this, this);
    }

    private boolean validateInput() {
        phone = phoneEdit.getText().toString().trim();
        authCode = authCodeEdit.getText().toString().trim();
        picCode = picAuthCodeEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();

        // Checks run in a fixed order (phone, SMS code, password of at least six characters), and
        // only the first failing field gets the error and the focus.
        if (!CommUtils.verifyPhoneNum(phone)) {
            phoneEdit.setError(getString(R.string.error_phone_num));
            phoneEdit.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(authCode)) {
            authCodeEdit.setError(getString(R.string.error_empty_captcha));
            authCodeEdit.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(password) || 6 > password.length()) {
            passwordEdit.setError(getString(R.string.register_error_psw));
            passwordEdit.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear:
                phoneEdit.setText(null);
                nextButton.setEnabled(false);
                break;
            case R.id.btn_get_captcha:
                String mobile = phoneEdit.getText().toString().trim();
                if (!CommUtils.verifyPhoneNum(mobile)) {
                    phoneEdit.setError(getString(R.string.error_phone_num));
                    phoneEdit.requestFocus();
                } else {
                    // The number is checked before the dialog opens, so an invalid number never
                    // leads to a code request.
                    SmsCodeSender.showCaptchaDialog(this, 1, "", mobile, new AuthCodeCountdownRunnable(this));

                }
                break;
            case R.id.iv_if_visible:
                if (passwordVisible) {
                    eyeImage.setImageResource(R.mipmap.ic_eye_open);
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = false;
                } else {
                    eyeImage.setImageResource(R.mipmap.ic_eye_close);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = true;
                }
                // Changing the input type can move the cursor, so the view is refreshed and the
                // cursor is moved back to the end.
                refreshPasswordView();
                break;
            case R.id.tv_protocol:
                WebActivity.start(this, 3, "http://www.register.example/front/template/agreement/contract.html");
                break;
            case R.id.btn_next:
                if (validateInput()) {
                    // The invite code is read directly here and is not validated, so an empty
                    // invite code is sent as an empty string.
                    registerPresenter.phoneRegister(phone, authCode, inviteCodeEdit.getText().toString().trim(), password);
                    showLoading();

                }
                break;
            default:
                break;
        }
    }

    private void refreshPasswordView() {
        passwordEdit.postInvalidate();
        Editable etable = passwordEdit.getText();
        if (etable != null) {
            Selection.setSelection((Spannable) etable, etable.length());
        }
    }

    /**
     * 更新倒计时的显示
     */
    private void updateCountdown() {
        // Shows the current value and then decrements it: 60 is shown and 59 is stored, and so on.
        // After 0 is shown the value becomes -1, which stops rescheduling, re-enables the button
        // and resets the count to 60, so a countdown shows 61 values.
        captchaButton.setText(getString(R.string.auth_code_time_count_down, countdownSeconds--));
        if (0 <= countdownSeconds) {
            countdownHandler.sendEmptyMessageDelayed(0, 1000L);
        } else {
            captchaButton.setEnabled(true);
            captchaButton.setBackgroundResource(R.drawable.btn_auth_code_enble_true);
            captchaButton.setText(R.string.get_captcha_again);
            countdownSeconds = 60;
        }
    }

    /**
     * 倒计时消息处理
     */
    static class CountdownHandler extends Handler {

        /**
         * A weak reference lets the activity be collected while delayed messages are still queued;
         * messages that arrive after that are dropped.
         */
        private WeakReference<RegisterOfSetAccountActivity> activityRef;

        CountdownHandler(RegisterOfSetAccountActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterOfSetAccountActivity activity = activityRef.get();
            // Only message 0 drives the countdown; any other code is ignored.
            if (activity != null && 0 == msg.what) {
                activity.updateCountdown();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending tick so no countdown update runs after the activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        countdownSeconds = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads all fields rather than the changed text, because one listener serves the phone,
        // SMS code and picture code fields.
        String mobile = phoneEdit.getText().toString().trim();
        String authCode = authCodeEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile)) {
            clearPhoneImage.setVisibility(View.VISIBLE);
        } else {
            clearPhoneImage.setVisibility(View.GONE);
        }

        if (CommUtils.verifyPhoneNum(mobile)) {
            if (!TextUtils.isEmpty(authCode) && 6 == authCode.length()) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) { }

    private EditText passwordEdit;

    @Override
    public void showRegistered(String userId) {
        hideLoading();
        // phone and password still hold the values that validateInput read when the request was
        // sent.
        SharedPreferencesUtils.saveAccountPwd(this, phone, password);
        CommUtils.showToast(this, R.string.register_success);
        finish();
    }

    @Override
    public void showDetailTip(String error) {
        hideLoading();
        CommUtils.showToast(this, ResponseCode.getMsg(error));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int pId, String error) {
        // Error codes are turned into readable text through ResponseCode; unlike showDetailTip,
        // this path leaves the loading dialog as it is.
        CommUtils.showToast(this, ResponseCode.getMsg(error));
    }
}
