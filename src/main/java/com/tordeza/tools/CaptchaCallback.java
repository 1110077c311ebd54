/*
 * Handles the events of a c_2 captcha dialog for SmsCodeSender, which creates one per dialog with
 * the request type, the user id and an optional success action. Most overrides only log or do
 * nothing. e() supplies the request parameters. c(String) reads the JSON result, shows its message
 * on the sender's activity, and then calls either sender.captchaView.c() or d().
 */
package com.tordeza.tools;

import android.text.TextUtils;
import android.util.Log;

import com.tordeza.base.tools.CommUtils;
import com.geetest.gt3unbindsdk.Bind.c_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaCallback implements c_2.a_2 {

    /**
     * The activity and captchaView fields are read in c(String), so both must be set first;
     * SmsCodeSender's constructor sets them before it creates this object.
     */
    final SmsCodeSender sender;
    final int captchaType;
    final String userId;
    final Runnable onSuccess;

    CaptchaCallback(SmsCodeSender sender, int captchaType, String userId, Runnable onSuccess) {
        this.sender = sender;
        this.captchaType = captchaType;
        this.userId = userId;
        this.onSuccess = onSuccess;
    }

    @Override
    public void a() {
        Log.d("ValidateActivity", "gt3CloseDialog");
    }

    @Override
    public void b() {
        Log.d("ValidateActivity", "gt3CancelDialog");
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        Log.i("ValidateActivity", "API1请求开始");
    }

    @Override
    public void a(JSONObject result) {
    }

    @Override
    public void b(JSONObject result) {
        Log.i("ValidateActivity", "API1请求的值：" + result);
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> a1_params = new HashMap<>();
        a1_params.put("testkey", "12315");
        a1_params.put("type", captchaType + "");
        // An empty or null userId falls back to "examplecorp", the same value SmsCodeSender puts
        // in the verify URL.
        a1_params.put("user_id", (TextUtils.isEmpty(userId) ? "examplecorp" : userId));
        a1_params.put("gt_server_status", "");
        return a1_params;
    }

    @Override
    public Map<String, String> h() {
        return null;
    }

    @Override
    public void b(String gt3Result) {

    }

    @Override
    public void c(String result) {
        Log.i("ValidateActivity", result + "gt3DialogSuccessResult");
        try {
            JSONObject jsonObj = new JSONObject(result);
            // getString throws JSONException when status or responseMsg is missing, and the catch
            // below then treats the result like a failed status.
            String status = jsonObj.getString("status");
            String msg = jsonObj.getString("responseMsg");
            CommUtils.showToast(sender.activity,msg);
            if ("success".equals(status)) {
                sender.captchaView.c();
                //验证成功进入的下一步
                if(onSuccess!=null && TextUtils.equals("验证码已经发送成功",msg)){
                    // This runs only for a success status whose message exactly equals the text
                    // compared above. A success with any other message still calls c() but skips
                    // onSuccess, and a null onSuccess is skipped.
                    onSuccess.run();
                }
            } else {
                sender.captchaView.d();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sender.captchaView.d();
        }
    }

    @Override
    public void g() {
    }

    @Override
    public void d(String result) {

        sender.captchaView.a();
        Log.i("ValidateActivity", "gt3DialogOnError " + result);
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void a(String gt3result) {
        Log.i("ValidateActivity", gt3result+ "gt3GetDialogResult");
    }

    @Override
    public void a(boolean flag, String gtResult) {
        Log.i("ValidateActivity", gtResult + "自定义二次验证 gt3GetDialogResult");
    }
}
