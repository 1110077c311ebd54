/*
 * Started service that uploads an avatar image from the file path in the "address" extra for the
 * current user. On the first failure it sends a second upload, using the avatar path stored in
 * MyApplication, and records "upload_fail" in shared preferences. Any response or failure then
 * stops the service.
 */
package com.tordeza.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.tools.ApiService;

import java.io.File;

public class UploadAvatarService extends Service implements NetworkUtils.ResponseListener {
    /**
     * Set on the first failure, so later failures only stop the service and do not retry again.
     */
    private boolean uploadFailed = false;
    private ApiService uploader;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A new ApiService is made for each start command; replies to any request still come
            // back to this same service instance.
            uploader = new ApiService(this, this);
            final Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("address")) {
                final String address = extras.getString("address");
                // A missing or empty path sends nothing, and the service stays started.
                if (!TextUtils.isEmpty(address))
                    uploader.uploadAvatar(new File(address), MyApplication.getInstance().getCurrentUserId());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void success(int requestCode, String body) {
        if (body == null) {
            stopSelf();
        } else if (requestCode == 83) {
            String result = ApiService.getRequestCode(body);
            switch (result) {
                case "0000":
                default:
                    stopSelf();
                    break;
            }
        }
    }

    @Override
    public void failure(int requestCode, String httpReason) {
        if (!uploadFailed) {
            uploadFailed = true;
            // The retry uses the avatar path held by MyApplication, not the path from the intent
            // extra.
            uploader.uploadAvatar(new File(MyApplication.getInstance().getUserAvatar()),
                    MyApplication.getInstance().getCurrentUserId());
            // Always stores true here, since the flag was set just above.
            SharedPreferencesUtils.saveBooleanParam(this, "upload_fail", uploadFailed);
        }
        stopSelf();
    }
}
