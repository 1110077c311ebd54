/*
 * Serves as the final step after a third-party identity is bound. It receives the account and
 * password that were just bound and, when the login button is pressed, signs in with them through
 * ThirdLoginListener. On success it stores the credentials and token, updates the app-wide login
 * state in MyApplication, closes the other screens through ActivityStack and opens
 * NewMainActivity. On error it only shows a toast. initData reads the extras, creates the
 * presenter and fills the title view, so it must run after initView.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.ActivityStack;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.presenter.ThirdLoginListener;
import com.tordeza.tools.TokenStore;
import com.tordeza.view2.ThirdLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindThirdSuccessActivity extends BaseActivity implements View.OnClickListener, ThirdLoginView
{
    /**
     * Robust hot-patch hook. Each method's guard forwards the call to an installed patch and skips
     * the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private ImageButton backButton;
    private Button loginButton;
    private ThirdLoginListener presenter;
    private String account;
    private String password;

    /**
     * The credentials travel as the intent extras "useraccount" and "password", which initData
     * reads back.
     */
    public static void start(Context context, String account, String password)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context, account, password}, null, patchRedirect, true, 2410)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, account, password}, null, patchRedirect, true, 2410);
            return;
        }
        Intent starter = new Intent(context, BindThirdSuccessActivity.class);
        starter.putExtra("useraccount", account);
        starter.putExtra("password", password);
        context.startActivity(starter);
    }

    @Override
    protected void initActivity()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2411)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2411);
            return;
        }
        setContentView(R.layout.activity_bind_third_success);
    }

    @Override
    protected void initView()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2412)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2412);
            return;
        }
        setStatusBarColor();
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton)findViewById(R.id.ib_back);
        loginButton = (Button)findViewById(R.id.btn_login);
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2413)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2413);
            return;
        }
        // The activity is both the context and the ThirdLoginView, so login results arrive at
        // showThirdLoginData or at the error callbacks.
        presenter = new ThirdLoginListener(this, this);
        titleView.setText(getString(R.string.bind_account));
        account = getIntent().getStringExtra("useraccount");
        password = getIntent().getStringExtra("password");
    }

    @Override
    public void onClick(View v)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 2414)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 2414);
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_login:
                // The request is made with the application context. If the extras were absent,
                // account and password are null here.
                presenter.loginByAccount(getApplicationContext(), account, password, true);
                break;
        }
    }

    @Override
    public void showThirdLoginData(ThirdLoginByResModel.DataBean data)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 2415)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, patchRedirect, false, 2415);
            return;
        }
        // The credentials, token, login info, extra data and the three flags are all set before
        // finishAll and before the main screen starts, so the new screen is launched after the
        // app-wide state is already updated.
        SharedPreferencesUtils.saveAccountPwd(this, account, password);
        TokenStore.saveToken(data.getToken());
        MyApplication.getInstance().saveLoginInfo(data);
        MyApplication.getInstance().setExtraData(account);
        MyApplication.getInstance().setLoggedIn(true);
        MyApplication.getInstance().setThirdBound(true);
        MyApplication.getInstance().setNeedRefresh(true);
        // finishAll runs before NewMainActivity is started, and this activity still calls finish
        // itself after startActivity.
        ActivityStack.getInstance().finishAll();
        Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showThirdLoginError(String errorCode)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{errorCode}, this, patchRedirect, false, 2416)) {
            PatchProxy.accessDispatchVoid(new Object[]{errorCode}, this, patchRedirect, false, 2416);
            return;
        }
        // The error code becomes a message through ResponseCode. The screen stays open so the
        // login button can be pressed again.
        CommUtils.showToast(this, ResponseCode.getMsg(errorCode));
    }

    @Override
    public void hideProgress()
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2417)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2417);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int errorCode, String error)
    {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(errorCode), error}, this, patchRedirect, false, 2418)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(errorCode), error}, this, patchRedirect, false, 2418);
            return;
        }
        // Shows a fixed login-failed message; the code and text from the failure are not shown.
        CommUtils.showToast(getApplicationContext(), R.string.login_failed);
    }
}
