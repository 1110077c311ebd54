/*
 * Wraps a DataModel payload in a BaseModel; the payload pairs an int total with a list of
 * CaseListInfoModel entries.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseListInfoModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class OrganizationCaseListModel extends BaseModel{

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
         * total is kept apart from case_list and is not derived from its size, so the two can
         * differ, for example a total of 40 alongside 10 entries in the list.
         */
        private int total;
        private List<CaseListInfoModel> case_list;


        public List<CaseListInfoModel> getCase_list() {
            return case_list;
        }

        public void setCase_list(List<CaseListInfoModel> case_list) {
            this.case_list = case_list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
