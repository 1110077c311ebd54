/*
 * Wraps one DataModel that holds three int flags and a message id string, stored and returned
 * without any checks.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * 根据topic id获取讨论话题是否浏览过、关注过、收藏过
 */
public class DiscussionHaveRefreshModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {

        /**
         * if_read, if_focus and if_related are ints, not booleans. An unset flag reads as 0, the
         * same as an explicit 0, and an unset msg_id reads as null.
         */
        private int if_read;

        private int if_focus;

        private int if_related;

        private String msg_id;

        public int getIf_read() {
            return if_read;
        }

        public void setIf_read(int if_read) {
            this.if_read = if_read;
        }

        public int getIf_focus() {
            return if_focus;
        }

        public void setIf_focus(int if_focus) {
            this.if_focus = if_focus;
        }

        public int getIf_related() {
            return if_related;
        }

        public void setIf_related(int if_related) {
            this.if_related = if_related;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

    }
}
