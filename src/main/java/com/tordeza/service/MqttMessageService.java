package com.tordeza.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.model.response.MqttModel;
import com.tordeza.tools.ApiEndpoints;
import com.tordeza.tools.MessageNotifier;
import com.hwangjr.rxbus.RxBus;

/**
 * The client is static, so it is shared by all intents and instances. A disconnect intent closes
 * whatever an earlier connect opened.
 */
public class MqttMessageService extends IntentService implements IMqttActionListener, IMqttMessageListener {
    private static MqttAsyncClient client = null;
    private String serverAddress;

    public MqttMessageService() {
        super("MqttMessageService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The broker runs on the API host (the app's address setting, SHARE_ADDRESS).
        serverAddress = ApiEndpoints.getAddress();
        // Any other action, including null, disconnects.
        if (TextUtils.equals(intent.getAction(), "ACTION_CONNECT")) {
            connect();
        } else {
            disconnect();
        }
    }

    public void connect(){
        // A new client is built only when none exists or isConnected() is false, so repeated connect intents
        // reuse it.
        if(client==null || !client.isConnected()){
            try {
                String serverUri = "tcp://" + serverAddress.replace("http://", "") + ":"+1883;
                client = new MqttAsyncClient(serverUri, "MOBILE_" + MyApplication.getInstance().getCurrentUserId(), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
                client.connect(createConnectOptions(), null, this);
            } catch (MqttException exception) {
                exception.printStackTrace();
                LogUtils.e("MqttMessageService", "MqttMessageService--链接失败！");
            }
        }
    }

    public void disconnect(){
        if(client!=null && client.isConnected()){
            try {
                client.disconnect();
                client.close();
                // Cleared only when both calls return; if either throws, the old reference is
                // kept.
                client=null;
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        LogUtils.e("MqttMessageService", "MqttMessageService--链接成功！");
        try {
            // Subscribes to the shared topic and to the per-user topic "MOBILE/<userId>", both
            // with argument 1.
            client.subscribe("MOBILE", 1, this);
            client.subscribe("MOBILE/" + MyApplication.getInstance().getCurrentUserId(), 1, this);
        } catch (MqttException exception) {
            exception.printStackTrace();
            LogUtils.e("MqttMessageService", "MqttMessageService--订阅失败！");
        }

    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        LogUtils.e("MqttMessageService", "MqttMessageService--订阅失败！");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        try {
            LogUtils.e("MqttMessageService", "MqttMessageService--messageArrived  success ---->"+message.toString());
            // A parse failure is only logged; no count update is posted.
            MqttModel model = JsonUtils.readJson2Entity(message.toString(),MqttModel.class);
            if(model != null){
                MessageNotifier.showNotification(this, model);
                RxBus.get().post("UNREAD_COUNT_ADD", "");
            }
        }catch (Exception e){
            LogUtils.e("MqttMessageService", "MqttMessageService--messageArrived  fail---->"+message.toString());
        }
    }

    private static MqttConnectOptions createConnectOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(20);
        return options;
    }
}
