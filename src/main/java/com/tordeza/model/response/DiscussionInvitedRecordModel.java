/*
 * Wraps one DataModel holding a list of InviteList rows. Each row has an invited user's id, name
 * and avatar, an int flag and an int sort_id. InviteList is also the element type of
 * DiscussionInviteSearchModel's user list, so edits here change both. Nothing here counts, sorts
 * or filters the rows.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * description:返回邀请记录人的总统计和明细
 */
public class DiscussionInvitedRecordModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {

        private List<InviteList> invite_list;

        public List<InviteList> getInvite_list() {
            return invite_list;
        }

        public void setInvite_list(List<InviteList> invite_list) {
            this.invite_list = invite_list;
        }

        /**
         * InviteList is a static nested class, so rows can be created without any enclosing
         * DataModel instance.
         */
        public static class InviteList {

            private String invited_user_id;
            private String invited_user_name;
            private String invited_user_avatar;
            private int is_topic_invited;
            /**
             * sort_id is only stored, and the list keeps the order it was given. Rows with sort_id
             * 2 then 1 stay in that order unless a caller sorts them.
             */
            private int sort_id;

            public int getIs_topic_invited() {
                return is_topic_invited;
            }

            public void setIs_topic_invited(int is_topic_invited) {
                this.is_topic_invited = is_topic_invited;
            }

            public String getInvited_user_id() {
                return invited_user_id;
            }

            public void setInvited_user_id(String invited_user_id) {
                this.invited_user_id = invited_user_id;
            }

            public String getInvited_user_name() {
                return invited_user_name;
            }

            public void setInvited_user_name(String invited_user_name) {
                this.invited_user_name = invited_user_name;
            }

            public String getInvited_user_avatar() {
                return invited_user_avatar;
            }

            public void setInvited_user_avatar(String invited_user_avatar) {
                this.invited_user_avatar = invited_user_avatar;
            }

            public int getSort_id() {
                return sort_id;
            }

            public void setSort_id(int sort_id) {
                this.sort_id = sort_id;
            }
        }
    }
}
