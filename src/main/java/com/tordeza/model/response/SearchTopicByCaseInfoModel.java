/*
 * Holds a case-topic search result as plain data: an outer object extending BaseModel wraps one
 * DataModel, which carries a total count and a list of CaseThemeModel entries, each describing one
 * topic with its text, author, timestamps and counters. Every accessor only stores or returns a
 * field, with no checks or copies, so a list handed to a setter is the same list later returned
 * and edits through either reference are shared. Reaching the entries takes two calls with the
 * same name, getTopic_list().getTopic_list().
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

public class SearchTopicByCaseInfoModel extends BaseModel {

    /**
     * Starts null and nothing here creates it, so callers check it for null before reading the
     * nested list.
     */
    private DataModel topic_list;


    public DataModel getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(DataModel topic_list) {
        this.topic_list = topic_list;
    }

    /**
     * total_cnt and topic_list are set independently, so nothing here ties the count to the list's
     * size.
     */
    public static class DataModel {

        private int total_cnt;
        private List<CaseThemeModel> topic_list;

        public int getTotal_cnt() {
            return total_cnt;
        }

        public void setTotal_cnt(int total_cnt) {
            this.total_cnt = total_cnt;
        }

        public List<CaseThemeModel> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<CaseThemeModel> topic_list) {
            this.topic_list = topic_list;
        }


    }

    /**
     * One topic row. Its int fields default to 0 and its String fields to null when never set, so
     * a 0 from a getter can't be told apart from a value that was never supplied.
     */
    public static class CaseThemeModel {
        /**
         * status_id:	用户状态标记id       0无标记 -1不可见 1老师 2班长 3自身 4错题 5收藏 100病例用户
         * dispose_id:	处置申请id
         * dispose_type:	处置申请发送者类型1.普通用户，2.headlife用户
         */

        private String pic_content;
        private String content;
        private int if_reflect;
        private String title;
        private String user_name;
        private String create_time;
        private int if_top;
        private int if_essence;
        private int discus_cnt;
        private int like_cnt;
        private String case_name;
        private int id;
        private String user_avatar;
        private int like_type;
        /**
         * status_id, dispose_id and dispose_type are plain ints with no range check, so any value,
         * including one outside the codes noted above, is stored as given.
         */
        private int status_id;
        private int dispose_id;
        private int dispose_type;

        public String getPic_content() {
            return pic_content;
        }

        public void setPic_content(String pic_content) {
            this.pic_content = pic_content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIf_reflect() {
            return if_reflect;
        }

        public void setIf_reflect(int if_reflect) {
            this.if_reflect = if_reflect;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIf_top() {
            return if_top;
        }

        public void setIf_top(int if_top) {
            this.if_top = if_top;
        }

        public int getIf_essence() {
            return if_essence;
        }

        public void setIf_essence(int if_essence) {
            this.if_essence = if_essence;
        }

        public int getDiscus_cnt() {
            return discus_cnt;
        }

        public void setDiscus_cnt(int discus_cnt) {
            this.discus_cnt = discus_cnt;
        }

        public int getLike_cnt() {
            return like_cnt;
        }

        public void setLike_cnt(int like_cnt) {
            this.like_cnt = like_cnt;
        }

        public String getCase_name() {
            return case_name;
        }

        public void setCase_name(String case_name) {
            this.case_name = case_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getLike_type() {
            return like_type;
        }

        public void setLike_type(int like_type) {
            this.like_type = like_type;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public int getDispose_id() {
            return dispose_id;
        }

        public void setDispose_id(int dispose_id) {
            this.dispose_id = dispose_id;
        }

        public int getDispose_type() {
            return dispose_type;
        }

        public void setDispose_type(int dispose_type) {
            this.dispose_type = dispose_type;
        }
    }
}
