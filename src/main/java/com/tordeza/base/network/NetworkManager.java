package com.tordeza.base.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient of the process. config() replaces it with a client built from the
 * given configuration; until then a plain client is used. Asynchronous results are delivered on
 * the main thread to a ResultStringCallback, tagged with the caller's request code.
 */
public class NetworkManager {
    private static NetworkManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    private NetworkManager() {
    }

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public synchronized void config(NetworkManagerConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final String userAgent = configuration.userAgent;
        if (userAgent != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
                }
            });
        }
        for (Interceptor interceptor : configuration.interceptors) {
            builder.addInterceptor(interceptor);
        }
        if (configuration.cookieJar != null) {
            builder.cookieJar(configuration.cookieJar);
        }
        client = builder.build();
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Sends the request and reports the body of a 2xx answer to onSuccess, anything else (no
     * answer, another status) to onFailure. A cancelled call reports nothing.
     */
    public Call enqueue(final int requestCode, Request request, final ResultStringCallback callback) {
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverFailure(requestCode, e, callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverFailure(requestCode, new IOException("HTTP " + response.code()), callback);
                        return;
                    }
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(requestCode, body);
                        }
                    });
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        deliverFailure(requestCode, e, callback);
                    }
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }

    private void deliverFailure(final int requestCode, final Exception e, final ResultStringCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(requestCode, e);
            }
        });
    }

    /**
     * Receives the answer of one request: the body text on success, the cause on failure.
     */
    public abstract static class ResultStringCallback {
        public abstract void onSuccess(int request_code, Object response);

        public abstract void onFailure(int request_code, Exception e);
    }
}
