/*
 * Response model for the abnormal-times request: BaseModel plus a data object with two counters,
 * which PreventCheatBusiness fills through JsonUtils and hands to its listener.
 */
package com.tordeza.base.ExamPreventCheat;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class AddAbnormalTimesResModel extends BaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * data : {"abnormal_times_total":"2","abnormal_times":1}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names match the keys in the sample response above; the sample gives the total as a
     * quoted string while the field here is an int.
     */
    public static class DataBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * abnormal_times_total : 2
         * abnormal_times : 1
         */

        private int abnormal_times_total;
        private int abnormal_times;

        public int getAbnormal_times_total() {
            return abnormal_times_total;
        }

        public void setAbnormal_times_total(int abnormal_times_total) {
            this.abnormal_times_total = abnormal_times_total;
        }

        public int getAbnormal_times() {
            return abnormal_times;
        }

        public void setAbnormal_times(int abnormal_times) {
            this.abnormal_times = abnormal_times;
        }
    }
}
