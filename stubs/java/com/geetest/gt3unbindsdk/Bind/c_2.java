/*
 * Stand-in for the Geetest GT3 captcha "bind" utility (com.geetest.gt3unbindsdk.Bind; served by no
 * registry). The app's code names it and its listener by obfuscated names (c_2, c_2.a_2), kept here
 * because the real names are not certain. Written from the callers (activity/ValidateActivity,
 * tools/SmsCodeSender and their callbacks). The Geetest captcha service cannot be reached here, so
 * showing the captcha reports the error path to the listener (a_2.d(String)), and no dialog opens.
 * No one can solve the puzzle here; only a test may say that the person at the screen solved it
 * (setPuzzleSolved). Then the captcha runs its two calls against the app's own server, as the SDK
 * does: GET the first URL (with the listener's extra parameters) for a challenge, hand the answer to
 * a_2.b(JSONObject), POST the solved challenge (geetest_challenge, geetest_validate = md5 hex of the
 * challenge, geetest_seccode) to the second URL and hand its answer to a_2.c(String), on the main
 * thread.
 */
package com.geetest.gt3unbindsdk.Bind;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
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

    private static volatile boolean puzzleSolved;

    private String api1Url;
    private String api2Url;
    private a_2 listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Test code only: whether the person at the screen solves the puzzle (nobody can here). */
    public static void setPuzzleSolved(boolean solved) {
        puzzleSolved = solved;
    }

    public c_2(Context context) {
    }

    /** The app's first (challenge) and second (validation) URLs and the dialog language. */
    public void a(String api1Url, String api2Url, String lang) {
        this.api1Url = api1Url;
        this.api2Url = api2Url;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the captcha: reports that the captcha service is not available, unless it is solved. */
    public void a(Activity activity) {
        if (!puzzleSolved) {
            listener.d("{\"error\":\"captcha service not available\",\"api1\":" + JSONObject.quote(api1Url) + "}");
            return;
        }
        listener.d();
        final a_2 callback = listener;
        final Map<String, String> extra = callback.e();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject first = new JSONObject(http(api1Url + (api1Url.contains("?") ? "&" : "?") + form(extra), null));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.b(first);
                        }
                    });
                    String challenge = first.getString("challenge");
                    String validate = md5Hex(challenge);
                    final String second = http(api2Url, "geetest_challenge=" + challenge + "&geetest_validate=" + validate
                            + "&geetest_seccode=" + URLEncoder.encode(validate + "|jordan", "UTF-8"));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.c(second);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.d("{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}");
                        }
                    });
                }
            }
        }).start();
    }

    private static String form(Map<String, String> params) throws Exception {
        StringBuilder out = new StringBuilder();
        if (params == null) return "";
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (out.length() > 0) out.append('&');
            out.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return out.toString();
    }

    /** GET (body null) or form POST; the answer's text. */
    private static String http(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) text.write(buffer, 0, n);
            in.close();
            return text.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static String md5Hex(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        return hex.toString();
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
