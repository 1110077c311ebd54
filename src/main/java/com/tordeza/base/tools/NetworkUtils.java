/*
 * get, post and form build a request with buildRequest and pass it to send, which chooses the
 * callback and enqueues it on NetworkManager with the path's flag. getByte, syncGet and syncPost
 * instead call NetworkManager's shared client directly and do their own reporting. Every request
 * is tagged with its NetworkUtils instance, which lets cancelAllRequests pick out its own calls.
 * The result callback is read when a request is sent, while the listener is read only when an
 * answer arrives.
 */
package com.tordeza.base.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tordeza.base.network.Header;
import com.tordeza.base.network.NetworkManager;
import com.tordeza.base.network.RequestParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The request helper that every Api class holds. A request goes to baseUrl + path + suffix (a null
 * suffix adds nothing), with optional query params and headers, through NetworkManager's client.
 * Its answer is reported under the flag that the constants class maps the path to (-1 when the
 * path has none): to the result callback when one is set, otherwise straight to the listener.
 * Bodies are JSON: a String is sent as it is, any other object is serialized.
 */
public class NetworkUtils {
    /**
     * Content type of every body that jsonBody makes, including the empty body sent for a null
     * object.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * May be null, in which case flagOf gives -1 for every path.
     */
    private final BaseConstant constants;
    /**
     * Lets getByte report on the main thread, even though OkHttp runs its callbacks on a
     * background thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * ListenerCallback reads this field when an answer arrives, so replacing it also redirects
     * requests already in flight. While it is null, answers are dropped.
     */
    private ResponseListener listener;
    /**
     * When set, send uses it for every later request in place of a ListenerCallback.
     */
    private NetworkManager.ResultStringCallback resultCallback;

