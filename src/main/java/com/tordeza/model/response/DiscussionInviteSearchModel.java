/*
 * Wraps a total count and a user list whose element type comes from
 * DiscussionInvitedRecordModel.DataModel.InviteList, so both responses share one row type.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * description:查询谁帮助过某个老师，分总数和明细
 */
public class DiscussionInviteSearchModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {

        private int total_cnt;
        /**
         * Any field change in InviteList affects this list too. total_cnt is kept separately and
         * is not derived from user_list.size().
         */
        private List<DiscussionInvitedRecordModel.DataModel.InviteList> user_list;

        public int getTotal_cnt() {
            return total_cnt;
        }

        public void setTotal_cnt(int total_cnt) {
            this.total_cnt = total_cnt;
        }

        public List<DiscussionInvitedRecordModel.DataModel.InviteList> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<DiscussionInvitedRecordModel.DataModel.InviteList> user_list) {
            this.user_list = user_list;
        }

    }
}
