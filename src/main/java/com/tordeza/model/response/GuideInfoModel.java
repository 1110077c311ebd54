/*
 * Keeps the payload as raw JSON text and parses it on demand. setData stores the string,
 * formatData turns it into MajorInfoDataModel objects with fastjson, and getList returns the
 * parsed result.
 */
package com.tordeza.model.response;

import com.alibaba.fastjson.JSONArray;
import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.MajorInfoDataModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GuideInfoModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String data;

    /**
     * Null until formatData runs, and not refreshed by a later setData until formatData is called
     * again.
     */
    private List<MajorInfoDataModel> list;


    public void setData(String data) {
        this.data = data;
    }


    public String getData() {
        return data;
    }

    public void formatData() {
        // When a patch redirect is installed and supports this call, PatchProxy handles it and the
        // local parse is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5452)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5452);
            return;
        }
        // Parse errors are not caught here; each successful call replaces the previous list.
        list= JSONArray.parseArray(data,MajorInfoDataModel.class);
    }

    public List<MajorInfoDataModel> getList() {
        return list;
    }
}
