/*
 * Started service that reports a share action to the server. Each start command that carries a
 * "type" extra sends shareTask for the current user. The service stops itself once a non-null
 * response or a failure arrives.
 */
package com.tordeza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;

public class ShareService extends Service implements NetworkUtils.ResponseListener {
    /**
     * Created in onCreate, so it exists before any onStartCommand call uses it.
     */
    private ApiService requester;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requester = new ApiService(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("type")) {
            // The -1 default is sent when the extra is present but is not an int.
            int type = intent.getIntExtra("type", -1);
            requester.shareTask(MyApplication.getInstance().getCurrentUserId(), type);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void success(int requestCode, String body) {
        if (body != null) {
            // Request code 94 is matched against the result code parsed from the body.
            String result = ApiService.getRequestCode(body);
            switch (requestCode) {
                case 94:
                    if (result.equals("0000")) {
                    }
                    break;
                default:
                    break;
            }
            // stopSelf with no start id stops the service even if later start commands are still
            // waiting for replies.
            stopSelf();
        }
    }

    @Override
    public void failure(int requestCode, String httpReason) {
        stopSelf();
    }
}
