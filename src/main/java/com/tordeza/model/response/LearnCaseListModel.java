/*
 * Holds a page of studied cases under data as a total and a list of LearnCaseModel items.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.LearnCaseModel;

import java.util.List;

/**
 * Reply to getLearnCaseList: a page of the cases the user studied, and their total.
 */
public class LearnCaseListModel extends BaseModel {
    /**
     * Its type is the nested DataModel, which inside this class hides the package's own DataModel
     * class.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        /**
         * Counts cases over all pages, not the size of list.
         */
        private int total;
        private List<LearnCaseModel> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<LearnCaseModel> getList() {
            return list;
        }

        public void setList(List<LearnCaseModel> list) {
            this.list = list;
        }
    }
}
