/*
 * Connects the app to the push SDK and turns incoming pushes into notifications. configure sets a
 * default notification style (alarm ringtone, vibration and app icons), clears the unregistered
 * flag and registers the device under an account built from the current user id. unregister sets
 * the flag and unregisters the device. onTextMessage parses a push's custom content into an
 * MqttModel, shows it and posts an unread-count event on RxBus. The other callbacks only log the
 * result codes.
 */
package com.tordeza.service;

import android.app.Notification;
import android.content.Context;
import android.media.RingtoneManager;
import android.util.Log;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.model.response.MqttModel;
import com.tordeza.tools.MessageNotifier;
import com.hwangjr.rxbus.RxBus;
import com.tencent.android.tpush.XGCustomPushNotificationBuilder;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Static flag shared by configure, unregister and registerPush; while it is true, registerPush
     * sends nothing until configure clears it again.
     */
    public static boolean unregistered =false;

    public static void configure(Context context) {
        // Debug mode is switched on every time configure runs.
        XGPushConfig.enableDebug(context, true);
        XGCustomPushNotificationBuilder builder =new XGCustomPushNotificationBuilder();
        // The sound is the user's alarm ringtone rather than the notification one; vibration comes
        // from the default flags.
        builder.setSound(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM))
                .setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setNotificationLargeIcon(R.mipmap.message_logo_large);
        builder.setIcon(R.mipmap.message_logo);
        XGPushManager.setDefaultNotificationBuilder(context,builder);
        unregistered =false;
        // The flag was just reset, so this call registers unless unregister runs in between.
        registerPush(context);
    }

    public static synchronized void unregister(Context context) {
        unregistered =true;
        XGPushManager.unregisterPush(context);
    }

    /**
     * Both this method and unregister are static synchronized, so they lock on the class; the flag
     * check and the register call cannot interleave with an unregister.
     */
    private static synchronized void registerPush(Context context) {
        if(!unregistered) {
            // The push account is bound to the current user
            String account = "tordeza-android/" + MyApplication.getInstance().getCurrentUserId();
            XGPushManager.registerPush(context, account);
        }
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Log.d("XINGE", "onTextMessage()" + " onTextMessage()" + message.toString());
        // If the custom content is null, the toString call below throws, and the catch block logs
        // and drops the message.
        String customContent = message.getCustomContent();
        try{
            MqttModel model = JsonUtils.readJson2Entity(customContent.toString(), MqttModel.class);
            if(model != null){
                MessageNotifier.showNotification(context, model);
                // Posts to the "UNREAD_COUNT_ADD" tag with an empty payload, one post per parsed
                // message.
                RxBus.get().post("UNREAD_COUNT_ADD", "");
            }
        }catch (Exception e){
            // Any parse or display failure is logged with the whole message, and the message is
            // dropped without a retry.
            LogUtils.e("XINGE", "MqttMessageService--messageArrived  fail---->"+message.toString());
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        Log.d("XINGE", "onNotifactionShowedResult()" + "  " + notifiShowedRlt);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Log.d("XINGE", "onUnregisterResult() errorcode =" + errorCode);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // An error code of 0 means the tag operation succeeded; either text is logged and then
        // passed to show.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d("XINGE", text);
        show(context, text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d("XINGE", text);
        show(context, text);
    }
    private void show(Context context, String text) {
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        Log.d("XINGE", "onRegisterResult() errorcode =" + errorCode + "  message=" + message);
    }
}
