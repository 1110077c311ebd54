/*
 * Holds a list of InfoListModel entries, each carrying a String id, a name, a specialty_url and
 * its own list of CaseDiseaseModel entries, wrapped in a type extending BaseModel.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseDiseaseModel;

import java.util.List;

/**
 * 科系对应疾病列表
 */
public class SpecialtyDiseaseListModel extends BaseModel {

    private List<InfoListModel> infolist;

    public void setInfolist(List<InfoListModel> infolist) {
        this.infolist = infolist;
    }

    public List<InfoListModel> getInfolist() {
        return infolist;
    }

    /**
     * Plain holder: accessors store and return fields unchanged, lists are shared rather than
     * copied, and any field never set reads as null. The id is a String, so matching ids takes
     * equals rather than ==.
     */
    public static class InfoListModel {
        private String id;
        private String name;
        private String specialty_url;
        private List<CaseDiseaseModel> disease;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDisease(List<CaseDiseaseModel> disease) {
            this.disease = disease;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSpecialty_url() {
            return specialty_url;
        }

        public void setSpecialty_url(String specialty_url) {
            this.specialty_url = specialty_url;
        }

        public List<CaseDiseaseModel> getDisease() {
            return disease;
        }
    }
}
