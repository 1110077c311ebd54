/*
 * Holds the text of one message's detailed content, with a getter and setter.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取消息详细内容实体类
 */
public class MessageContentModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String msg_content;

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
