/*
 * Signs a user in by account and password, by phone number with an SMS code sent after an image
 * captcha, or through QQ, WeChat or Weibo. Presenters and third-party SDKs call back into the view
 * and callback methods, which share the activity's fields (account, password, requestStartTime,
 * thirdLoginType) to match each response to its request. Account and phone results are held back
 * until at least 2000 ms have passed since requestStartTime, then delivered as LoginHandler
 * messages 1 to 3. Message 4 drives the SMS resend countdown. Saved credentials start an automatic
 * login from initData, and from onResume when the application asks for a relogin.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.ActivityStack;
import com.tordeza.application.MyApplication;
import com.tordeza.base.BaseApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.response.AuthPhoneResModel;
import com.tordeza.model.response.KaptchaValidateResModel;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.model.response.ThirdLoginModel;
import com.tordeza.presenter.ThirdLoginListener;
import com.tordeza.presenter.ThirdLoginPresenter2;
import com.tordeza.presenter.VerifyListener;
import com.tordeza.share.login.BaseLoginListener;
import com.tordeza.share.util.WeiboAuth;
import com.tordeza.share.util.WxShare;
import com.tordeza.tools.AppHelper;
import com.tordeza.tools.SmsCodeSender;
import com.tordeza.tools.TokenStore;
import com.tordeza.view.LoginAuthCodeDialog;
import com.tordeza.view2.PhoneAuthView;
import com.tordeza.view2.ThirdLoginView;
import com.tordeza.view2.ThirdLoginView2;
import com.tordeza.view2.ThirdPartyView;
import com.tordeza.wxapi.WXEntryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Acts as the view for three presenters and as the callback target for Weibo, WeChat and the
 * captcha dialog, so every response lands on this one instance and its shared fields.
 */
