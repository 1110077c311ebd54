/*
 * Holds the matches as a list of InfolistBean placed directly on the model, not under a data
 * wrapper. Each bean only reads and writes its id, name and count.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * Diseases found by a disease search.
 */
public class SearchDiseaseResModel extends BaseModel {
    /**
     * Null until set; the getter returns this same list.
     */
    private List<InfolistBean> infolist;

    public List<InfolistBean> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<InfolistBean> infolist) {
        this.infolist = infolist;
    }

    /**
     * A disease whose name matches, with its number of cases.
     */
    public static class InfolistBean {
        private String diseaseId;
        private String name;
        /**
         * An unset value reads 0, the same as a disease that has no cases.
         */
        private int total;

        public String getDiseaseId() {
            return diseaseId;
        }

        public void setDiseaseId(String diseaseId) {
            this.diseaseId = diseaseId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
