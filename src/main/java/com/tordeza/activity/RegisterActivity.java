/*
 * Handles sign-up by phone: the user requests an SMS captcha, fills in nickname, password, phone
 * and captcha, agrees to the protocol and submits. Replies from ApiRequest arrive in onSuccess
 * keyed by request type. A successful register chains straight into a login with the same phone
 * and password, which saves the credentials, stores the login model, starts RedpacketService and
 * closes the screen. A successful captcha send starts a 60-second countdown on the captcha button
 * driven by CaptchaHandler messages and updateCountdown; onDestroy clears those messages. Captchas
 * read from SMS by SmsCaptchaSender are written into the captcha field.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.net.response.LoginResModel;
import com.tordeza.net.response.UserLevelTaskResModel;
import com.tordeza.service.RedpacketService;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.tools.ResponseListener;
import com.tordeza.tools.ResponseListener2;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.SmsCaptchaSender;
import com.tordeza.tools.TimeFormatter;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,
        ResponseListener, ResponseListener2 {
    private ImageButton backButton;
    private TextView titleView;
    private EditText phoneEdit, captchaEdit, passwordEdit, nicknameEdit;
    private Button captchaButton;
    private Button commitButton;
    private TextView protocolView;
    private CheckBox agreeCheckBox;
    private SmsCaptchaSender smsSender;
    /**
     * Both are filled by validateInputs and reused by the automatic login after registration and
     * by saveLoginInfo.
     */
    private String phoneNum, password;
    private CaptchaHandler handler;
    /**
     * Seconds left on the captcha button; updateCountdown puts it back to 60 once the countdown
     * ends.
     */
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderLayout(R.layout.layout_normal_title);
        addContentLayout(R.layout.activity_register);
        initViews();
        bindListeners();
        initPresenters();

    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.register);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        captchaEdit = (EditText) findViewById(R.id.et_captcha);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        captchaButton = (Button) findViewById(R.id.btn_get_captcha);
        commitButton = (Button) findViewById(R.id.btn_commit);
        protocolView = (TextView) findViewById(R.id.tv_protocol);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree_protocol);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        captchaButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        protocolView.setOnClickListener(this);
    }

    private void initPresenters() {
        requestHelper = new ApiRequest(this, this);
        smsSender = new SmsCaptchaSender(this);
        smsSender.setCaptchaListener(this);
        handler = new CaptchaHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown messages so updateCountdown is not scheduled again after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Checks fields in a fixed order (nickname, password empty, phone, captcha, password length),
     * marks the first failing field and returns true only if all pass. phoneNum and password are
     * assigned even when validation fails.
     */
    private boolean validateInputs() {
        boolean pass = false;
        phoneNum = phoneEdit.getText().toString().trim();
        String captchaCode = captchaEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nicknameEdit.getText().toString().trim())) {
            nicknameEdit.setError(getString(R.string.error_empty_nickname));
            nicknameEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            passwordEdit.setError(getString(R.string.error_empty_password));
            passwordEdit.requestFocus();
        } else if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
            phoneEdit.setError(getString(R.string.error_phone_num));
            phoneEdit.requestFocus();
        } else if (TextUtils.isEmpty(captchaCode)) {
            captchaEdit.setError(getString(R.string.error_empty_captcha));
            captchaEdit.requestFocus();
        } else if (password.length() < 6) {
            passwordEdit.setError(getString(R.string.error_password_length));
            passwordEdit.requestFocus();
        } else {
            pass = true;
        }
        return pass;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                this.finish();
                break;
            case R.id.btn_get_captcha:
                phoneNum = phoneEdit.getText().toString().trim();
                // A number such as one starting with "0" is rejected even when it has 11 digits.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11 || !phoneNum.startsWith("1")) {
                    phoneEdit.setError(getString(R.string.error_phone_num));
                    phoneEdit.requestFocus();
                } else {
                    showLoading();
                    requestHelper.sendCaptcha(phoneEdit.getText().toString()
                            .trim(), "/user/register/phone/vercode");
                }
                break;
            case R.id.btn_commit:
                if (validateInputs()) {
                    if (agreeCheckBox.isChecked()) {
                        showLoading();
                        // Disabled to stop duplicate submits; reply 55 or onFailure enables it
                        // again.
                        commitButton.setEnabled(false);
                        requestHelper.register(phoneNum, captchaEdit.getText()
                                .toString().trim(), password, nicknameEdit.getText().toString().trim());
                    } else {
                        CommonUtils.showToast(this, "请阅读并确定是否同意服务协议!");
                    }
                }
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestType, JSONObject jsonObject) {
        hideLoading();
        if (jsonObject == null) {
            Log.e("RegisterActivity", "request failed");
        } else {
            String code = ApiRequest.getCode(jsonObject);
            // Request types: 54 send captcha, 55 register, 111 login, 66 user level task.
            switch (requestType) {
                // result of sending the captcha
                case 54:
                    if (code.equals("0000")) {
                        captchaButton.setEnabled(false);
                        // Message 0 is sent with no delay, so the button shows 60 at once.
                        handler.sendEmptyMessage(0);
                    } else {
                        CommonUtils.showToast(this, ResponseCode.getMsg(code));
                    }
                    break;
                // result of registering
                case 55:
                    // Re-enabled whatever the result, so a rejected register can be retried.
                    commitButton.setEnabled(true);
                    if (code.equals("0000")) {
                        CommonUtils.showToast(this, R.string.register_success);
                        showLoading();
                        // Registration success leads straight into login with the values
                        // validateInputs captured; its reply arrives as request type 111.
                        requestHelper.login(phoneNum, password);
                    } else {
                        CommonUtils.showToast(this, ResponseCode.getMsg(code));
                    }
                    break;
                // result of logging in
                case 111:
                    if (code.equals("0000")) {
                        // On login success the response is parsed into LoginResModel, the phone
                        // and password are saved, the model is stored globally and
                        // RedpacketService is started before the screen closes.
                        LoginResModel loginObj = JsonUtils.fromJson(jsonObject
                                .toString(), LoginResModel.class);
                        CommonUtils.showToast(this, R.string.login_success);
                        TimeFormatter.saveLoginInfo(this,
                                phoneNum, password);
                        MyApplication.setLoginModel(loginObj);
                        Intent intent = new Intent(this,
                                RedpacketService.class);
                        startService(intent);
                        finish();
                    } else {
                        // A failed login clears any stored login model.
                        MyApplication.setLoginModel((LoginResModel) null);
                        CommonUtils.showToast(this, ResponseCode.getMsg(code));
                    }
                    break;
                // result of the user level task query
                case 66:
                    if (code.equals("0000")) {
                        UserLevelTaskResModel result = JsonUtils.fromJson(
                                jsonObject.toString(), UserLevelTaskResModel.class);
                        // If the response cannot be parsed into the model, the screen simply
                        // closes without any message.
                        if (result == null) {
                            finish();
                            return;
                        }
                        // The grade and mark messages are checked separately, so zero, one or two
                        // toasts can appear before finishing.
                        if (!CommonUtils.isEmpty(result
                                .getUser_grade_info())) {
                            CommonUtils.showToast(getApplicationContext(),
                                    "恭喜你,升到" + result.getUser_grade_info() + "级");
                        }
                        if (!CommonUtils.isEmpty(result
                                .getUser_mark_info())) {
                            CommonUtils.showToast(getApplicationContext(),
                                    result.getUser_mark_info());
                        }
                        finish();
                    } else {
                        CommonUtils.showToast(getApplicationContext(),
                                ResponseCode.getMsg(code));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(int requestType, JSONObject jsonObject) {
        // Every failed request type, including captcha and login, shows the register-failure toast
        // and re-enables the commit button.
        hideLoading();
        commitButton.setEnabled(true);
        CommonUtils.showToast(this, R.string.register_failed);
    }

    @Override
    public void onCaptchaReceived(String captcha) {
        captchaEdit.setText(captcha);
    }

    /**
     * Each call shows the current value, then decrements it and either schedules message 0 again
     * one second later or ends the countdown.
     */
    final void updateCountdown() {
        // Post-decrement: the button shows 60 while countdownSeconds becomes 59.
        captchaButton.setText(countdownSeconds-- + "");
        // After 0 is shown the value becomes -1, so the button is re-enabled and the counter
        // reset; 61 values, 60 down to 0, are shown about one second apart.
        if (countdownSeconds >= 0) {
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            captchaButton.setEnabled(true);
            captchaButton.setText(R.string.get_captcha_again);
            countdownSeconds = 60;
        }
    }
}
