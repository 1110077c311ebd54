package com.tordeza.model.response;

/**
 * One pushed message (MQTT or push): its id, title and body, what it opens (type 1 an app screen
 * chosen by sub_type and param, type 2 a web page at content_url).
 */
public class MqttModel {
    private String msg_id;
    public String title;
    public String body;
    public String type;
    public String sub_type;
    public String param;
    public String content_url;

    public String getMsgId() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
