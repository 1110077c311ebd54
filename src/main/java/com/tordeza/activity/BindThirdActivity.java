/*
 * Collects an account (email or phone number) and a password to link a third-party login identity
 * to an existing account. The static start method packs the login type, nickname, user id and icon
 * into the intent, and initActivity copies them into fields. attemptBind validates the input and
 * hands everything to ThirdLoginPresenter3, which answers through the LoginStatusView callbacks.
 * On success the screen opens BindThirdSuccessActivity with the entered credentials and closes. On
 * error it shows a toast and stays open, and each of the four callbacks hides the loading
 * indicator.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.ThirdLoginModel;
import com.tordeza.presenter.ThirdLoginPresenter3;
import com.tordeza.view2.LoginStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindThirdActivity extends BaseActivity implements View.OnClickListener, LoginStatusView
{
    /**
     * Robust hot-patch hook. The guard at the top of each method hands the call to an installed
     * patch and skips the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private ImageButton backButton;
    EditText accountEdit;
    ImageView accountClearButton;
    EditText pwdEdit;
    ImageView pwdClearButton;
    Button bindButton;
    /**
     * Comes from the "type" extra with default 0 and is forwarded unchanged to the presenter.
     */
    private int loginType;
    private String nickname;
    private String icon;
    private String userId;
    private String account;
    /**
     * account and password hold the trimmed values from the last attemptBind call. They are set
     * before validation, so showLoginStatus passes on whatever was last submitted.
     */
    private String password;
    private ThirdLoginPresenter3 bindPresenter;

    /**
     * This is a static entry point, so its patch check passes null as the target and true as the
     * static flag.
     */
    public static void start(Context context, int type, String nickname, String userId, String icon)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(type), nickname, userId, icon}, null, patchRedirect, true, 2399)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(type), nickname, userId, icon}, null, patchRedirect, true, 2399);
            return;
        }
        Intent starter = new Intent(context, BindThirdActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("nickname", nickname);
        starter.putExtra("userid", userId);
        starter.putExtra("icon", icon);
        context.startActivity(starter);
    }

    @Override
    protected void initActivity()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2400)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2400);
            return;
        }
        setContentView(R.layout.activity_bind_third);
        loginType = getIntent().getIntExtra("type", 0);
        nickname = getIntent().getStringExtra("nickname");
        userId = getIntent().getStringExtra("userid");
        icon = getIntent().getStringExtra("icon");
    }

    @Override
    protected void initView()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2401)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2401);
            return;
        }
        setStatusBarColor();
        backButton = (ImageButton)findViewById(R.id.ib_back);
        titleView = (TextView)findViewById(R.id.tv_title);
        accountEdit = (EditText)findViewById(R.id.et_login_account);
        pwdEdit = (EditText)findViewById(R.id.et_login_pwd);
        bindButton = (Button)findViewById(R.id.btn_bind);
        accountClearButton = (ImageView)findViewById(R.id.iv_account_clear);
        pwdClearButton = (ImageView)findViewById(R.id.iv_pwd_clear);
        backButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        accountClearButton.setOnClickListener(this);
        pwdClearButton.setOnClickListener(this);
        // The bind button starts disabled, and no code in this class enables it again.
        bindButton.setEnabled(false);
        addTextWatchers();
    }

    private void addTextWatchers()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2402)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2402);
            return;
        }
        accountEdit.addTextChangedListener(new BindThirdFirstWatcher(this));
        pwdEdit.addTextChangedListener(new BindThirdSecondWatcher(this));
    }

    @Override
    protected void initData()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2403)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2403);
            return;
        }
        // The activity serves as both the context and the LoginStatusView, so the presenter's
        // results come back through the callbacks below.
        bindPresenter = new ThirdLoginPresenter3(this, this);
        titleView.setText(getString(R.string.bind_account));
    }

    @Override
    public void onClick(View v)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 2404)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 2404);
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_bind:
                attemptBind();
                break;
            case R.id.iv_account_clear:
                accountEdit.setText("");
                break;
            case R.id.iv_pwd_clear:
                pwdEdit.setText("");
                break;
        }
    }

    private void attemptBind()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2405)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2405);
            return;
        }
        // Both inputs are trimmed, so text made only of spaces counts as empty. For example, a
        // password "  12345 " becomes "12345" with length 5 and is rejected by the six-character
        // check.
        account = accountEdit.getText().toString().trim();
        password = pwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            accountEdit.setError(getString(R.string.error_empty_account));
            accountEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            pwdEdit.setError(getString(R.string.error_empty_password));
            pwdEdit.requestFocus();
            return;
        }
        // The checks run in order and stop at the first failure. Each shows its error on the field
        // at fault and moves focus there, while the account format is checked last and reported
        // only by a toast.
        if (password.length() < 6) {
            pwdEdit.setError(getString(R.string.error_password_length));
            pwdEdit.requestFocus();
            return;
        }
        // The account passes if it is either a valid email or a valid phone number; only a value
        // that fails both checks is rejected.
        if (!CommUtils.verifyEmail(account) && !CommUtils.verifyPhoneNum(account)) {
            CommUtils.showToast(getApplicationContext(), "请输入正确邮箱或手机号");
            return;
        }
        // The loading indicator is shown before the request and is hidden again by whichever
        // callback below answers.
        showLoading();
        CommUtils.hideKeyboard(pwdEdit);
        bindPresenter.bindThirdAccount(loginType, nickname, userId, icon, account, password);
    }

    @Override
    public void showLoginStatus(ThirdLoginModel model)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{model}, this, patchRedirect, false, 2406)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, patchRedirect, false, 2406);
            return;
        }
        // Passes the entered credentials on so the next screen can sign in with them. This screen
        // then closes, so going back does not return to the form.
        BindThirdSuccessActivity.start(this, account, password);
        hideLoading();
        finish();
    }

    @Override
    public void showLoginStatusError(String errorCode)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{errorCode}, this, patchRedirect, false, 2407)) {
            PatchProxy.accessDispatchVoid(new Object[]{errorCode}, this, patchRedirect, false, 2407);
            return;
        }
        // The server error code is mapped to a message through ResponseCode. The form stays open
        // with its input for another try.
        CommUtils.showToast(this, ResponseCode.getMsg(errorCode));
        hideLoading();
    }

    @Override
    public void hideProgress()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2408)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2408);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int errorCode, String error)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(errorCode), error}, this, patchRedirect, false, 2409)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(errorCode), error}, this, patchRedirect, false, 2409);
            return;
        }
        hideLoading();
        // The failure code and text are not shown; a fixed login-failed message appears instead.
        CommUtils.showToast(getApplicationContext(), R.string.login_failed);
    }
}
