/*
 * Holds a single content string and overrides toString to quote it and append BaseModel's string.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IntrospectionResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // A supporting patch redirect supplies the string instead of the local format.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5455)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5455);
        }
        // Content is wrapped in single quotes, so a null content prints as 'null'.
        return "IntrospectionResModel{" +
                "content='" + content + '\'' +
                "} " + super.toString();
    }
}
