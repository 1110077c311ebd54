/*
 * Holds the action's outcome two levels deep: data carries a DataModel, and that carries the list
 * of PatientFlowInfoItemModel records. Both data and the list are null until their setters run, so
 * callers check both before reading.
 */
package com.tordeza.clinic.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * Answer of disposePatient(Batch) and diagPatient: the flow records the action produced.
 */
public class DisposePatientModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        private List<PatientFlowInfoItemModel> patient_flowinfo_list;

        public List<PatientFlowInfoItemModel> getPatient_flowinfo_list() {
            return patient_flowinfo_list;
        }

        public void setPatient_flowinfo_list(List<PatientFlowInfoItemModel> patient_flowinfo_list) {
            this.patient_flowinfo_list = patient_flowinfo_list;
        }
    }
}
