/*
 * Nests cases under data, where DataBean pairs total with the organization_cases list of
 * OrganizationCasesBean entries. Each entry holds the case's id, name, icon, complaint, author and
 * organisation as Strings, plus a case_type code. Every accessor only reads or writes its own
 * field, and none checks, converts or copies a value.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * Cases of the user's organisation for the home screen, with their total.
 */
public class QueryOrganizationCaseResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts all of the organisation's cases, while the list can hold fewer; for example,
         * total 12 with 6 listed.
         */
        private int total;
        /**
         * Null until set; the getter returns this same list, so a caller that edits it changes the
         * model.
         */
        private List<OrganizationCasesBean> organization_cases;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<OrganizationCasesBean> getOrganization_cases() {
            return organization_cases;
        }

        public void setOrganization_cases(List<OrganizationCasesBean> organization_cases) {
            this.organization_cases = organization_cases;
        }

        public static class OrganizationCasesBean {
            private String case_id;
            private String case_name;
            /**
             * Held as given and never checked, so an empty or null value reaches the caller
             * unchanged.
             */
            private String case_icon;
            private String case_complaint;
            private String author_name;
            private String author_title;
            private String case_org;
            /**
             * An int code whose meanings are not defined here; it reads 0 when unset, so a missing
             * type cannot be told apart from a type coded 0.
             */
            private int case_type;

            public String getCase_id() {
                return case_id;
            }

            public void setCase_id(String case_id) {
                this.case_id = case_id;
            }

            public String getCase_name() {
                return case_name;
            }

            public void setCase_name(String case_name) {
                this.case_name = case_name;
            }

            public String getCase_icon() {
                return case_icon;
            }

            public void setCase_icon(String case_icon) {
                this.case_icon = case_icon;
            }

            public String getCase_complaint() {
                return case_complaint;
            }

            public void setCase_complaint(String case_complaint) {
                this.case_complaint = case_complaint;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getAuthor_title() {
                return author_title;
            }

            public void setAuthor_title(String author_title) {
                this.author_title = author_title;
            }

            public String getCase_org() {
                return case_org;
            }

            public void setCase_org(String case_org) {
                this.case_org = case_org;
            }

            public int getCase_type() {
                return case_type;
            }

            public void setCase_type(int case_type) {
                this.case_type = case_type;
            }
        }
    }
}
