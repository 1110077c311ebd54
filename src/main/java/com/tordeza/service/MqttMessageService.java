package com.tordeza.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import b.b.a.a.a.c_2;
import b.b.a.a.a.f;
import b.b.a.a.a.g;
import b.b.a.a.a.h;
import b.b.a.a.a.n;
import b.b.a.a.a.p;
import b.b.a.a.a.q;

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
public class MqttMessageService extends IntentService implements c_2, f {
    private static h client = null;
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
        serverAddress = ApiEndpoints.getAddress();
        // The first host is kept and the second is swapped for another one. Any other address is
        // replaced entirely. indexOf > 0 ignores a match at position 0.
        if(serverAddress.indexOf("192.168.0.122")>0){
            // do nothing
        }else if(serverAddress.indexOf("203.0.113.28")>0){
            serverAddress = serverAddress.replace("203.0.113.28", "203.0.113.25");
        }else{
            serverAddress = serverAddress.replace(serverAddress, "203.0.113.157");
        }
        // Any other action, including null, disconnects.
        if (TextUtils.equals(intent.getAction(), "ACTION_CONNECT")) {
            connect();
        } else {
            disconnect();
        }
    }

    public void connect(){
        // A new client is built only when none exists or d() is false, so repeated connect intents
        // reuse it.
        if(client==null || !client.d()){
            try {
                String e = "tcp://" + serverAddress.replace("http://", "") + ":"+1883;
                client = new h(e, "MOBILE_" + MyApplication.getInstance().getUserId(), new b.b.a.a.a.c.a_2());
                client.a(createConnectOptions(), null, this);
            } catch (p exception) {
                exception.printStackTrace();
                LogUtils.e("MqttMessageService", "MqttMessageService--链接失败！");
            }
        }
    }

    public void disconnect(){
        if(client!=null && client.d()){
            try {
                client.c();
                client.e();
                // Cleared only when both calls return; if either throws, the old reference is
                // kept.
                client=null;
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    @Override
    public void a(g asyncActionToken) {
        LogUtils.e("MqttMessageService", "MqttMessageService--链接成功！");
        try {
            // Subscribes to the shared topic and to the per-user topic "MOBILE/<userId>", both
            // with argument 1.
            client.a("MOBILE", 1, this);
            client.a("MOBILE/" + MyApplication.getInstance().getUserId(), 1, this);
        } catch (p exception) {
            exception.printStackTrace();
            LogUtils.e("MqttMessageService", "MqttMessageService--订阅失败！");
        }

    }

    @Override
    public void a(g asyncActionToken, Throwable exception) {
        LogUtils.e("MqttMessageService", "MqttMessageService--订阅失败！");
    }

    @Override
    public void a(String topic, q message) {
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

    private static n createConnectOptions() {
        n options = new n();
        options.b(true);
        options.a(true);
        options.b(10);
        options.a(20);
        return options;
    }
}
