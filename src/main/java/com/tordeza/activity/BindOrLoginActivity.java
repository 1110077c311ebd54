/*
 * Lets a user who came through third-party login either bind that identity to an existing account
 * or log in with it directly. The static start method packs login type, nickname, user id and icon
 * into extras that initActivity reads back. The bind button forwards the same four values to
 * BindThirdActivity, and the login button sends them to ThirdLoginPresenter, whose results arrive
 * through the LoginView callbacks.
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
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.ThirdLoginModel;
import com.tordeza.presenter.ThirdLoginPresenter;
import com.tordeza.view2.LoginView;

/**
 * 第三方登录：绑定已有账号或直接登录
 */
public class BindOrLoginActivity extends BaseActivity implements View.OnClickListener, LoginView {

    private TextView titleView;
    private ImageButton backButton;
    private Button bindButton, loginButton;

    private String nickname, userId, icon;
    /**
     * Taken from the "type" extra and 0 when it is missing; it is passed on unchanged to both bind
     * and login.
     */
    private int loginType;
    private ThirdLoginPresenter presenter;

    /**
     * Extra keys here must match those read in initActivity; note the user id goes under the
     * lowercase key "userid".
     */
    public static void start(Context context, int type, String nickname, String userId, String icon) {
        Intent intent = new Intent(context, BindOrLoginActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("nickname", nickname);
        intent.putExtra("userid", userId);
        intent.putExtra("icon", icon);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_bind_or_login);

        loginType = getIntent().getIntExtra("type", 0);
        nickname = getIntent().getStringExtra("nickname");
        userId = getIntent().getStringExtra("userid");
        icon = getIntent().getStringExtra("icon");
    }

    @Override
    protected void initView() {
        setStatusBarColor();

        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton) findViewById(R.id.ib_back);

        bindButton = (Button) findViewById(R.id.btn_bind);
        loginButton = (Button) findViewById(R.id.btn_login);

        backButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new ThirdLoginPresenter(this, this);
        // Uses titleView, so it depends on initView having assigned it before this runs.
        titleView.setText(getString(R.string.bind_account));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind:
                BindThirdActivity.start(this, loginType, nickname, userId, icon);
                // Records this screen in ActivityStack after starting the bind screen.
                ActivityStack.getInstance().push(this);
                break;
            case R.id.btn_login:
                // Loading is shown before the request; hideProgress removes it when the presenter
                // calls back.
                showLoading();
                presenter.thirdLogin(loginType, nickname, userId, icon);
                break;
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoginResult(ThirdLoginModel result) {
        // Closes only when the result carries data; a result with null data leaves the screen open
        // and shows nothing.
        if(result.getData() != null) {
            finish();
        }
    }

    @Override
    public void showLoginError(String code) {
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int reqCode, String message) {
        // Shows the same generic message whatever reqCode or message say.
        CommUtils.showToast(getApplicationContext(), R.string.login_failed);
    }
}
