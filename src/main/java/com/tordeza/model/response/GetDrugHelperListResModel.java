/*
 * Holds a page of drug help articles as a list of id and name pairs, with plain accessors that do
 * no checking.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * A page of drug help articles.
 */
public class GetDrugHelperListResModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One drug help article.
     */
    public static class DataBean {
        /**
         * Id of one article, kept as a string beside the drug name; the two travel together in
         * each item.
         */
        private String drug_helper_id;
        private String drug_name;

        public String getDrug_helper_id() {
            return drug_helper_id;
        }

        public void setDrug_helper_id(String drug_helper_id) {
            this.drug_helper_id = drug_helper_id;
        }

        public String getDrug_name() {
            return drug_name;
        }

        public void setDrug_name(String drug_name) {
            this.drug_name = drug_name;
        }
    }
}
