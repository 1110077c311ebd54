/*
 * Carries one specialist's detail result: the outer object extending BaseModel wraps a DataBean
 * holding a SavantInfoBean profile and a list of CaseListInfoModel entries. Profile fields cover
 * an id, title, name, avatar, themes, introduction, a begin and end time and a case count. Every
 * accessor stores or returns its field as is, without checks or copies.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseListInfoModel;

import java.util.List;

public class SpecialistDetailModel extends BaseModel {

    /**
     * Starts null; reaching the profile takes getData().getSavant_info(), and either step can
     * yield null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SavantInfoBean savant_info;

        /**
         * Holds the same list instance given to setCase_list, so edits through either reference
         * are shared; it is null if never set.
         */
        private List<CaseListInfoModel> case_list;

        public SavantInfoBean getSavant_info() {
            return savant_info;
        }

        public void setSavant_info(SavantInfoBean savant_info) {
            this.savant_info = savant_info;
        }

        public List<CaseListInfoModel> getCase_list() {
            return case_list;
        }

        public void setCase_list(List<CaseListInfoModel> case_list) {
            this.case_list = case_list;
        }

        /**
         * Profile block; its strings default to null and its ints to 0 when unset.
         */
        public static class SavantInfoBean {

            /**
             * The id is a String while title_id is an int, so comparisons need the matching form:
             * savant_id with equals, title_id with ==.
             */
            private String savant_id;
            private String savant_title;
            private int title_id;


            private String savant_name;
            private String savant_avatar;
            private String savant_theme;
            private String today_theme;
            private String savant_introduce;
            /**
             * begin_time and end_time are ints with no unit or order enforced here; nothing checks
             * that begin_time is not after end_time.
             */
            private int begin_time;
            private int end_time;
            /**
             * case_number is set on its own, so it need not equal the size of case_list on the
             * enclosing DataBean.
             */
            private int case_number;

            public String getSavant_id() {
                return savant_id;
            }

            public void setSavant_id(String savant_id) {
                this.savant_id = savant_id;
            }

            public String getSavant_title() {
                return savant_title;
            }

            public void setSavant_title(String savant_title) {
                this.savant_title = savant_title;
            }

            public int getTitle_id() {
                return title_id;
            }

            public void setTitle_id(int title_id) {
                this.title_id = title_id;
            }

            public String getSavant_name() {
                return savant_name;
            }

            public void setSavant_name(String savant_name) {
                this.savant_name = savant_name;
            }

            public String getSavant_avatar() {
                return savant_avatar;
            }

            public void setSavant_avatar(String savant_avatar) {
                this.savant_avatar = savant_avatar;
            }

            public String getSavant_theme() {
                return savant_theme;
            }

            public void setSavant_theme(String savant_theme) {
                this.savant_theme = savant_theme;
            }

            public String getToday_theme() {
                return today_theme;
            }

            public void setToday_theme(String today_theme) {
                this.today_theme = today_theme;
            }

            public String getSavant_introduce() {
                return savant_introduce;
            }

            public void setSavant_introduce(String savant_introduce) {
                this.savant_introduce = savant_introduce;
            }

            public int getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(int begin_time) {
                this.begin_time = begin_time;
            }

            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public int getCase_number() {
                return case_number;
            }

            public void setCase_number(int case_number) {
                this.case_number = case_number;
            }
        }

    }
}
