/*
 * Holds a single int, discover_type, with a getter and setter; it reads 0 until set, and the
 * setter accepts any value.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

/*
 * 描述：专家列表请求Model
 */
public class SpecialistReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 找名医tab id
     */
    private int discover_type;

    public int getDiscover_type() {
        return discover_type;
    }

    public void setDiscover_type(int discover_type) {
        this.discover_type = discover_type;
    }

}
