/*
 * Holds one page of messages as a public list of Data entries, each a plain bean whose getters and
 * setters only read or write their own field. Nothing is checked or converted: the state stays a
 * String, the type codes stay ints, and a field that is never set keeps its Java default, null or
 * 0.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import me.drakeet.multitype.Item;
import java.util.List;

/**
 * One page of the user's messages; msg_state "0" unread, "1" read.
 */
public class MessageListModel extends BaseModel {
    /**
     * Public as well as reachable through its accessors; it is null until set, and the getter
     * hands back this same list, so changes made to it show in the model.
     */
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Implements Item so an entry can be placed directly in a MultiType list adapter.
     */
    public static class Data implements Item {
        private String msg_id;
        private int msg_type;
        /**
         * Public, unlike the other fields of Data, so it can be read or written without going
         * through its accessors.
         */
        public int msg_sub_type;
        private String msg_title;
        private String msg_content;
        private String img_url;
        private String param;
        /**
         * Held as a long number rather than as a formatted string.
         */
        private long create_time;
        /**
         * A String, so a test against the read state must use equals("1"); comparing with == does
         * not compare the text.
         */
        private String msg_state;

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public int getMsg_sub_type() {
            return msg_sub_type;
        }

        public void setMsg_sub_type(int msg_sub_type) {
            this.msg_sub_type = msg_sub_type;
        }

        public String getMsg_title() {
            return msg_title;
        }

        public void setMsg_title(String msg_title) {
            this.msg_title = msg_title;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public void setMsg_content(String msg_content) {
            this.msg_content = msg_content;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getMsg_state() {
            return msg_state;
        }

        public void setMsg_state(String msg_state) {
            this.msg_state = msg_state;
        }
    }
}