    public NetworkUtils(Context context, BaseConstant constants) {
        this.constants = constants;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setResultCallback(NetworkManager.ResultStringCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void get(String baseUrl, String path) {
        get(baseUrl, path, null, null, null);
    }

    public void get(String baseUrl, String path, String suffix) {
        get(baseUrl, path, suffix, null, null);
    }

    public void get(String baseUrl, String path, String suffix, RequestParams params) {
        get(baseUrl, path, suffix, params, null);
    }

    /**
     * No body is passed, so the request keeps OkHttp's default GET method.
     */
    public void get(String baseUrl, String path, String suffix, RequestParams params, Header[] headers) {
        send(path, buildRequest(baseUrl, path, suffix, params, headers, null));
    }

    public void post(String baseUrl, String path, Object body) {
        post(baseUrl, path, null, body, null);
    }

    public void post(String baseUrl, String path, String suffix, Object body) {
        post(baseUrl, path, suffix, body, null);
    }

    public void post(String baseUrl, String path, String suffix, Object body, Header[] headers) {
        // jsonBody never returns null, so this is always a POST, even with a null body.
        send(path, buildRequest(baseUrl, path, suffix, null, headers, jsonBody(body)));
    }

    /**
     * Posts the multipart form that the builder holds.
     */
    public void form(String baseUrl, String path, String suffix, Header[] headers, MultipartBody.Builder builder) {
        // The built multipart body makes buildRequest set POST.
        send(path, buildRequest(baseUrl, path, suffix, null, headers, builder.build()));
    }

    /**
     * GET whose answer is read as bytes (an image) and reported to the given listener.
     */
    public void getByte(String baseUrl, String path, String suffix, final ResponseByteListener byteListener) {
        // The flag is worked out before the URL is parsed, so a bad-URL failure still carries the
        // path's flag.
        final int flag = flagOf(path);
        Request request = buildRequest(baseUrl, path, suffix, null, null, null);
        if (request == null) {
            // A bad URL is reported at once on the caller's thread. Network failures, by contrast,
            // are posted to the main thread.
            byteListener.failure(flag, "-0001");
            return;
        }
        NetworkManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Calls cancelled through cancelAllRequests report nothing.
                if (!call.isCanceled()) {
                    postByteFailure(byteListener, flag);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status gives the same "-0001" failure as a network error, and the
                    // body is not read.
                    if (!response.isSuccessful()) {
                        postByteFailure(byteListener, flag);
                        return;
                    }
                    // The whole body is read on OkHttp's thread before anything is posted, so the
                    // listener gets the full array on the main thread.
                    final byte[] bytes = response.body().bytes();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            byteListener.success(flag, bytes);
                        }
                    });
                } catch (IOException e) {
                    postByteFailure(byteListener, flag);
                } finally {
                    // Closes the response on every path, including the early return and the
                    // IOException.
                    response.close();
                }
            }
        });
    }

    /**
     * Blocking GET; returns the answer parsed as clazz, or null when there is none.
     */
    public <T> T syncGet(Class<T> clazz, String baseUrl, String path) {
        return syncGet(clazz, baseUrl, path, null);
    }

    public <T> T syncGet(Class<T> clazz, String baseUrl, String path, String suffix) {
        // This overload takes no query params or headers.
        return execute(clazz, buildRequest(baseUrl, path, suffix, null, null, null));
    }

    /**
     * Blocking POST; returns the answer parsed as clazz, or null when there is none.
     */
    public <T> T syncPost(Class<T> clazz, String baseUrl, String path, Object body) {
        return syncPost(clazz, baseUrl, path, null, body, null);
    }

    public <T> T syncPost(Class<T> clazz, String baseUrl, String path, String suffix, Object body) {
        return syncPost(clazz, baseUrl, path, suffix, body, null);
    }

    public <T> T syncPost(Class<T> clazz, String baseUrl, String path, String suffix, Object body, Header[] headers) {
        // execute blocks, so the sync methods must run off the main thread, where Android rejects
        // network I/O.
        return execute(clazz, buildRequest(baseUrl, path, suffix, null, headers, jsonBody(body)));
    }

    /**
     * Cancels the requests of this instance that are queued or running; they report nothing.
     */
    public void cancelAllRequests() {
        // Calls are matched by identity against the tag that buildRequest sets. Requests from
        // other NetworkUtils instances that share this client are left alone.
        OkHttpClient client = NetworkManager.getInstance().getClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == this) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == this) {
                call.cancel();
            }
        }
    }

    private int flagOf(String path) {
        // For example, a null constants object or a path with no mapping gives -1.
        Integer flag = constants == null ? null : constants.getFlag(path);
        return flag == null ? -1 : flag;
    }

    private Request buildRequest(String baseUrl, String path, String suffix, RequestParams params,
                                 Header[] headers, RequestBody body) {
        HttpUrl url = HttpUrl.parse(baseUrl + path + (suffix == null ? "" : suffix));
        if (url == null) {
            LogUtils.e("NetworkUtils", "bad url: " + baseUrl + path + suffix);
            return null;
        }
        if (params != null) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            // addQueryParameter percent-encodes each pair and appends it after any query already
            // written in path or suffix.
            for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            url = urlBuilder.build();
        }
        // cancelAllRequests relies on this tag.
        Request.Builder builder = new Request.Builder().url(url).tag(this);
        if (headers != null) {
            for (Header header : headers) {
                // Null headers and headers whose value is null are skipped. addHeader keeps
                // repeated names instead of replacing them.
                if (header != null && header.getValue() != null) {
                    builder.addHeader(header.getName(), header.getValue());
                }
            }
        }
        if (body != null) {
            builder.post(body);
        }
        return builder.build();
    }

    private static RequestBody jsonBody(Object body) {
        String json;
        // A null body is sent as empty text, not as "null".
        if (body == null) {
            json = "";
        } else if (body instanceof String) {
            json = (String) body;
        } else {
            json = JSON.toJSONString(body);
        }
        return RequestBody.create(JSON_TYPE, json);
    }

    private void send(String path, Request request) {
        final int flag = flagOf(path);
        // Chosen once for each request, so a later setResultCallback doesn't change where this
        // answer goes.
        NetworkManager.ResultStringCallback callback = resultCallback != null ? resultCallback : new ListenerCallback();
        if (request == null) {
            // Reported synchronously, before anything is enqueued.
            callback.onFailure(flag, new IOException("bad url"));
            return;
        }
        NetworkManager.getInstance().enqueue(flag, request, callback);
    }

    private <T> T execute(Class<T> clazz, Request request) {
        if (request == null) {
            return null;
        }
        // try-with-resources closes the response on every exit.
        try (Response response = NetworkManager.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            // A non-2xx status, an I/O error and a parse error all end as null, so callers can't
            // tell them apart.
            return JSON.parseObject(response.body().string(), clazz);
        } catch (Exception e) {
            LogUtils.e("NetworkUtils", "request failed: " + request.url() + " " + e);
            return null;
        }
    }

    private void postByteFailure(final ResponseByteListener byteListener, final int flag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Every byte failure gives the same "-0001" text.
                byteListener.failure(flag, "-0001");
            }
        });
    }

    /**
     * Used when no result callback is set: hands the body, or "-0001" on failure, to the listener.
     */
    private class ListenerCallback extends NetworkManager.ResultStringCallback {
        @Override
        public void onSuccess(int request_code, Object response) {
            // A null listener at answer time drops the result.
            if (listener != null) {
                listener.success(request_code, (String) response);
            }
        }

        @Override
        public void onFailure(int request_code, Exception e) {
            if (listener != null) {
                // The exception's detail is discarded, and only the fixed "-0001" reaches the
                // listener.
                listener.failure(request_code, "-0001");
            }
        }
    }

    /**
     * The flag comes from flagOf(path), so one listener can tell apart the answers of different
     * paths.
     */
    public interface ResponseListener {
        void success(int flag, String response);

        void failure(int flag, String message);
    }

    public interface ResponseByteListener {
        void success(int flag, byte[] response);

        void failure(int flag, String message);
    }
}
