/*
 * Stand-in for XGPushBaseReceiver of Tencent XG push (com.tencent.android.tpush, served by no
 * registry), written from the app's receiver (service/MessageReceiver). The app registers its
 * subclass in the manifest for the two actions below. XGPushManager's stand-in answers register and
 * unregister through a FEEDBACK broadcast; a PUSH_MESSAGE broadcast carries a text message
 * ("custom_content" extra). onReceive hands each to the subclass's callback.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    static final String EXTRA_OPERATION = "operation";
    static final String EXTRA_ERROR_CODE = "errorCode";
    static final int OPERATION_REGISTER = 1;
    static final int OPERATION_UNREGISTER = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("custom_content")));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
            int operation = intent.getIntExtra(EXTRA_OPERATION, 0);
            if (operation == OPERATION_REGISTER) {
                onRegisterResult(context, errorCode,
                        new XGPushRegisterResult(intent.getStringExtra("account"), intent.getStringExtra("token")));
            } else if (operation == OPERATION_UNREGISTER) {
                onUnregisterResult(context, errorCode);
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
