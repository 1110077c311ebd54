/*
 * Creates a captcha binding from the geetest library in initActivity, giving it two endpoint
 * addresses and a ValidateCaptchaCallback built on this activity. It passes the activity to the
 * binding again in onAttachedToWindow, which relies on initActivity having already set
 * captchaBind.
 */
package com.tordeza.activity;

import com.tordeza.base.base.BaseActivity;

public class ValidateActivity extends BaseActivity{

    com.geetest.gt3unbindsdk.Bind.c_2 captchaBind;

    @Override
    protected void initActivity() {
        captchaBind = new com.geetest.gt3unbindsdk.Bind.c_2(this);
        captchaBind.a("http://www.geetest.com/demo/gt/register-slide","http://www.geetest.com/demo/gt/validate-slide",null);
        captchaBind.a(new ValidateCaptchaCallback(this));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        captchaBind.a(this);

        captchaBind.a(false);
    }

}
