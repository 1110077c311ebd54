/*
 * Settings screen that links to the account-security and about pages and runs logout. The logout
 * button stops the MQTT service and asks the ShakeStartHandler presenter to log out. The presenter
 * answers through the SimpleStatusView callbacks: showLoggedOut wipes the local session and
 * returns to login, and showSimpleStatusError shows a toast. initData must run before any click,
 * because requestLogout uses the presenter.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.AtyContainer;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.view2.SimpleStatusView;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.presenter.ShakeStartHandler;
import com.tordeza.service.MessageReceiver;
import com.tordeza.service.MqttMessageService;
import com.tordeza.tools.ACache;
import com.tordeza.tools.AppHelper;
import com.tordeza.tools.TokenStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.Tencent;

import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener, SimpleStatusView {
    /**
     * Checked at the top of each method. When it is non-null and PatchProxy.isSupport accepts the
     * method's id, the call goes to PatchProxy.accessDispatchVoid and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until initData runs, and requestLogout dereferences it without a check.
     */
    private ShakeStartHandler presenter;

    @Override
    protected void initActivity() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4174)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4174);
        } else {
            setContentView(R.layout.activity_setting);
        }
    }

    @Override
    protected void initView() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4175)) {
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting);
            findViewById(R.id.ib_back).setOnClickListener(this);
            findViewById(R.id.tv_account).setOnClickListener(this);
            findViewById(R.id.btn_logout).setOnClickListener(this);
            findViewById(R.id.tv_about).setOnClickListener(this);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4175);
    }

    @Override
    protected void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4176)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4176);
        } else {
            this.presenter = new ShakeStartHandler(this, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4177)) {
            // The four views wired in initView map to the four cases here, and any other id is
            // ignored.
            switch (v.getId()) {
                case R.id.btn_logout:
                    requestLogout();
                    return;
                case R.id.ib_back:
                    finish();
                    return;
                case R.id.tv_about:
                    ActivityUtils.openActivity(this, AboutActivity.class);
                    return;
                case R.id.tv_account:
                    ActivityUtils.openActivity(this, AccountSecurityActivity.class);
                    return;
                default:
                    return;
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 4177);
        }
    }

    /**
     * Logout runs in two phases. This one only starts the server call; local state is cleared in
     * performLogout once the presenter reports through showLoggedOut. A failure only shows a
     * toast, so the session stays.
     */
    private void requestLogout() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4178)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4178);
            return;
        }
        // showLoading pairs with hideProgress, the view callback that calls hideLoading.
        showLoading();
        // The MQTT service is stopped before the server call, so it is already down even if logout
        // then fails.
        stopService(new Intent(this, MqttMessageService.class));
        this.presenter.logout();
    }

    /**
     * Clears local session state in a fixed order, then leaves for the login screen. It resets
     * application flags, saved login info, the cached case list, ACache and the stored token. It
     * then sends ACTION_CLOSE to the MQTT service and unregisters the message receiver. Last, it
     * finishes the other tracked activities before LoginActivity starts and this one finishes.
     */
    private void performLogout() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4179)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4179);
            return;
        }
        // Ends the Tencent SDK login session as well as the app's own.
        Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext()).logout(this);
        MyApplication.getInstance().setFlagQ(false);
        MyApplication.getInstance().setFlagW(true);
        // The explicit casts pick the overloads that take a DataBean and a List when null is
        // passed.
        MyApplication.getInstance().saveLoginInfo((ThirdLoginByResModel.DataBean) null);
        MyApplication.getInstance().setCaseList((List) null);
        MyApplication.getInstance().setNeedReloadMyInfo(true);
        AppHelper.logout(this);
        ACache.get(this).clear();
        TokenStore.saveToken(null);
        // Tell the MQTT service to close its connection
        Intent service = new Intent(this, MqttMessageService.class);
        service.setAction("ACTION_CLOSE");
        startService(service);
        MessageReceiver.unregister(this);
        AtyContainer.getInstance().finishOtherActivity(this);
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("toMain", true);
        startActivity(loginIntent);
        finish();
    }

    /**
     * Left empty, so coded failures from the presenter show nothing here and do not hide the
     * loading indicator.
     */
    @Override
    public void showFailure(int code, String msg) {
    }

    @Override
    public void showLoggedOut() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4180)) {
            performLogout();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4180);
        }
    }

    @Override
    public void showSimpleStatusError(String error) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, 4181)) {
            // ResponseCode.getMsg maps the error string to display text before the toast.
            CommUtils.showToast(this, ResponseCode.getMsg(error));
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{error}, this, patchRedirect, false, 4181);
        }
    }

    @Override
    public void hideProgress() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4182)) {
            hideLoading();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4182);
        }
    }
}
