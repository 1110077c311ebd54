/*
 * Holds a payload of major brief, id, title and raw info_data JSON text, and expands that text on
 * demand. formatData parses DataModel.info_data into MajorInfoDataModel objects with fastjson and
 * stores them for getList. setData does not trigger the parse, so callers must set the payload,
 * call formatData, and only then read getList.
 */
package com.tordeza.model.response;

import com.alibaba.fastjson.JSONArray;
import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.MajorInfoDataModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MajorInfoDetailModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataModel data;
    /**
     * Derived cache, null until formatData runs with a non-null payload and not cleared when
     * setData replaces the payload.
     */
    private List<MajorInfoDataModel> list;

    public void setData(DataModel data) {
        this.data = data;
    }

    public DataModel getData() {
        return data;
    }

    public void formatData() {
        // A supporting patch redirect replaces the local parse entirely.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5459)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5459);
            return;
        }
        // With no payload set, the guard leaves list as it was rather than resetting it.
        if(data!=null){
            // fastjson parse errors are not caught here and reach the caller.
            list= JSONArray.parseArray(data.getInfo_data(),MajorInfoDataModel.class);
        }
    }

    public List<MajorInfoDataModel> getList() {
        return list;
    }

    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String major_brief;
        private String major_id;
        private String major_title;
        /**
         * Raw JSON array text, kept as a string and turned into objects only by the outer
         * formatData.
         */
        private String info_data;

        public void setMajor_brief(String major_brief) {
            this.major_brief = major_brief;
        }

        public void setMajor_id(String major_id) {
            this.major_id = major_id;
        }

        public void setMajor_title(String major_title) {
            this.major_title = major_title;
        }

        public void setInfo_data(String info_data) {
            this.info_data = info_data;
        }

        public String getMajor_brief() {
            return major_brief;
        }

        public String getMajor_id() {
            return major_id;
        }

        public String getMajor_title() {
            return major_title;
        }

        public String getInfo_data() {
            return info_data;
        }
    }
}
