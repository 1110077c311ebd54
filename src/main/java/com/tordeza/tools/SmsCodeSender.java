/*
 * Opens a captcha dialog before a verification code is sent to a phone. Each showCaptchaDialog
 * call builds a new sender, whose constructor sets up a c_2 with the start and verify URLs and a
 * CaptchaCallback. show() then calls captchaView.a(activity) and a(false).
 */
package com.tordeza.tools;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.geetest.gt3unbindsdk.Bind.c_2;

public class SmsCodeSender {

    Activity activity;
    c_2 captchaView;
    /**
     * Both URLs are built only once, when the class loads, from ApiEndpoints.getAddress().
     */
    private static final String captchaUrl = ApiEndpoints.getAddress() + "/cfgateway/StartCaptchaServlet";
    private static final String verifyUrl = ApiEndpoints.getAddress() + "/cfgateway/VerifyLoginServletForSendPhoneVcode";

    public static void showCaptchaDialog(Activity activity,int type,String userId,String phoneNo,Runnable onSuccess,boolean proxy){
        new SmsCodeSender(activity,type,userId,phoneNo,onSuccess,proxy).show();
    }

    public static void showCaptchaDialog(Activity activity,int type,String userId,String phoneNo,Runnable onSuccess){
        new SmsCodeSender(activity,type,userId,phoneNo,onSuccess,false).show();
    }

    private void show(){
        captchaView.a(activity);
        captchaView.a(false);
    }

    private SmsCodeSender(Activity activity,int type,String userId,String phoneNo,Runnable onSuccess,boolean proxy) {
        this.activity = activity;
        captchaView = new c_2(activity);
        // For example, type 2, an empty userId and phone "+86 138" give
        // ...?type=2&user_id=examplecorp&phone_no=%2B86%20138.
        String verify_url = verifyUrl + "?type=" + type + "&user_id=" + (TextUtils.isEmpty(userId) ? "examplecorp" : userId) +
                "&phone_no="+Uri.encode(phoneNo);
        captchaView.a(captchaUrl, verify_url,null);
        captchaView.a(new CaptchaCallback(this, type, userId, onSuccess));
    }
}
