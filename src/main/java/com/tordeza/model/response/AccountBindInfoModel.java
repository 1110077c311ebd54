/*
 * Response model that extends BaseModel and keeps its payload in a nested DataBean under data. The
 * payload holds five account-binding strings, and fastjson maps each one from a capitalized JSON
 * key. The outer object only carries DataBean, and callers read the bindings through getData().
 */
package com.tordeza.model.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.tordeza.base.model.BaseModel;

public class AccountBindInfoModel extends BaseModel {

    /**
     * Stays null until setData is called, so callers must check it before reading any binding.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @JSONField(name = "EmailBind")
        private String EmailBind;
        @JSONField(name = "PhoneBind")
        private String PhoneBind;
        @JSONField(name = "QQBind")
        private String QQBind;
        @JSONField(name = "WBBind")
        private String WBBind;
        @JSONField(name = "WXBind")
        private String WXBind;

        public String getEmailBind() {
            return EmailBind;
        }

        public void setEmailBind(String EmailBind) {
            this.EmailBind = EmailBind;
        }

        public String getQQBind() {
            return QQBind;
        }

        public void setQQBind(String QQBind) {
            this.QQBind = QQBind;
        }

        public String getWBBind() {
            return WBBind;
        }

        public void setWBBind(String WBBind) {
            this.WBBind = WBBind;
        }

        public String getWXBind() {
            return WXBind;
        }

        public void setWXBind(String WXBind) {
            this.WXBind = WXBind;
        }

        public String getPhoneBind() {
            return PhoneBind;
        }

        /**
         * Unlike the other setters, the parameter here starts in lower case, so the assignment
         * needs no this prefix to reach the PhoneBind field.
         */
        public void setPhoneBind(String phoneBind) {
            PhoneBind = phoneBind;
        }
    }
}
