/*
 * Shows whether the signed-in user has a phone number and an email bound, and routes taps to the
 * password, phone-binding or email-binding screens. initData reads both values from MyApplication
 * and writes either the value or an unbound hint into each text view. It also keeps phone and
 * emailBound for onClick. onResume calls initData again, so a binding made on a child screen shows
 * on return. Null, empty and the string "0" all mean unbound. Methods defer to a Robust patch
 * first when one claims them.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * my account security activity
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {
    static public ChangeQuickRedirect patchRedirect;
    private TextView emailView,phoneView;
    /**
     * Phone value from the last initData. onClick uses it to choose between first-time binding and
     * changing an existing number.
     */
    private String phone;
    /**
     * Sent to BindEmailActivity as the "hasBind" extra.
     */
    private boolean emailBound;

    @Override
    protected void initActivity() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2314)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2314);
            return;
        }
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void initView() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2315)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2315);
            return;
        }
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.account_security);
        emailView = (TextView)findViewById(R.id.tv_email);
        phoneView = (TextView)findViewById(R.id.tv_phone);
        findViewById(R.id.rl_modify_pwd).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        findViewById(R.id.ll_email).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2316)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2316);
            return;
        }
        // With no current user id, initData returns early and the views and fields keep their last
        // values: null and false on the first load.
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())){
            return;
        }
        MyApplication application = MyApplication.getInstance();
        phone = application.getUserPhone();
        String email = application.getUserEmail();
        showBindInfo(email,emailView);
        showBindInfo(phone,phoneView);
        // "0" counts as unbound, the same as null or empty. emailBound is set to true or false
        // here on each load.
        emailBound = !TextUtils.isEmpty(email) && !"0".equals(email);
    }

    @Override
    protected void onResume() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2317)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2317);
            return;
        }
        super.onResume();
        // Reloading on every resume picks up a phone or email bound on a child screen.
        initData();
    }


    @Override
    public void onClick(View v) {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{v},this,patchRedirect,false,2318)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,patchRedirect,false,2318);
            return;
        }
        switch (v.getId()){
            case R.id.rl_modify_pwd:
                ActivityUtils.openActivity(this,ModifyPwdActivity.class);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_phone:
                // Uses the same unbound test as showBindInfo, so the shown text and the opened
                // screen agree. For example, phone "0" shows the hint and opens BindPhoneActivity.
                if (TextUtils.isEmpty(phone) || "0".equals(phone)){
                    ActivityUtils.openActivity(this,BindPhoneActivity.class);
                }else{
                    // The bound number is handed to the validation screen that starts a phone
                    // change.
                    ModifyBindPhoneForValidateActivity.start(this,phone);
                }
                break;
            case R.id.ll_email:
                Intent intent = new Intent(this,BindEmailActivity.class);
                intent.putExtra("hasBind",emailBound);
                startActivity(intent);
                break;
        }
    }

    /**显示邮箱、手机绑定信息*/
    private void showBindInfo(String info,TextView bindInfoView){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{info,bindInfoView},this,patchRedirect,false,2319)){
            PatchProxy.accessDispatchVoid(new Object[]{info,bindInfoView},this,patchRedirect,false,2319);
            return;
        }
        // A real value is shown as is; null, empty or "0" shows the unbind_info_hint text instead.
        if (!TextUtils.isEmpty(info) && !"0".equals(info)){
            bindInfoView.setText(info);
        }else{
            bindInfoView.setText(R.string.unbind_info_hint);
        }
    }
}
