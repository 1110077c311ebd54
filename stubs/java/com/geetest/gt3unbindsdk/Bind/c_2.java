/*
 * Stand-in for the Geetest GT3 captcha "bind" utility (com.geetest.gt3unbindsdk.Bind; served by no
 * registry). The app's code names it and its listener by obfuscated names (c_2, c_2.a_2), kept here
 * because the real names are not certain. Written from the callers (activity/ValidateActivity,
 * tools/SmsCodeSender and their callbacks). The Geetest captcha service cannot be reached here, so
 * showing the captcha reports the error path to the listener (a_2.d(String)), and no dialog opens.
 */
package com.geetest.gt3unbindsdk.Bind;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class c_2 {

    /** The captcha listener; the notes give the meaning the callers' logs name. */
    public interface a_2 {
        void a();                        // dialog closed

        void b();                        // dialog cancelled

        void c();

        void d();                        // API1 request started

        void a(JSONObject result);

        void b(JSONObject result);       // API1 result

        Map<String, String> e();         // extra API1 parameters

        boolean f();                     // true: the app does the second validation itself

        void g();

        void a(String result);           // dialog result

        void a(boolean status, String result);

        void b(String result);

        Map<String, String> h();

        void c(String result);           // API2 result, JSON with "status"

        void d(String error);            // error
    }

    private String api1Url;
    private a_2 listener;

    public c_2(Context context) {
    }

    /** The app's first (challenge) and second (validation) URLs and the dialog language. */
    public void a(String api1Url, String api2Url, String lang) {
        this.api1Url = api1Url;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the captcha: reports that the captcha service is not available. */
    public void a(Activity activity) {
        listener.d("{\"error\":\"captcha service not available\",\"api1\":" + JSONObject.quote(api1Url) + "}");
    }

    /** Whether a touch outside closes the dialog; no dialog opens here. */
    public void a(boolean touchOutside) {
    }

    /** Closes the dialog after an error; none is open. */
    public void a() {
    }

    /** Marks the dialog as passed; none is open. */
    public void c() {
    }

    /** Marks the dialog as failed; none is open. */
    public void d() {
    }
}
