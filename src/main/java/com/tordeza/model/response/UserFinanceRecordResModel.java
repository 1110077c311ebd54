/*
 * Nests the records as data → infolist → InfolistBean, one bean per change, with no paging or
 * total fields of its own, so a page is whatever list the reply holds. To keep only points, select
 * the entries whose finance_type is 2. Read each amount together with modify_type to know which
 * way it went.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * One page of the user's finance records; finance_type 2 are points. modify_time is in
 * milliseconds, modify_value the amount and modify_type its direction.
 */
public class UserFinanceRecordResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when never set and possibly empty on a page with no records; check both before
         * iterating.
         */
        private List<InfolistBean> infolist;

        public List<InfolistBean> getInfolist() {
            return infolist;
        }

        public void setInfolist(List<InfolistBean> infolist) {
            this.infolist = infolist;
        }

        public static class InfolistBean {
            private int finance_type;
            /**
             * A long, because millisecond times pass int's maximum of 2,147,483,647 after under 25
             * days counted from zero (2^31 ms ≈ 24.8 days).
             */
            private long modify_time;
            private String title;
            /**
             * A float, so amounts with a fraction are kept; read it together with modify_type,
             * which gives the direction.
             */
            private float modify_value;
            private int modify_type;

            public int getFinance_type() {
                return finance_type;
            }

            public void setFinance_type(int finance_type) {
                this.finance_type = finance_type;
            }

            public long getModify_time() {
                return modify_time;
            }

            public void setModify_time(long modify_time) {
                this.modify_time = modify_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public float getModify_value() {
                return modify_value;
            }

            public void setModify_value(float modify_value) {
                this.modify_value = modify_value;
            }

            public int getModify_type() {
                return modify_type;
            }

            public void setModify_type(int modify_type) {
                this.modify_type = modify_type;
            }
        }
    }
}
