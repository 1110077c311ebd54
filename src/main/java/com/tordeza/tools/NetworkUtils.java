/*
 * Sends the app's HTTP requests through one AsyncHttpClient with a 30-second timeout, offering
 * JSON-body posts, form-parameter posts, GET requests and a raw-entity post. Every request method
 * first calls checkNetwork with the request path. When the application reports no network, nothing
 * is sent, a toast is shown and the listener gets onFailure with the request code mapped from that
 * path. Otherwise the URL is baseUrl + path + query, with a null query treated as empty, and a
 * response handler built from this instance and the path receives the result.
 */
package com.tordeza.tools;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class NetworkUtils {
    private static final String TAG = NetworkUtils.class.getSimpleName();
    /**
     * One client per instance, so addHeader and cancelAllRequests only act on requests sent
     * through this object.
     */
    private AsyncHttpClient client = new AsyncHttpClient();
    private Context context;
    /**
     * May be null; an offline check then reports the failure only through the toast.
     */
    ResponseListener listener;

    public NetworkUtils(Context context) {
        this.context = context;
        // The library takes the timeout in milliseconds, so 30000 is 30 seconds.
        this.client.setTimeout(30000);
    }

    public void setListener(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    private boolean checkNetwork(String path) {
        boolean isConnected = ((MyApplication) this.context.getApplicationContext()).isHasNetwork();
        if (!isConnected) {
            CommonUtils.showToast(this.context.getApplicationContext(), R.string.error_network);
            if (this.listener != null) {
                this.listener.onFailure(ApiConfig.getRequestCode(path), null);
            }
        }
        // Callers send nothing when this returns false, so no response handler runs for that path.
        return isConnected;
    }

    public void post(String baseUrl, String path, Object o) {
        if (checkNetwork(path)) {
            String jsonParams = JsonUtils.toJson(o);
            // When the object serialises to null or an empty string, nothing is sent and the
            // listener is not called.
            if (!TextUtils.isEmpty(jsonParams)) {
                this.client.post(this.context, baseUrl + path, new cz.msebera.android.httpclient.entity.StringEntity(jsonParams, "UTF-8"), "application/json", new JsonPostResponseHandler(this, path));
            }
        }
    }

    /**
     * Like the object post, but with per-request headers and an optional query appended after the
     * path; for example path "user/list" with query "?page=2" gives baseUrl + "user/list?page=2".
     */
    public void post(String baseUrl, String path, String query, Object o, Header[] headers) {
        if (checkNetwork(path)) {
            String jsonParams = JsonUtils.toJson(o);
            if (!TextUtils.isEmpty(jsonParams)) {
                cz.msebera.android.httpclient.entity.StringEntity entity = new cz.msebera.android.httpclient.entity.StringEntity(jsonParams, "UTF-8");
                StringBuilder append = new StringBuilder().append(baseUrl).append(path);
                if (query == null) {
                    query = "";
                }
                this.client.post(this.context, append.append(query).toString(), headers, entity, "application/json", new JsonHeaderPostResponseHandler(this, path));
            }
        }
    }

    public void post(String baseUrl, String path, String query, String jsonParams, Header[] headers) {
        if (checkNetwork(path)) {
            // The JSON string is sent as given, with no empty check, so an empty string posts an
            // empty body.
            cz.msebera.android.httpclient.entity.StringEntity entity = new cz.msebera.android.httpclient.entity.StringEntity(jsonParams, "UTF-8");
            StringBuilder append = new StringBuilder().append(baseUrl).append(path);
            if (query == null) {
                query = "";
            }
            this.client.post(this.context, append.append(query).toString(), headers, entity, "application/json", new StringHeaderPostResponseHandler(this, path));
        }
    }

    public void post(String baseUrl, String path, String query, String jsonString) {
        if (checkNetwork(path)) {
            cz.msebera.android.httpclient.entity.StringEntity entity = new cz.msebera.android.httpclient.entity.StringEntity(jsonString, "UTF-8");
            StringBuilder append = new StringBuilder().append(baseUrl).append(path);
            if (query == null) {
                query = "";
            }
            this.client.post(this.context, append.append(query).toString(), entity, "application/json", new StringPostResponseHandler(this, path));
        }
    }

    public void post(String baseUrl, String path, RequestParams params) {
        if (checkNetwork(path)) {
            // The parameters are encoded by RequestParams rather than as JSON, and this call
            // passes no Context.
            this.client.post(baseUrl + path, params, new ParamsPostResponseHandler(this, path));
        }
    }

    public void get(String baseUrl, String path, String query, RequestParams params) {
        if (checkNetwork(path)) {
            StringBuilder append = new StringBuilder().append(baseUrl).append(path);
            if (query == null) {
                query = "";
            }
            this.client.get(this.context, append.append(query).toString(), params, new GetResponseHandler(this, path));
        }
    }

    public void get(String baseUrl, String path, String query, RequestParams params, Header[] headers) {
        if (checkNetwork(path)) {
            StringBuilder append = new StringBuilder().append(baseUrl).append(path);
            if (query == null) {
                query = "";
            }
            this.client.get(this.context, append.append(query).toString(), headers, params, new HeaderGetResponseHandler(this, path));
        }
    }

    /**
     * The header is stored on the shared client, so it goes out with every later request from this
     * instance.
     */
    public void addHeader(String name, String value) {
        this.client.addHeader(name, value);
    }

    /**
     * Logs each header's name and value at error level under the literal tag "TAG"; null or empty
     * arrays log nothing.
     */
    final void printHeaders(Header[] headers) {
        if (headers != null && headers.length > 0) {
            for (int i = 0; i < headers.length; i++) {
                Log.e("TAG", "header info : " + headers[i].getName() + "<---->" + headers[i].getValue());
            }
        }
    }

    /**
     * Posts a caller-built entity unchanged, still passing application/json as the content type
     * whatever the entity holds.
     */
    public void form(String baseUrl, String path, String query, Header[] headers, HttpEntity key) {
        if (checkNetwork(path)) {
            StringBuilder append = new StringBuilder().append(baseUrl).append(path);
            if (query == null) {
                query = "";
            }
            this.client.post(this.context, append.append(query).toString(), headers, key, "application/json", new FormResponseHandler(this, path));
        }
    }

    /**
     * Passing true lets requests that are already running be interrupted, not only queued ones.
     */
    public void cancelAllRequests() {
        this.client.cancelAllRequests(true);
    }
}
