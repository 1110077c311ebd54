package com.tordeza.net.response;

/**
 * msg_type is stored as given, and content may be null.
 */
public class PatientInitInfoModel$MsgRecordInfoModel {
        private int msg_type;
        private String content;

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getContent() {
            return content;
        }

    }
