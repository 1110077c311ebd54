/*
 * Stores the payload as a raw JSON string and parses a single if_can_comment integer out of it on
 * each call to getIf_can_comment.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.base.tools.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class IfCanCommentModel extends BaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
    public int getIf_can_comment() {
        // A supporting patch redirect takes over, and its Integer result is unboxed as the return
        // value.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5454)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5454);
        }
        // Starts at 0, so any parse failure below yields 0.
        int can_comment = 0;
        try {
            LogUtils.e("data",data);
            JSONObject object = new JSONObject(data);
            // Malformed text, a missing key or a non-numeric value throws JSONException, which is
            // caught and leaves 0. For data {"if_can_comment":1} the result is 1.
            can_comment = object.getInt("if_can_comment");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return can_comment;
    }
}
