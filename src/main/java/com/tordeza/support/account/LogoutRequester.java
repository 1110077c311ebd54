package com.tordeza.support.account;

import android.content.Context;

import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;

/**
 * Tells the server the user logged out (GET /cfgateway/logout). The local state is already gone
 * when it is sent, so the reply is only logged.
 */
public class LogoutRequester implements NetworkUtils.ResponseListener {
    private final Context context;

    public LogoutRequester(Context context) {
        this.context = context;
    }

    public void request() {
        new ApiService(context, this).logout();
    }

    @Override
    public void success(int flag, String response) {
        LogUtils.d("LogoutRequester", "logout: " + response);
    }

    @Override
    public void failure(int flag, String message) {
        LogUtils.d("LogoutRequester", "logout failed: " + message);
    }
}
