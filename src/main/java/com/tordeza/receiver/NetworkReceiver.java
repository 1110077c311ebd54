/*
 * On each broadcast it receives, it asks the connectivity service for the active network and
 * stores that network's availability on the application object. When there is no active network,
 * it stores false and logs a line instead.
 */
package com.tordeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网络状态变化时更新应用的联网标志
 */

public class NetworkReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onReceive(Context context, Intent intent) {
        // When a Robust patch is loaded and supports this method, the patched code runs instead
        // and the body below is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 5799)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 5799);
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Both branches cast the application context to MyApplication, so this throws
        // ClassCastException if the app's Application is another class.
        if (info != null){
            ((MyApplication) context.getApplicationContext()).setHasNetwork(info.isAvailable());
        }else {
            ((MyApplication) context.getApplicationContext()).setHasNetwork(false);
            LogUtils.e("tag","hasNetwork--------------->false");
        }
    }
}
