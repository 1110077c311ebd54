/*
 * Stand-in for XGPushManager of Tencent XG push (com.tencent.android.tpush, served by no registry),
 * written from the app's callers. There is no XG push service here: registerPush binds the account
 * to this install's token locally and unregisterPush drops it; each answers with a FEEDBACK
 * broadcast to the app's own XGPushBaseReceiver (registered in the manifest), as the service would.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "xg_push_stand_in";
    static XGCustomPushNotificationBuilder defaultBuilder;

    public static void setDefaultNotificationBuilder(Context context, XGCustomPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void registerPush(Context context, String account) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString("token", token).putString("account", account).apply();
        if (XGPushConfig.debug) {
            Log.d("XGPush", "register account " + account + " token " + token);
        }
        context.sendBroadcast(feedback(context, XGPushBaseReceiver.OPERATION_REGISTER)
                .putExtra("account", account).putExtra("token", token));
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("account").apply();
        if (XGPushConfig.debug) {
            Log.d("XGPush", "unregister");
        }
        context.sendBroadcast(feedback(context, XGPushBaseReceiver.OPERATION_UNREGISTER));
    }

    private static Intent feedback(Context context, int operation) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_OPERATION, operation)
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0);
    }
}
