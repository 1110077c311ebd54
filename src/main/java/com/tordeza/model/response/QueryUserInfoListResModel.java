/*
 * Wraps a DataBean payload in a BaseModel; DataBean holds one UserRankBean and a list of
 * UserCaseListBean rows. UserRankBean describes a single user through ids, names, avatar, grade,
 * title, organisation name, an int rank_id and a case_id. Each UserCaseListBean describes one case
 * tied to a user, a patient and a founding organisation. Every class here only stores and returns
 * references, so each nested object and list is null until set and must be checked before use.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class QueryUserInfoListResModel extends BaseModel {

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
         * A single object, not a list, so only one rank entry travels with each payload, alongside
         * any number of case rows.
         */
        private UserRankBean user_rank;
        private List<UserCaseListBean> user_case_list;

        public UserRankBean getUser_rank() {
            return user_rank;
        }

        public void setUser_rank(UserRankBean user_rank) {
            this.user_rank = user_rank;
        }

        public List<UserCaseListBean> getUser_case_list() {
            return user_case_list;
        }

        public void setUser_case_list(List<UserCaseListBean> user_case_list) {
            this.user_case_list = user_case_list;
        }

        public static class UserRankBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * All identifiers and names here are Strings, and rank_id is the only int; it reads 0
             * when unset.
             */
            private String user_id;
            private String user_avatar;
            private String user_name;
            /**
             * user_name and user_realname are separate fields with no link between them, so
             * setting one never fills in the other.
             */
            private String user_realname;
            private String user_grade;
            private String title_name;
            /**
             * 机构名
             */
            private String org_name;
            private int rank_id;

            /**
             * case_id on the rank entry is independent of the case_id values in user_case_list;
             * nothing here checks that it matches any of them.
             */
            private String case_id;


            public String getOrg_name() {
                return org_name;
            }

            public void setOrg_name(String org_name) {
                this.org_name = org_name;
            }

            public String getUser_grade() {
                return user_grade;
            }

            public void setUser_grade(String user_grade) {
                this.user_grade = user_grade;
            }

            public int getRank_id() {
                return rank_id;
            }

            public void setRank_id(int rank_id) {
                this.rank_id = rank_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_realname() {
                return user_realname;
            }

            public void setUser_realname(String user_realname) {
                this.user_realname = user_realname;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }


            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            public String getCase_id() {
                return case_id;
            }

            public void setCase_id(String case_id) {
                this.case_id = case_id;
            }

        }

        /**
         * Each row keeps its own user_id, so rows in one list may name users other than the
         * user_rank entry; the class does not enforce a match.
         */
        public static class UserCaseListBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * begin_time is held as an unparsed String, so any ordering or date arithmetic must
             * parse it first.
             */
            private String begin_time;
            private String case_name;
            private String case_id;
            private String user_id;
            /**
             * founder_org_name is stored per row, separate from UserRankBean.org_name, so the two
             * can differ.
             */
            private String founder_org_name;
            /**
             * patient_id sits beside user_id and case_id on the row; all three are Strings, so
             * compare them by value with equals, not ==.
             */
            private String patient_id;
            private String case_icon;

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getCase_name() {
                return case_name;
            }

            public void setCase_name(String case_name) {
                this.case_name = case_name;
            }

            public String getCase_id() {
                return case_id;
            }

            public void setCase_id(String case_id) {
                this.case_id = case_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getFounder_org_name() {
                return founder_org_name;
            }

            public void setFounder_org_name(String founder_org_name) {
                this.founder_org_name = founder_org_name;
            }

            public String getPatient_id() {
                return patient_id;
            }

            public void setPatient_id(String patient_id) {
                this.patient_id = patient_id;
            }

            public String getCase_icon() {
                return case_icon;
            }

            public void setCase_icon(String case_icon) {
                this.case_icon = case_icon;
            }
        }
    }
}
