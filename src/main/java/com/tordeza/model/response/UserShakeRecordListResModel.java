/*
 * Reads a page as data → list of ListBean, with total as a count kept apart from the list. Each
 * ListBean carries a shake_type, a detail_value text, the creation time as text and the received
 * flag. All fields are plain values with no logic.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * One page of the user's shake history; a record's type is 1 once its prize was received.
 */
public class UserShakeRecordListResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count across all pages, not the size of list; comparing it with the number of items
         * loaded so far shows whether another page exists.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int shake_type;
            private String detail_value;
            /**
             * A String as received, not a number of milliseconds; it is not converted here.
             */
            private String create_time;
            /**
             * 1 marks a received prize; the default 0 of an unset field does not.
             */
            private int type;

            public int getShake_type() {
                return shake_type;
            }

            public void setShake_type(int shake_type) {
                this.shake_type = shake_type;
            }

            public String getDetail_value() {
                return detail_value;
            }

            public void setDetail_value(String detail_value) {
                this.detail_value = detail_value;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
