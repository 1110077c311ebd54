/*
 * Stand-in for XGPushTextMessage of Tencent XG push (com.tencent.android.tpush, served by no
 * registry): a text (pass-through) message; the app reads its custom content (JSON).
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String customContent;

    public XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [customContent=" + customContent + "]";
    }
}
