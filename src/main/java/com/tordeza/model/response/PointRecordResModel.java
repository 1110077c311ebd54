/*
 * Nests a page of point records under data, where DataBean pairs the overall record count with the
 * list of InfolistBean records on this page. Every accessor only reads or writes its field, and no
 * field is checked or converted.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * One page of the user's point records, newest first, with the total number of records. mark is
 * the points of a record and mark_type whether they were gained (1) or spent (2).
 */
public class PointRecordResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts all records, so total 42 with 20 entries in infolist leaves 22 for later pages.
         */
        private int total;
        private List<InfolistBean> infolist;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<InfolistBean> getInfolist() {
            return infolist;
        }

        public void setInfolist(List<InfolistBean> infolist) {
            this.infolist = infolist;
        }

        public static class InfolistBean {
            /**
             * month and create_time stay Strings exactly as given; nothing here parses them.
             */
            private String month;
            private String title;
            private String create_time;
            private int mark;
            /**
             * An unset value reads 0, which matches neither the gained code nor the spent code.
             */
            private int mark_type;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public int getMark_type() {
                return mark_type;
            }

            public void setMark_type(int mark_type) {
                this.mark_type = mark_type;
            }
        }
    }
}
