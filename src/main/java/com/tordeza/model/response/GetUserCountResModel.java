/*
 * Holds a response whose payload is one nested object with two integer counts, case_total and
 * study_count, exposed through plain getters and setters. The outer class adds only the data
 * holder to BaseModel.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class GetUserCountResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Primitive ints stay 0 if never set, so a zero count cannot be told apart from one that
         * never arrived.
         */
        private int case_total;
        private int study_count;

        public int getCase_total() {
            return case_total;
        }

        public void setCase_total(int case_total) {
            this.case_total = case_total;
        }

        public int getStudy_count() {
            return study_count;
        }

        public void setStudy_count(int study_count) {
            this.study_count = study_count;
        }
    }
}
