/*
 * Receives events from a captcha SDK for the validate activity and turns the outcome into the
 * activity's result. Most callbacks only log or do nothing. The success-result callback parses the
 * JSON answer and finishes the activity with RESULT_OK when its status is "success", and with
 * RESULT_CANCELED otherwise, including when the JSON cannot be read. Before finishing it calls a
 * different captchaBind method on the success path than on the failure path.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateCaptchaCallback implements com.geetest.gt3unbindsdk.Bind.c_2.a_2 {
    final ValidateActivity activity;

    ValidateCaptchaCallback(ValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject url) {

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
    public void b(JSONObject jsonObject) {
        Log.i("ValidateActivity", "API1请求的值：" + jsonObject);
    }

    /**
     * Returns a fresh map holding one fixed entry each time it is called.
     */
    @Override
    public Map<String, String> e() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("testkey", "12315");
        return hashMap;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void g() {
    }

    @Override
    public void a(String result) {
        Log.i("ValidateActivity", result + "gt3GetDialogResult");

    }

    @Override
    public void a(boolean status, String result) {
        Log.i("ValidateActivity", result + "自定义二次验证 gt3GetDialogResult");
    }

    @Override
    public void b(String result) {

    }

    @Override
    public Map<String, String> h() {
        return null;
    }

    /**
     * The result must be a JSON object with a "status" key; unparsable text or a missing key
     * throws JSONException and takes the cancel path.
     */
    @Override
    public void c(String result) {
        Log.i("ValidateActivity", result + "gt3DialogSuccessResult");
        try {
            JSONObject jsonObject = new JSONObject(result);
            String message = jsonObject.getString("status");
            if ("success".equals(message)) {
                activity.captchaBind.c();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.captchaBind.d();
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.captchaBind.d();
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    @Override
    public void d(String error) {
        // Here the activity is neither finished nor given a result; captchaBind.a() runs and then
        // the error is logged.
        activity.captchaBind.a();
        Log.i("ValidateActivity", "gt3DialogOnError " + error);
    }


}
