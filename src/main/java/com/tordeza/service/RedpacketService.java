package com.tordeza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started once a user has registered and logged in; status is 1 while it runs and 0 once it has
 * stopped or the main screen has exited.
 */
public class RedpacketService extends Service {
    public static int status;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        status = 1;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        status = 0;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
