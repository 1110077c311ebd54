/*
 * Models a knowledge-list response: the BaseModel subclass holds a plain list of DataBean rows,
 * each with a knowledge id, a disease name and a department id. The list is null until setData is
 * called, and each row stores its values unchecked.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GetCaseKnowledgeListResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * knowledge_id is a String while case_department_id is an int, so the two id kinds cannot
         * be compared or used in place of each other without conversion.
         */
        private String knowledge_id;
        private String disease_name;
        private int case_department_id;

        public String getKnowledge_id() {
            return knowledge_id;
        }

        public void setKnowledge_id(String knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public String getDisease_name() {
            return disease_name;
        }

        public void setDisease_name(String disease_name) {
            this.disease_name = disease_name;
        }

        public int getCase_department_id() {
            return case_department_id;
        }

        public void setCase_department_id(int case_department_id) {
            this.case_department_id = case_department_id;
        }
    }

}
