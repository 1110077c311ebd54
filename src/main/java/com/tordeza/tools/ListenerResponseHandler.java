package com.tordeza.tools;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * What the loopj response handlers of NetworkUtils share: the JSON answer of one request goes to
 * the NetworkUtils listener under the request code of the request's path. The handlers of requests
 * sent with headers log those headers first.
 */
abstract class ListenerResponseHandler extends JsonHttpResponseHandler {
    private final NetworkUtils utils;
    private final String path;
    private final boolean logHeaders;

    ListenerResponseHandler(NetworkUtils utils, String path, boolean logHeaders) {
        this.utils = utils;
        this.path = path;
        this.logHeaders = logHeaders;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (logHeaders) {
            utils.printHeaders(headers);
        }
        if (utils.listener != null) {
            utils.listener.onSuccess(ApiConfig.getRequestCode(path), response);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        if (utils.listener != null) {
            utils.listener.onFailure(ApiConfig.getRequestCode(path), errorResponse);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (utils.listener != null) {
            utils.listener.onFailure(ApiConfig.getRequestCode(path), null);
        }
    }
}
