/*
 * Maps one page of a user's related content. data holds the total count and content_list, a list
 * of FocusModel entries. FocusModel is nested in the reply class itself, not in DataModel, yet it
 * is the element type of DataModel's list. Each getter returns the stored object, so a reader
 * walks getData().getContent_list() and should expect null at either step.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * Reply to getUserRelatedContent: a page of the discussions and replies the user took part in.
 */
public class ContentListModel extends BaseModel {
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        /**
         * total_cnt is stored apart from content_list and is never computed from it. For example,
         * a total of 45 with two pages of 20 loaded leaves 5 entries still to fetch.
         */
        private int total_cnt;
        private List<FocusModel> content_list;

        public int getTotal_cnt() {
            return total_cnt;
        }

        public void setTotal_cnt(int total_cnt) {
            this.total_cnt = total_cnt;
        }

        public List<FocusModel> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<FocusModel> content_list) {
            this.content_list = content_list;
        }
    }

    /**
     * One entry: the discussion it belongs to, its topic title and case, who wrote it to whom,
     * related_type (1 my discussion, 2 my reply, 3 a reply to me) and whether it was read.
     */
    public static class FocusModel {
        /**
         * discus_id is the only id kept per entry. An entry that is a reply carries here the id of
         * the discussion it belongs to.
         */
        private String discus_id;
        private String title;
        private String content;
        private String case_name;
        private String user_name;
        /**
         * user_name and to_user_name are plain names; nothing in this class links them to user
         * ids.
         */
        private String to_user_name;
        /**
         * create_time is text as received and is not parsed here.
         */
        private String create_time;
        /**
         * An absent value reads as 0, which none of the three codes in the class comment covers.
         */
        private int related_type;
        /**
         * if_read is an int flag. This class does not fix which value means read, and an absent
         * value reads as 0.
         */
        private int if_read;

        public String getDiscus_id() {
            return discus_id;
        }

        public void setDiscus_id(String discus_id) {
            this.discus_id = discus_id;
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

        public String getCase_name() {
            return case_name;
        }

        public void setCase_name(String case_name) {
            this.case_name = case_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTo_user_name() {
            return to_user_name;
        }

        public void setTo_user_name(String to_user_name) {
            this.to_user_name = to_user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getRelated_type() {
            return related_type;
        }

        public void setRelated_type(int related_type) {
            this.related_type = related_type;
        }

        public int getIf_read() {
            return if_read;
        }

        public void setIf_read(int if_read) {
            this.if_read = if_read;
        }
    }
}
