/*
 * Wraps one DataModel describing a plate: its id and name, an int focus flag, a total count and a
 * list of DiscussionTopicListItemModel entries. Values are stored and returned as set, with no
 * checks.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * 板块ID下讨论列表
 */
public class DiscussionPlateTopicListModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {

        private String plate_id;
        private int if_focus;
        private String plate_name;
        /**
         * total_cnt is independent of topic_list. Setting a list of 10 topics does not update it,
         * and an unset total reads as 0.
         */
        private int total_cnt;
        private List<DiscussionTopicListItemModel> topic_list;

        public String getPlate_id() {
            return plate_id;
        }

        public void setPlate_id(String plate_id) {
            this.plate_id = plate_id;
        }

        public int getIf_focus() {
            return if_focus;
        }

        public void setIf_focus(int if_focus) {
            this.if_focus = if_focus;
        }

        public int getTotal_cnt() {
            return total_cnt;
        }

        public void setTotal_cnt(int total_cnt) {
            this.total_cnt = total_cnt;
        }

        /**
         * Returns the stored list itself, not a copy, or null if it was never set.
         */
        public List<DiscussionTopicListItemModel> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<DiscussionTopicListItemModel> topic_list) {
            this.topic_list = topic_list;
        }

        public String getPlate_name() {
            return plate_name;
        }

        public void setPlate_name(String plate_name) {
            this.plate_name = plate_name;
        }

    }
}
