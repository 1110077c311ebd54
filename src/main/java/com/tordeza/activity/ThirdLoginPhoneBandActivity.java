/*
 * Binds a phone number to a third-party login. The caller passes openId and thirdType; the user
 * enters a phone and an SMS code, and submit sends them through ThirdPhoneBindingPresenter, which
 * answers through the LoginResultView callbacks. On success showLoginData stores the token, the
 * login info, the user id and the phone, raises refresh flags on the application and finishes with
 * RESULT_OK. The requesting flag blocks code requests and submits while a bind is pending.
 * CountdownHandler drives a once-a-second button countdown through updateCountdown, and onDestroy
 * drops its pending messages.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.request.PhoneBindingForThirdReqModel;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.presenter.ThirdPhoneBindingPresenter;
import com.tordeza.tools.SmsCodeSender;
import com.tordeza.tools.TokenStore;
import com.tordeza.view2.LoginResultView;

import java.lang.ref.WeakReference;

public class ThirdLoginPhoneBandActivity extends BaseActivity implements View.OnClickListener, LoginResultView {

    private EditText phoneEdit;
    private EditText captchaEdit;

    private ThirdPhoneBindingPresenter presenter;//绑定手机号

    private int thirdType;//第三方类型
    private String openId;

    Button captchaButton;
    /**
     * Seconds left on the code button; counts down from 60 and is set back to 60 when the
     * countdown ends.
     */
    private int countdownSeconds = 60;
    CountdownHandler countdownHandler;

    /**
     * Set by submit and cleared by showFailure, or set to whatever setLoginEnabled passes; while
     * true, both the code button and the commit button do nothing.
     */
    private boolean requesting;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_third_login_phone_bind);
    }

    @Override
    protected void initView() {
        captchaEdit = findViewById(R.id.et_captcha);
        phoneEdit = findViewById(R.id.et_bind);
        captchaButton = findViewById(R.id.btn_get_captcha);
        captchaButton.setOnClickListener(this);

        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_get_captcha).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        openId = getIntent().getStringExtra("openId");
        // -1 when the caller passed no thirdType.
        thirdType = getIntent().getIntExtra("thirdType",-1);
        countdownHandler = new CountdownHandler(this);

        presenter = new ThirdPhoneBindingPresenter(this,this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_captcha:
                requestCaptcha();
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.iv_clear:
                // The clear icon empties only the phone field; the code field keeps its text.
                phoneEdit.setText(null);
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Checks the phone the same way submit does, then passes the number 5, the current user id,
     * the phone and a countdown task to SmsCodeSender's dialog. Sending the code happens inside
     * that dialog, not here.
     */
    private void requestCaptcha() {
        if(!requesting){
            String phoneValue=phoneEdit.getText().toString().trim();
            if(TextUtils.isEmpty(phoneValue)){
                phoneEdit.setError(getString(R.string.error_empty_item));
                phoneEdit.requestFocus();
            }else if(!CommUtils.verifyPhoneNum(phoneValue)){
                phoneEdit.setError(getString(R.string.bind_phone_error));
                phoneEdit.requestFocus();
            }else{

                SmsCodeSender.showCaptchaDialog(ThirdLoginPhoneBandActivity.this, 5, MyApplication.getInstance().getCurrentUserId(), phoneValue, new ThirdLoginAuthCodeCountdownTask(ThirdLoginPhoneBandActivity.this));

            }
        }

    }

    private void submit() {
        String phoneValue = phoneEdit.getText().toString().trim();
        if(!requesting){
            if(TextUtils.isEmpty(phoneValue)){
                phoneEdit.setError(getString(R.string.error_empty_item));
                phoneEdit.requestFocus();
            }else if(!CommUtils.verifyPhoneNum(phoneValue)){
                phoneEdit.setError(getString(R.string.bind_phone_error));
                phoneEdit.requestFocus();
            }else{
                // The phone is trimmed but the code is not, so spaces typed into the code field
                // are sent as entered.
                String captchaValue = captchaEdit.getText().toString();
                if(TextUtils.isEmpty(captchaValue)){
                    captchaEdit.setError(getString(R.string.error_empty_captcha));
                    captchaEdit.requestFocus();
                }else{
                    //第三方绑定手机号提交
                    PhoneBindingForThirdReqModel model = new PhoneBindingForThirdReqModel();
                    model.setPhone_no(phoneValue);
                    model.setOpen_id(openId);
                    model.setValid_code(captchaValue);
                    model.setThird_type(thirdType);
                    model.setDevice_type(String.valueOf(1));
                    presenter.bindPhone(model);

                    // requesting is set after the call is made and stays true until a callback
                    // changes it, so later taps do nothing in the meantime.
                    showLoading();
                    requesting = true;
                }
            }
        }
    }


    /**
     * @desc 验证码读秒
     */
    private void updateCountdown() {
        // Post-decrement shows the current value, then lowers it. From 60 the label reads 60, 59
        // and so on, and each tick queues the next one 1000 ms later while the new value is still
        // at least 0. On the tick that shows 0, the value becomes -1, so the label is at once
        // replaced by the retry text, the button is re-enabled with its enabled background, and
        // the counter goes back to 60.
        captchaButton.setText(getString(R.string.auth_code_time_count_down, countdownSeconds--));
        if (countdownSeconds >= 0) {
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            captchaButton.setEnabled(true);
            captchaButton.setBackgroundResource(R.drawable.btn_auth_code_enble_true);
            captchaButton.setText(R.string.get_captcha_again);

            countdownSeconds = 60;
        }
    }

    /**
     * Static and holding the activity through a WeakReference, so queued ticks do not keep a
     * closed screen in memory. Ticks that arrive after the activity is collected, or that have a
     * what other than 0, are ignored.
     */
    static class CountdownHandler extends Handler {
        private WeakReference<ThirdLoginPhoneBandActivity> activityRef;

        CountdownHandler(ThirdLoginPhoneBandActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ThirdLoginPhoneBandActivity activity = activityRef.get();
            if (activity != null && msg.what == 0) {
                activity.updateCountdown();
            }
        }
    }

    @Override
    public void showLoginData(ThirdLoginByResModel model) {
        // data is used without a null check, so it must be non-null here. user_info may be null;
        // in that case no user id or account is saved.
        ThirdLoginByResModel.DataBean data=model.getData();
        TokenStore.saveToken(data.getToken());
        ThirdLoginByResModel.DataBean.UserInfoBean userInfo=data.getUser_info();
        MyApplication.getInstance().saveLoginInfo(data);
        if(userInfo!=null){
            MyApplication.getInstance().setUserId(userInfo.getUser_id());

            //保存账号信息
            SharedPreferencesUtils.saveUserAccount(this, TextUtils.isEmpty(userInfo.getUser_phone()) ? "" : userInfo.getUser_phone());
        }

        // Both flags are set on the shared application instance before finishing, so they are
        // already in place when the caller receives RESULT_OK.
        MyApplication.getInstance().setLoginStateChanged(true);
        MyApplication.getInstance().setNeedRefreshAfterLogin(true);

        setResult(Activity.RESULT_OK);
        ThirdLoginPhoneBandActivity.this.finish();
    }

    @Override
    public void showLoginMessage(String msg) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        // Assigns the value straight to requesting, so passing false re-enables code requests and
        // submits.
        this.requesting = enabled;
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        // Shows a fixed bind-failure text whatever code and msg are, and clears requesting so the
        // user can try again. It does not hide the loading indicator itself.
        CommUtils.showToast(ThirdLoginPhoneBandActivity.this, R.string.bind_fail);
        requesting = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            // A null token removes every pending message, so no countdown tick reaches the
            // activity after it is destroyed.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }
}
