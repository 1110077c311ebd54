/*
 * Wraps an HisExamDataListModel payload that pairs an int total with a list of HisExamDataModel
 * entries.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.HisExamDataModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HisExamQuestionDataResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HisExamDataListModel data;

    public void setData(HisExamDataListModel data) {
        this.data = data;
    }

    public HisExamDataListModel getData() {
        return data;
    }

    public static class HisExamDataListModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * total is stored as sent and not derived from the list size, so the two can differ, for
         * example a total of 40 with a list of 10.
         */
        private int total;
        private List<HisExamDataModel> list;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<HisExamDataModel> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public List<HisExamDataModel> getList() {
            return list;
        }
    }
}
