/*
 * Nests a case's topics under data, where DataBean holds total_cnt and a topic_list of
 * TopicListBean entries. Each entry is a plain bean that keeps the text, names and time as Strings
 * and the counts and flags as ints. Every accessor only reads or writes its field, and no field is
 * checked, converted or copied.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * The discussion topics of a case.
 */
public class QryTopicListByCaseResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts all topics of the case, which can be more than the size of topic_list when only
         * part of them is returned.
         */
        private int total_cnt;
        /**
         * Null until set; the getter returns this same list.
         */
        private List<TopicListBean> topic_list;

        public int getTotal_cnt() {
            return total_cnt;
        }

        public void setTotal_cnt(int total_cnt) {
            this.total_cnt = total_cnt;
        }

        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<TopicListBean> topic_list) {
            this.topic_list = topic_list;
        }

        /**
         * One topic: text, first picture, plate, author, last reply time, counts and flags.
         */
        public static class TopicListBean {
            private String topic_id;
            private String title;
            private String content;
            /**
             * A single String, not a list, so each topic holds only one picture reference.
             */
            private String pic_content;
            private String plate_name;
            private String user_name;
            private String user_avatar;
            /**
             * Kept as a String, so any sorting or formatting by time has to parse it first.
             */
            private String last_discus_time;
            /**
             * An int code whose values this class does not define; an unset value reads 0.
             */
            private int dispose_type;
            /**
             * if_essence and if_reflect are ints rather than booleans, so a caller tests them
             * against a number; both read 0 when unset.
             */
            private int if_essence;
            private int if_reflect;
            /**
             * related_cnt and like_cnt are plain ints that start at 0, so an unset count looks the
             * same as a count of none.
             */
            private int related_cnt;
            private int like_cnt;

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPic_content() {
                return pic_content;
            }

            public void setPic_content(String pic_content) {
                this.pic_content = pic_content;
            }

            public String getPlate_name() {
                return plate_name;
            }

            public void setPlate_name(String plate_name) {
                this.plate_name = plate_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getLast_discus_time() {
                return last_discus_time;
            }

            public void setLast_discus_time(String last_discus_time) {
                this.last_discus_time = last_discus_time;
            }

            public int getDispose_type() {
                return dispose_type;
            }

            public void setDispose_type(int dispose_type) {
                this.dispose_type = dispose_type;
            }

            public int getIf_essence() {
                return if_essence;
            }

            public void setIf_essence(int if_essence) {
                this.if_essence = if_essence;
            }

            public int getIf_reflect() {
                return if_reflect;
            }

            public void setIf_reflect(int if_reflect) {
                this.if_reflect = if_reflect;
            }

            public int getRelated_cnt() {
                return related_cnt;
            }

            public void setRelated_cnt(int related_cnt) {
                this.related_cnt = related_cnt;
            }

            public int getLike_cnt() {
                return like_cnt;
            }

            public void setLike_cnt(int like_cnt) {
                this.like_cnt = like_cnt;
            }
        }
    }
}
