/*
 * Wraps a DataModel whose lab_info_list holds ReportItemModel rows in the order they were set.
 * Both data and the list stay null until set, so readers check both for null before iterating.
 */
package com.tordeza.clinic.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * Answer of checkLabInfo: the rows of one lab report in data.lab_info_list.
 */
public class ReportModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        private List<ReportItemModel> lab_info_list;

        public List<ReportItemModel> getLab_info_list() {
            return lab_info_list;
        }

        public void setLab_info_list(List<ReportItemModel> lab_info_list) {
            this.lab_info_list = lab_info_list;
        }
    }
}
