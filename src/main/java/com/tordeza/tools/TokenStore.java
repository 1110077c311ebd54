/*
 * Signs OkHttp requests and logs the user out when the server refuses the token in use. intercept
 * splits the URL into host, path and query and rebuilds it through assembleSignedUrl with an MD5
 * sign, a timestamp and the token. URLs containing an authFreePaths entry are sent unchanged. For
 * other calls it buffers a text body, and handleAuthError calls logout when the message field
 * holds one of four codes. The token lives in a static field backed by shared preferences, through
 * saveToken and getToken.
 */
package com.tordeza.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tordeza.activity.LoginActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.AtyContainer;
import com.tordeza.base.model.BaseModel;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.service.MessageReceiver;
import com.tordeza.service.MqttMessageService;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class TokenStore  implements Interceptor {
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    /**
     * isAuthFreeUrl matches these against the whole URL string, including the host and the query,
     * not only the path.
     */
    private static final String[] authFreePaths ={
            "/cfgateway/access/login",
            "/cfgateway/login",
            "/cfgateway/logout"
    };

    Context context = MyApplication.getInstance();



    private TokenStore() {
    }

    private  static TokenStore instance = null;

    public static TokenStore getInstance(){
        if (instance==null) {
            instance = new TokenStore();
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String urlString = request.url().toString();

        // first '/' after the scheme and host
        int prefixIndex = urlString.indexOf("/", 9);
        int suffixIndex = 0;
        if(urlString.lastIndexOf("?")==-1){
            suffixIndex = urlString.length();
        }else{
            suffixIndex = urlString.lastIndexOf("?");
        }

        // The token is read before the call is sent, so the check after the response can tell
        // whether it changed while the call was in flight.
        String sentToken = getToken();
        String newUrl = assembleSignedUrl(urlString.substring(0, prefixIndex), urlString.substring(prefixIndex, suffixIndex), urlString.substring(suffixIndex));
        if(isAuthFreeUrl(urlString)){
            return chain.proceed(request);
        }else {
            Response response = chain.proceed(request.newBuilder().removeHeader("Accept-Encoding").url(newUrl).build()).newBuilder().build();
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();

            if (HttpHeaders.hasBody(response)) {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8_CHARSET;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8_CHARSET);
                    } catch (UnsupportedCharsetException e) {
                        return response;
                    }
                }

                if (!isPlainText(buffer)) {
                    return response;
                }
                if (contentLength != 0) {
                    // Reading from a clone keeps the buffered body whole for whoever reads the
                    // returned response. contentLength is -1 when it is unknown, and that case
                    // still reaches this line.
                    String responseBodyStr = buffer.clone().readString(charset);
                    // Only a refusal of the token still in use logs out: the answers to calls sent
                    // before that logout, or after it without a token, log out no more.
                    synchronized (TokenStore.class) {
                        // The class lock makes the compare and the logout one step. Once one
                        // refused response logs out, getToken no longer matches the sent token, so
                        // a second refused response for it does nothing.
                        if (!TextUtils.isEmpty(sentToken) && TextUtils.equals(sentToken, getToken())) {
                            handleAuthError(responseBodyStr);
                        }
                    }
                }
                return response;
            }

            return response;
        }

    }

    public static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Checks at most 16 code points from the first 64 bytes. For example, a JSON body
            // starting with '{' passes, a NUL byte fails, and an empty buffer passes because the
            // loop stops at once.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public boolean handleAuthError(String responseStr) {
         try {
             BaseModel baseModel= JSON.parseObject(responseStr, BaseModel.class);
             // The four codes are compared with the message field. Any parse failure or null model
             // is caught, and the method returns false without logging out.
             if (TextUtils.equals(baseModel.getMessage(),"0001")||TextUtils.equals(baseModel.getMessage(),"0002")||
                     TextUtils.equals(baseModel.getMessage(),"0003")||TextUtils.equals(baseModel.getMessage(),"0004")) {
                 logout();
                 // ResponseCode.getMsg turns the code into the toast text. showToast posts it to
                 // the main Looper because intercept runs on whatever thread OkHttp uses for the
                 // call.
                 showToast(ResponseCode.getMsg(baseModel.getMessage()));
                 return true;
             }
         }catch (Exception e){
             e.printStackTrace();
         }
        return false;
    }



    public void logout(){
        AppHelper.logout(context);
        ACache.get(context).clear();
        // Clears both the cached and the stored token, so getToken returns empty afterwards and
        // later responses can no longer pass the token check in intercept.
        TokenStore.saveToken(null);
        Intent stopIntent = new Intent(context, MqttMessageService.class);
        stopIntent.setAction("ACTION_CLOSE");
        context.startService(stopIntent);
        MessageReceiver.unregister(MyApplication.getInstance());
        MyApplication.getInstance().saveLoginInfo((ThirdLoginByResModel.DataBean) null);
        AtyContainer.getInstance().finishAllActivity();
        MyApplication.getInstance().stopService(new Intent(MyApplication.getInstance(), MqttMessageService.class));
        Intent intent = new Intent(this.context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("toMain", true);
        this.context.startActivity(intent);
    }


    private boolean isAuthFreeUrl(String url) {
        for (String path : authFreePaths) {
            // A full URL starts with its scheme, so a match can never sit at index 0; the > 0 test
            // is true for any real match.
            if (url.indexOf(path) > 0) {
                return true;
            }
        }
        return false;
    }

    private void showToast(final String message){
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, message));
    }


    /**
     * Empty means not loaded, and getToken then reloads from shared preferences. After logout,
     * each call therefore reads the preferences again.
     */
    private static String token = "";

    public static void saveToken(String m) {
        SharedPreferencesUtils.saveParam(MyApplication.getInstance(), "share_key_token", null != m ? m : "");
        token = TextUtils.isEmpty(m) ? "" : m;
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = SharedPreferencesUtils.getParam(MyApplication.getInstance(), "share_key_token");
        }
        return token;
    }

    public static String buildSignedUrl(String urlString){

        // first '/' after the scheme and host
        int prefixIndex = urlString.indexOf("/", 9);
        int suffixIndex = 0;
        if(urlString.lastIndexOf("?")==-1){
            suffixIndex = urlString.length();
        }else{
            suffixIndex = urlString.lastIndexOf("?");
        }

        String newUrl = assembleSignedUrl(urlString.substring(0, prefixIndex), urlString.substring(prefixIndex, suffixIndex), urlString.substring(suffixIndex));
        return  newUrl;
    }

    public static String assembleSignedUrl(String host, String path, String params) {

        String p_path = path;
        if (path.endsWith("/")) {
            p_path = path.substring(0, path.length() - 1);
        }

        long t = System.currentTimeMillis();
        // The sign covers the prefix, the timestamp in hex and the path with /cfgateway, but not
        // the query or the token. For example, t = 255 adds "ff", and path "/user/" is signed as
        // "/cfgateway/user".
        String signStr = "YOUR_SIGN_SALT" + Long.toHexString(t) + "/cfgateway" + p_path;
        LogUtils.d("TokenInterceptor","signPath = /cfgateway"+p_path);
        String md5Sign = md5Hex(signStr);

        String url = "";
        url += host;
        url += "/cfgateway";
        url += p_path;
        url += String.format("?sign=%s", md5Sign);
        url += String.format("&device_type=%d",1);
        url += String.format("&t=%d", t);
        url += String.format("&token=%s",  getToken());
        if(!TextUtils.isEmpty(params)){
            // The original query's '?' becomes '&' so it follows the added parameters; for
            // example, ?id=5 yields ...&token=abc&id=5.
            url += params.replace("?","&");
        }

        return url;
    }

    public static final String md5Hex(String src) {
        try {
            final char[] hexs = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            byte[] btInput = src.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");

            mdInst.update(btInput);

            byte[] md = mdInst.digest();

            int j = md.length;

            char valStr[] = new char[j * 2];

            int k = 0;
            for (int i = 0; i < j; i++) {

                byte byte0 = md[i];

                // byte0 is sign-extended to int, so the mask keeps only the high nibble. For
                // example, 0xAB gives 'a' then 'b', and the 16-byte digest becomes 32 lowercase
                // hex characters.
                valStr[k++] = hexs[byte0 >>> 4 & 0xf];

                valStr[k++] = hexs[byte0 & 0xf];

            }
            return new String(valStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