public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ThirdLoginView, PhoneAuthView, ThirdPartyView, ThirdLoginView2, WeiboAuth.TokenCallback, LoginAuthCodeDialog.AuthCodeListener, WXEntryActivity.AuthCallback {

    private EditText accountEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private TextView registerText;
    private TextView forgetPwdText;
    private ImageView qqLoginButton;
    private ImageView wechatLoginButton;
    private ImageView weiboLoginButton;
    private TextView useAuthCodeLoginText;
    private TextView authCodeText;
    private LoginHandler handler;
    /**
     * Only attemptLogin assigns this; response handlers subtract it from the current time to pad
     * the wait, e.g. a reply after 700 ms is delayed a further 1300 ms.
     */
    private long requestStartTime;
    /**
     * Set only on success, so finish plays the fade-out transition only after a completed login.
     */
    private boolean transitionOnFinish = false;
    /**
     * Read from the "toMain" intent extra; when true, success opens NewMainActivity before this
     * screen closes.
     */
    private boolean returnToMain;
    /**
     * Handles account and password login, started from attemptLogin and from showLoginResult.
     */
    ThirdLoginListener loginPresenter;
    /**
     * Handles phone-code login, image captcha fetch and validation, and SMS code sending.
     */
    private VerifyListener captchaPresenter;

    private UserInfo qqUserInfo = null;

    /**
     * Chooses between phoneValidCodeLogin and loginByAccount in attemptLogin and picks the
     * matching error texts; toggled by the fast-login link.
     */
    private boolean captchaLoginMode = false;
    /**
     * Last values read from the input fields, reused by the success handlers when saving
     * credentials; showLoginResult overwrites them with the server's account data.
     */
    private String account;
    private String password;
    /**
     * Seconds left before the SMS code can be requested again; tickAuthCode counts it down and
     * restores it to 60.
     */
    private int authCodeCountdown = 60;

    /**
     * Routes delayed what codes to activity methods through a weak reference, so pending messages
     * do not keep a closed activity alive; if it has been collected, the message is dropped.
     */
    static class LoginHandler extends Handler {
        private WeakReference<LoginActivity> activityRef;

        private LoginHandler(LoginActivity loginActivity) {
            this.activityRef = new WeakReference(loginActivity);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginActivity activity = this.activityRef.get();
            if (activity != null) {
                // Codes: 1 success, 2 error with text, 3 generic failure, 4 one countdown tick.
                if (1 == msg.what) {
                    activity.onLoginSuccess();
                } else if (2 == msg.what) {
                    // The "failureInfo" key must match the one written by attemptLogin and
                    // showThirdLoginError.
                    activity.handleLoginError(msg.getData().getString("failureInfo"));
                } else if (3 == msg.what) {
                    activity.showLoginFailed();
                } else if (4 == msg.what) {
                    activity.tickAuthCode();
                }
            }
        }
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_new_login);
        setSwipeBackEnable(false);
        handler = new LoginHandler(this);
        // Defaults to false, so a caller that omits the extra only gets RESULT_OK and a closed
        // screen.
        returnToMain = getIntent().getBooleanExtra("toMain", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending success, error and countdown messages so none reaches the activity after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        // Zeroing the counter means any tick that still ran would end the countdown immediately.
        authCodeCountdown = 0;
        hideLoading();
    }

    @Override
    protected void initView() {
        accountEdit = (EditText) this.findViewById(R.id.et_login_account);
        passwordEdit = (EditText) this.findViewById(R.id.et_login_pwd);
        // Password masking is the default; the mode toggle switches it to plain text for SMS
        // codes.
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginButton = (Button) this.findViewById(R.id.btn_login);
        // Stays disabled until onTextChanged sees a usable account and a password of at least 6
        // characters.
        loginButton.setEnabled(false);
        registerText = (TextView) this.findViewById(R.id.tv_register);
        forgetPwdText = (TextView) this.findViewById(R.id.tv_forget_pwd);
        qqLoginButton = (ImageView) this.findViewById(R.id.iv_qq_login);
        wechatLoginButton = (ImageView) this.findViewById(R.id.iv_wechat_login);
        weiboLoginButton = (ImageView) this.findViewById(R.id.iv_weibo_login);
        useAuthCodeLoginText = (TextView) this.findViewById(R.id.tv_use_authCode_login);
        authCodeText = (TextView) this.findViewById(R.id.tv_get_authCode);
        clearButton = (ImageView) this.findViewById(R.id.iv_clear);
        bindListeners();
    }

    private void bindListeners() {
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        qqLoginButton.setOnClickListener(this);
        wechatLoginButton.setOnClickListener(this);
        weiboLoginButton.setOnClickListener(this);
        useAuthCodeLoginText.setOnClickListener(this);
        authCodeText.setOnClickListener(this);
        passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        // Both fields share onTextChanged, which re-reads both, so it does not matter which field
        // fired.
        accountEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loginPresenter = new ThirdLoginListener(this, this, this);
        captchaPresenter = new VerifyListener(this, this);
        thirdLoginPresenter = new ThirdLoginPresenter2(this, this);
        // Saved credentials trigger an automatic login; after a phone login the saved password is
        // empty, so attemptLogin stops at the empty-password check instead of sending a request.
        String account = SharedPreferencesUtils.getAccount(getApplicationContext());
        String password = SharedPreferencesUtils.getPassword(getApplicationContext());
        if (!TextUtils.isEmpty(account)) {
            accountEdit.setText(account);
            passwordEdit.setText(password);
            attemptLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before retrying, so later resumes do not repeat the login.
        if (MyApplication.getInstance().isNeedRelogin()) {
            MyApplication.getInstance().setNeedRelogin(false);
            String account = SharedPreferencesUtils.getAccount(getApplicationContext());
            String password = SharedPreferencesUtils.getPassword(getApplicationContext());
            if (!TextUtils.isEmpty(account)) {
                accountEdit.setText(account);
                passwordEdit.setText(password);
                attemptLogin();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.ib_back:
                ActivityStack.getInstance().finishActivitiesByClass(NewMainActivity.class);
                finish();
                break;
            case R.id.iv_clear:
                accountEdit.setText(null);
                break;
            case R.id.tv_get_authCode:
                // Stored in the field so showKaptchaResult can send the SMS code to this number
                // once the image captcha passes.
                account = accountEdit.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    accountEdit.setError(getString(R.string.please_input_phone));
                    accountEdit.requestFocus();
                } else if (!CommUtils.verifyPhoneNum(account)) {
                    CommUtils.showToast(getApplicationContext(), "手机号码输入错误，请重新输入");
                } else {
                    SmsCodeSender.showCaptchaDialog(this, 2, "", account, new LoginPostRunnable(this));
                }
                break;
            case R.id.tv_forget_pwd:
                ActivityUtils.openActivity(this, NewFindPassWordActivity.class);
                break;
            case R.id.tv_use_authCode_login:
                // The link's current label acts as the mode state: fast-login text switches to
                // code mode, password text switches back; the password field is cleared either way
                // so a code and a password are never mixed.
                if (useAuthCodeLoginText.getText().toString().equals(getString(R.string.login_fast_login))) {
                    forgetPwdText.setVisibility(View.GONE);
                    authCodeText.setVisibility(View.VISIBLE);
                    useAuthCodeLoginText.setText(R.string.use_psw_login);
                    passwordEdit.setHint(R.string.input_your_captcha);
                    passwordEdit.setText("");
                    // Codes are shown in plain text while passwords stay masked.
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    accountEdit.setHint(R.string.please_input_phone);
                    captchaLoginMode = true;
                } else if (useAuthCodeLoginText.getText().toString().equals(getString(R.string.use_psw_login))) {
                    passwordEdit.setHint(R.string.input_password);
                    accountEdit.setHint(R.string.input_tel_or_email);
                    forgetPwdText.setVisibility(View.VISIBLE);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    authCodeText.setVisibility(View.GONE);
                    useAuthCodeLoginText.setText(R.string.login_fast_login);
                    passwordEdit.setText("");
                    captchaLoginMode = false;
                }
                break;
            case R.id.tv_register:
                ActivityUtils.openActivity(this, RegisterOfSetAccountActivity.class);
                break;
            case R.id.iv_qq_login:
                // The Tencent instance is created lazily; with a valid session the OAuth step is
                // skipped and loginWithQq uses the existing token.
                if (null == this.tencent) {
                    this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
                }
                if (!this.tencent.isSessionValid()) {
                    this.tencent.login(this, "all", this.qqLoginListener);
                } else {
                    this.loginWithQq();
                }
                break;
            case R.id.iv_weibo_login:
                WeiboAuth.authorize(this, this);
                break;
            case R.id.iv_wechat_login:
                // The callback must be registered before WeChat is launched so onAuthCode reaches
                // this activity.
                WXEntryActivity.setAuthCallback(this);
                WxShare.loginWithWeChat(this);
                break;
        }
    }

    /**
     * Validates in a fixed order: empty account, empty password, length under 6 (e.g. "abc12"
     * fails here), then email-or-phone format, showing one error and stopping at the first
     * failure.
     */
    final void attemptLogin() {
        account = accountEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            if (captchaLoginMode)
                accountEdit.setError(getString(R.string.error_phone_num));
            else
                accountEdit.setError(getString(R.string.error_empty_account));
            accountEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            if (captchaLoginMode)
                passwordEdit.setError(getString(R.string.input_your_captcha));
            else
                passwordEdit.setError(getString(R.string.error_empty_password));
            passwordEdit.requestFocus();
        } else if (password.length() < 6) {
            if (captchaLoginMode)
                passwordEdit.setError(getString(R.string.error_vcode_length));
            else
                passwordEdit.setError(getString(R.string.error_password_length));
            passwordEdit.requestFocus();
        } else if (!CommUtils.verifyEmail(account) && !CommUtils.verifyPhoneNum(account)) {
            CommUtils.showToast(getApplicationContext(), "请输入正确邮箱或手机号");
        } else {
            CommUtils.hideKeyboard(passwordEdit);
            // 判断网络
            boolean networkEnable = ((BaseApplication) getApplication()).isHasNetwork();
            // When offline no request is sent; the network error is posted as message 2 after 2000
            // ms, so the spinner shows as briefly as for a real reply.
            if (!networkEnable) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                Bundle b = new Bundle();
                b.putString("failureInfo", getResources().getString(R.string.error_network));
                msg.setData(b);
                handler.sendMessageDelayed(msg, 2000);
            } else {
                if (captchaLoginMode)
                    captchaPresenter.phoneValidCodeLogin(account, password);
                else
                    loginPresenter.loginByAccount(getApplicationContext(), account, password, true);
            }
            // Set after either branch so every response handler can measure elapsed time from
            // here.
            requestStartTime = System.currentTimeMillis();
            showLoading();
        }
    }

    /**
     * Disables the button so a second submit cannot start during exit, returns RESULT_OK to the
     * caller, optionally opens the main screen, then finishes.
     */
    private void onLoginSuccess() {
        transitionOnFinish = true;
        loginButton.setEnabled(false);
        setResult(RESULT_OK);
        if (returnToMain) {
            Intent intent = new Intent(this, NewMainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Clears stored login info and logs out before showing the message, so a failed attempt leaves
     * no half-saved session.
     */
    private void handleLoginError(String errorInfo) {
        MyApplication.getInstance().saveLoginInfo(null);
        CommUtils.showToast(this, errorInfo);
        AppHelper.logout(this);
        hideLoading();
    }

    private void showLoginFailed() {
        hideLoading();
        CommUtils.showToast(getApplicationContext(), R.string.login_failed);
    }

    @Override
    public void showThirdLoginData(ThirdLoginByResModel.DataBean data) {
        // Null data is a failure, padded to 2 s: e.g. used = 1500 posts message 3 after 500 ms,
        // and used = 2500 shows the failure at once.
        if (data == null) {
            long current = System.currentTimeMillis();
            long used = current - requestStartTime;
            if (used > 2000) {
                showLoginFailed();
            } else {
                handler.sendEmptyMessageDelayed(3, 2000 - used);
            }
        } else {
            String token = data.getToken();
            ThirdLoginByResModel.DataBean.UserInfoBean userInfoBean = data.getUser_info();
            // Token, login info, user id and the entered credentials are all saved before success
            // is shown, so the next screen and the next auto-login can read them.
            TokenStore.saveToken(token);
            MyApplication.getInstance().saveLoginInfo(data);
            if (userInfoBean != null) {
                MyApplication.getInstance().setUserId(userInfoBean.getUser_id());
            }
            SharedPreferencesUtils.saveAccountPwd(this, account, password);
            MyApplication.getInstance().setExtraData(account);
            long current = System.currentTimeMillis();
            long used = current - requestStartTime;
            if (used > 2000) {
                onLoginSuccess();
            } else {
                handler.sendEmptyMessageDelayed(1, 2000 - used);
            }
            // These refresh flags are set at once, even when the screen change is still waiting on
            // the delayed message.
            MyApplication.getInstance().setNeedReloadQuestionBank(true);
            MyApplication.getInstance().setCaseClipRefresh(true);
        }
    }

    @Override
    public void showThirdLoginError(String message) {
        // Same 2-second padding as the success path; the server message is mapped through
        // ResponseCode before display.
        long current = System.currentTimeMillis();
        long used = current - requestStartTime;
        if (used > 2000) {
            handleLoginError(ResponseCode.getMsg(message));
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 2;
            Bundle b = new Bundle();
            b.putString("failureInfo", ResponseCode.getMsg(message));
            msg.setData(b);
            handler.sendMessageDelayed(msg, 2000 - used);
        }
    }

    @Override
    public void showKaptchaImage(byte[] data) {
        // One dialog is created lazily and reused, so a refreshed captcha only swaps the image in
        // the open dialog.
        if (captchaDialog == null)
            captchaDialog = new LoginAuthCodeDialog(this, this);
        captchaDialog.setAuthCodeImage(data);
        if (!captchaDialog.isShowing())
            captchaDialog.show();
    }

    @Override
    public void resetPhone() {
        CommUtils.showToast(this, R.string.get_pic_auth_code_fail);
    }

    @Override
    public void showKaptchaResult(KaptchaValidateResModel.Data data) {
        // Assumes showKaptchaImage already created the dialog; on a valid captcha the SMS code is
        // sent only if both the phone number and the typed captcha are present.
        if (data.isValidate()) {
            captchaDialog.setEmptyState(true);
            // Posted on a new Handler rather than LoginHandler, so onDestroy's
            // removeCallbacksAndMessages does not cancel it.
            new Handler().postDelayed(new LoginDismissDialogRunnable(this), 2000L);
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(captchaCode))
                captchaPresenter.sendAuthCode(account, captchaCode);
        } else {
            captchaDialog.showAuthError();
        }
    }

    @Override
    public void showPhoneError(String message) {
        // Reuses the dialog's error state for a failed phone request, again assuming the dialog
        // exists.
        captchaDialog.showAuthError();
    }

    @Override
    public void clearPhone() {
        // Greys out and disables the resend link, then starts the countdown with its first tick
        // one second later.
        authCodeText.setTextColor(ContextCompat.getColor(this, R.color.gray4));
        authCodeText.setEnabled(false);
        handler.sendEmptyMessageDelayed(4, 1000L);
    }

    @Override
    public void showPhoneTip(String tip) {
        CommUtils.showToast(this, ResponseCode.getMsg(tip));
    }

    private void tickAuthCode() {
        // Shows the current value, then decrements: 60 is shown first and 0 last, after which the
        // counter is -1 and the link is restored, 61 ticks in all.
        authCodeText.setText(getString(R.string.auth_code_time_count_down, authCodeCountdown--));
        if (authCodeCountdown >= 0) handler.sendEmptyMessageDelayed(4, 1000L);
        else {
            authCodeText.setEnabled(true);
            authCodeText.setTextColor(ContextCompat.getColor(this, R.color.gray3));
            authCodeText.setText(R.string.send_auth_code);
            authCodeCountdown = 60;
        }
    }

    @Override
    public void showPhoneAuth(AuthPhoneResModel.DataBean dataBean) {
        // Null data switches back to password mode and opens registration; otherwise an image
        // captcha is requested before any SMS code is sent.
        if (dataBean == null) {
            captchaLoginMode = false;
            ActivityUtils.openActivity(this, RegisterOfSetAccountActivity.class);
        } else {
            captchaPresenter.requestKaptcha();
        }
    }

    @Override
    public void showPhoneWarning(String warning) {
        CommUtils.showToast(this, ResponseCode.getMsg(warning));
    }

    /**
     * Mirrors showThirdLoginData, including the 2-second padding, but saves an empty password
     * because none was typed.
     */
    @Override
    public void showPhoneLogin(ThirdLoginByResModel model) {
        ThirdLoginByResModel.DataBean data = model.getData();
        // login user
        if (data == null) {
            long current = System.currentTimeMillis();
            long used = current - requestStartTime;
            if (used > 2000) {
                showLoginFailed();
            } else {
                handler.sendEmptyMessageDelayed(3, 2000 - used);
            }
        } else {
            String token = data.getToken();
            ThirdLoginByResModel.DataBean.UserInfoBean userInfoBean = data.getUser_info();
            TokenStore.saveToken(token);
            SharedPreferencesUtils.saveAccountPwd(this, account, "");
            MyApplication.getInstance().saveLoginInfo(data);
            if (userInfoBean != null) {
                MyApplication.getInstance().setUserId(userInfoBean.getUser_id());
            }
            MyApplication.getInstance().setExtraData(account);
            long current = System.currentTimeMillis();
            long used = current - requestStartTime;
            if (used > 2000) {
                onLoginSuccess();
            } else {
                handler.sendEmptyMessageDelayed(1, 2000 - used);
            }
            MyApplication.getInstance().setNeedReloadQuestionBank(true);
            MyApplication.getInstance().setCaseClipRefresh(true);
        }
    }

    @Override
    public void showPhoneNotice(String alert) {
        handleLoginError(ResponseCode.getMsg(alert));
    }

    @Override
    public void showLoginResult(ThirdLoginModel loginModel) {
        // When is_binding is 0 the third-party fields go to BindOrLoginActivity; otherwise the
        // server's account and encoded password log in directly, and the password is kept
        // Base64-decoded so the success handler saves the decoded form.
        if (loginModel != null && loginModel.getData() != null) {
            if (loginModel.getData().getIs_binding() == 0) {
                BindOrLoginActivity.start(this, thirdBindType, thirdOpenId, thirdAvatar, thirdNickname);
            } else {
                loginPresenter.loginByAccount(getApplicationContext(), loginModel.getData().getUser_account(), loginModel.getData().getUser_pwd(), false);
                account = loginModel.getData().getUser_account();
                password = new String(Base64.decode(loginModel.getData().getUser_pwd().getBytes(), Base64.DEFAULT));
            }
        }
    }

    @Override
    public void showCheckBindingError(String error) {
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(error));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String message) {
        // Loading is hidden for every code; a toast appears only while the activity is still open
        // and a message exists: 234 shows the mapped message, 231 and 232 a generic third-party
        // failure, others nothing.
        hideLoading();
        if (!isFinishing() && message != null) {
            if (code == 234) {
                CommUtils.showToast(getApplicationContext(),ResponseCode.getMsg(message));
            } else if (231 == code || 232 == code) {
                CommUtils.showToast(LoginActivity.this, R.string.third_login_fail);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    LoginAuthCodeDialog captchaDialog;
    private ImageView clearButton;
    private String captchaCode;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button and the SMS link colour follow the account field alone; the link turns
        // highlighted only for a valid phone number.
        String phoneNum = accountEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            clearButton.setVisibility(View.GONE);
            authCodeText.setTextColor(ContextCompat.getColor(this, R.color.gray1));
        } else {
            clearButton.setVisibility(View.VISIBLE);
            if (CommUtils.verifyPhoneNum(phoneNum))
                authCodeText.setTextColor(ContextCompat.getColor(this, R.color.blue_border));
            else
                authCodeText.setTextColor(ContextCompat.getColor(this, R.color.gray1));
        }
        // 5 >= length means fewer than 6 characters, the same minimum attemptLogin enforces.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(pwd) || 5 >= pwd.length()) {
            loginButton.setEnabled(false);
        } else if (CommUtils.verifyEmail(phoneNum) || CommUtils.verifyPhoneNum(phoneNum)) {
            loginButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade-out replaces the default exit animation.
        if (transitionOnFinish) overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two Tencent request codes go to qqLoginListener, all others to Weibo; 101 is the
        // phone-binding screen started by routeThirdLogin, whose RESULT_OK completes the login
        // here.
        if (11101 == requestCode || 10102 == requestCode) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this.qqLoginListener);
        } else {
            WeiboAuth.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 101 && resultCode == RESULT_OK) onLoginSuccess();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Applies the QQ token, expiry and openid only when all three are non-empty; a missing key
     * throws, is caught and printed, and leaves tencent unchanged; tencent must already exist,
     * which the QQ click ensures.
     */
    void applyQqToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)){
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms close the screen after cancelling loading, stopping image
        // loads and finishing NewMainActivity instances; a single press only shows a hint and
        // records its time.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            cancelLoading();
            ImageLoader.getInstance().stop();
            ActivityStack.getInstance().finishActivitiesByClass(NewMainActivity.class);
            finish();
            super.onBackPressed();
        } else {
            CommUtils.showToast(this, R.string.press_back_again_quit);
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Created at construction and passed both to Tencent.login and Tencent.onActivityResultData,
     * so QQ results reach the same listener instance.
     */
    IUiListener qqLoginListener = new LoginQqInfoCallback(this, this);

    BaseLoginListener weiboShareListener = new LoginQqUserInfoCallback(this, this);
    private ThirdLoginPresenter2 thirdLoginPresenter;
    Tencent tencent;
    /**
     * 1 for WeChat, 2 for QQ, 3 for Weibo, set just before each request and forwarded to the
     * phone-binding screen.
     */
    private int thirdLoginType;

    @Override
    public void onAuthCode(final String authCode) {
        // An empty WeChat code is ignored, so no request or spinner starts.
        if (!TextUtils.isEmpty(authCode)) {
            thirdLoginType = 1;
            thirdLoginPresenter.requestLogin(authCode);
        }
    }

    @Override
    public void onTokenReceived(String accessToken) {
        if (!TextUtils.isEmpty(accessToken)) {
            thirdLoginType = 3;
            thirdLoginPresenter.sendRequest(3, accessToken);
        }
    }

    final void loginWithQq() {
        // Uses the token held by the Tencent session; without one nothing is sent.
        final String token = tencent.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            thirdLoginType = 2;
            thirdLoginPresenter.sendRequest(2, token);
        }
    }

    @Override
    public void onAuthCodeSubmit(String kaptchaCodeCode) {
        // The typed captcha is kept so showKaptchaResult can pass it to sendAuthCode after
        // validation succeeds.
        this.captchaCode = kaptchaCodeCode;
        captchaPresenter.validateKaptcha(kaptchaCodeCode);
        showLoading();
    }

    @Override
    public void onAuthCodeRefresh() {
        captchaPresenter.requestKaptcha();
        showLoading();
    }

    int thirdBindType;
    String thirdOpenId;
    String thirdNickname;
    String thirdAvatar;

    @Override
    public void showThirdPartyLogin(ThirdLoginByResModel.DataBean data) {
        // Login and bind results take the same route, since need_phone_binding decides what
        // happens next.
        routeThirdLogin(data);
    }

    @Override
    public void showThirdPartyBind(ThirdLoginByResModel.DataBean data) {
        routeThirdLogin(data);
    }

    @Override
    public void hideThirdParty() {
        // Clears stored login info and logs out so a failed third-party attempt leaves no partial
        // session.
        MyApplication.getInstance().saveLoginInfo(null);
        AppHelper.logout(this);
        CommUtils.showToast(this, R.string.third_login_fail);
    }

    private void routeThirdLogin(ThirdLoginByResModel.DataBean data) {
        // 0 finishes the login here, 1 opens phone binding with the openId and provider type for
        // result 101, and any other value does nothing.
        int need_phone_binding = data.getNeed_phone_binding();
        if (need_phone_binding == 0) {
            completeThirdLogin(data);
        } else if (1 == need_phone_binding) {
            Intent thirdBundIntent = new Intent(this, ThirdLoginPhoneBandActivity.class);
            thirdBundIntent.putExtra("openId", data.getOpen_id());
            thirdBundIntent.putExtra("thirdType", thirdLoginType);
            startActivityForResult(thirdBundIntent, 101);
        }
    }

    private void completeThirdLogin(ThirdLoginByResModel.DataBean data) {
        // Unlike the account paths there is no 2-second padding; success follows at once, and the
        // user's phone, or an empty string, is saved as the account.
        String token = data.getToken();
        TokenStore.saveToken(token);
        ThirdLoginByResModel.DataBean.UserInfoBean userInfoBean = data.getUser_info();
        // login
        MyApplication.getInstance().saveLoginInfo(data);
        if (userInfoBean != null) {
            MyApplication.getInstance().setUserId(userInfoBean.getUser_id());
            SharedPreferencesUtils.saveUserAccount(this, TextUtils.isEmpty(userInfoBean.getUser_phone()) ? "" : userInfoBean.getUser_phone());
        }
        MyApplication.getInstance().setExtraData(account);
        MyApplication.getInstance().setNeedReloadQuestionBank(true);
        MyApplication.getInstance().setCaseClipRefresh(true);
        onLoginSuccess();
    }
}
