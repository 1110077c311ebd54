/*
 * Carries a single MessageListModel.Data payload; the field is public, so it can be read or
 * written directly as well as through the accessors.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class HomeMsgModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MessageListModel.Data data;

    public MessageListModel.Data getData() {
        return data;
    }

    public void setData(MessageListModel.Data data) {
        this.data = data;
    }
}
