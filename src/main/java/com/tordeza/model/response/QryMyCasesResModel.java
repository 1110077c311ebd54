/*
 * Wraps a DataBean payload in a BaseModel; DataBean pairs an int total with a list of ListBean
 * rows. Each row describes one case by id, icon, display name, scene text, classify name and two
 * int fields. All three levels are plain holders that store and return references, so the nesting
 * must be walked with null checks at data, at list and at each row.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class QryMyCasesResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * total is a separate field, not the list size, so paging code can receive a total larger
         * than the number of rows in list.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested inside DataBean as a static class, so it is referenced as
         * QryMyCasesResModel.DataBean.ListBean and built without any enclosing instance.
         */
        public static class ListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String case_icon;
            /**
             * case_id is a String, the same type as the case_id fields in
             * QueryUserInfoListResModel, so ids from both can be compared with equals.
             */
            private String case_id;
            /**
             * collection_time is an int, unlike the String begin_time in
             * QueryUserInfoListResModel.UserCaseListBean; it and difficulty read 0 when unset.
             */
            private int collection_time;
            private int difficulty;
            private String display_name;
            private String scene_disc;
            private String specialty_classify_name;

            public String getCase_icon() {
                return case_icon;
            }

            public void setCase_icon(String case_icon) {
                this.case_icon = case_icon;
            }

            public String getCase_id() {
                return case_id;
            }

            public void setCase_id(String case_id) {
                this.case_id = case_id;
            }

            public int getCollection_time() {
                return collection_time;
            }

            public void setCollection_time(int collection_time) {
                this.collection_time = collection_time;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public String getDisplay_name() {
                return display_name;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }

            public String getScene_disc() {
                return scene_disc;
            }

            public void setScene_disc(String scene_disc) {
                this.scene_disc = scene_disc;
            }

            public String getSpecialty_classify_name() {
                return specialty_classify_name;
            }

            public void setSpecialty_classify_name(String specialty_classify_name) {
                this.specialty_classify_name = specialty_classify_name;
            }
        }
    }
}
