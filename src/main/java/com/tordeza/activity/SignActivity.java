/*
 * Lets the user edit their signature text and send it with the rest of their profile. initData
 * copies the name, sex, birthday and sign from the launching intent into a UserUpdateInfoModel, so
 * the update request carries the other fields unchanged. submit checks the input and sends the
 * model through UserInfoUpdateHandler. The handler reports through NotifyView: hideNotify is the
 * success path, which returns the new sign as RESULT_OK and closes, while showNotifyMessage and
 * showFailure show toasts.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.request.UserUpdateInfoModel;
import com.tordeza.presenter.UserInfoUpdateHandler;
import com.tordeza.view2.NotifyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 修改签名界面
public class SignActivity extends BaseActivity implements NotifyView {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText signInput;
    /**
     * Built in initData from the intent extras. submit changes only its sign before sending.
     */
    private UserUpdateInfoModel userInfo;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4246)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4246);
            return;
        }
        setContentView(R.layout.activity_sign);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4247)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4247);
            return;
        }
        signInput = (EditText) findViewById(R.id.et_sign);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.sign);
        findViewById(R.id.ib_back).setOnClickListener(new SignBackClickListener(this));
        findViewById(R.id.tv_menu).setOnClickListener(new SignClickListener(this));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4248)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4248);
            return;
        }
        userInfo = new UserUpdateInfoModel();
        Intent intent = getIntent();
        String sign = intent.getStringExtra("sign");
        // Sex defaults to 0 when the launching intent has no "sex" extra.
        int sex = intent.getIntExtra("sex",0);
        String birth = intent.getStringExtra("birth");
        String name = intent.getStringExtra("name");
        userInfo.setUser_name(name);
        userInfo.setUser_sex(sex);
        userInfo.setUser_birthday(birth);
        userInfo.setUser_sign(sign);
        // Prefills the field with the current sign. A missing extra leaves the field empty.
        signInput.setText(sign);
    }

    // 更新用户的个人信息
    public void submit(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4249)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4249);
            return;
        }
        String sign = signInput.getText().toString();
        // Whitespace-only input is rejected, but the untrimmed text is stored, so "  hi " is sent
        // with its spaces.
        if (TextUtils.isEmpty(sign.trim())) {
            CommUtils.showToast(getApplicationContext(), R.string.error_empty_sign);
        } else {
            userInfo.setUser_sign(sign);
            // 提交用户的个人修改信息
            new UserInfoUpdateHandler(this, this).updateUserInfo(MyApplication.getInstance().getCurrentUserId(),userInfo);
            // This loading state is ended by hideProgress when the request completes.
            showLoading();
        }
    }

    @Override
    public void hideNotify() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4250)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4250);
            return;
        }
        CommUtils.showToast(getApplicationContext(), R.string.update_success);
        Intent intent = new Intent();
        // The "sign" extra returns exactly what was sent, so the caller can update its display
        // without reloading.
        intent.putExtra("sign", userInfo.getUser_sign());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showNotifyMessage(String code) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 4251)) {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, changeQuickRedirect, false, 4251);
            return;
        }
        String msg = ResponseCode.getMsg(code);
        // If ResponseCode has no message for the code, the generic update-failed text is shown
        // instead.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.update_fail);
        }
        CommUtils.showToast(getApplicationContext(), msg);
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4252)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4252);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), text}, this, changeQuickRedirect, false, 4253)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), text}, this, changeQuickRedirect, false, 4253);
            return;
        }
        // Both arguments are ignored, so every transport failure shows the same generic message.
        CommUtils.showToast(getApplicationContext(), R.string.update_fail);
    }
}
