/*
 * Models a discussion topic as a three-level tree: TopicDetailModel extends BaseModel and holds
 * one TopicInfoModel, which holds a list of DiscussModel, each of which holds a list of
 * ReplyModel. Each level carries ids, user names, text, time strings and int counters, all set and
 * read only through getters and setters with no validation or derivation. Counts sit next to the
 * lists they describe but are never computed from them, so a caller filling or editing the tree
 * must keep them consistent itself. The outer class also defines four int status constants.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TopicDetailModel extends BaseModel {
    /**
     * Static and shared by every instance; it stays null unless assigned from outside, and no
     * accessor in these classes consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The combined value equals the two single ones joined bitwise, 1 | 2 = 3, so a value can be
     * split by its two low bits; the constants are plain ints, and no field here is restricted to
     * them, so any int can still be stored.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_REPOR = 1; //会报
    public static final int STATUS_ESSENCE = 2; //精华
    public static final int STATUS_REPORT_AND_ESSENCE = 3; //会报和精华

    /**
     * Null until setTopic_info runs, so callers must check getTopic_info before reading any topic
     * field.
     */
    private TopicInfoModel topic_info;

    public TopicInfoModel getTopic_info() {
        return topic_info;
    }

    public void setTopic_info(TopicInfoModel topic_info) {
        this.topic_info = topic_info;
    }



    /**
     * Static nested, so it can be created without an outer TopicDetailModel; every int field
     * defaults to 0 and every String and List field to null until set.
     */
    public static class TopicInfoModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * plate_id and plate_name are stored separately, and nothing keeps the name in step with
         * the id when either is changed.
         */
        private String plate_id;
        private String plate_name;
        /**
         * Kept as a String, so the text is returned exactly as set; a value such as "007" keeps
         * its leading zeros, which an int field would drop.
         */
        private String number;
        private String title;
        private String user_id;
        private String user_name;
        private String content;
        private String pic_content;
        private String case_id;
        private String case_name;
        /**
         * status_id, dispose_id, dispose_type and case_version are plain ints with no range check,
         * defaulting to 0 when absent.
         */
        private int status_id;
        private int dispose_id;
        private int dispose_type;
        private int case_version;
        /**
         * These flag-like fields are ints, not booleans, and no check limits them to 0 or 1, so a
         * value such as 2 is stored and returned unchanged.
         */
        private int if_reflect;
        private int if_top;
        private int if_essence;
        /**
         * No increment method exists, so changing a counter means read, compute and set; with
         * like_cnt at 4, setLike_cnt(getLike_cnt() + 1) leaves 5, and negative values are accepted
         * just as readily.
         */
        private int discus_cnt;
        private int focus_cnt;
        private int read_cnt;
        private int like_cnt;
        private int dislike_cnt;
        /**
         * status is a separate int from status_id and case_state, and this class never compares it
         * with the STATUS_ constants in the outer class.
         */
        private int status;
        /**
         * Times are kept as raw strings with no parsing, so String.compareTo orders them by
         * characters, not by time, unless every value uses one fixed-width format.
         */
        private String create_time;
        private String last_discus_time;
        private int related_cnt;
        private int like_type;
        private int if_focus;
        private String user_avatar;
        /**
         * discus_list_count and discus_cnt are set on their own and never derived from
         * discus_list, so a count of 10 can sit beside a list of 3 entries; loops should use the
         * list's size, and the list may be null.
         */
        private List<DiscussModel> discus_list;
        private int discus_list_count;
        /**
         * Defaults to 0 when never set, like the other int fields, so 0 also stands for an absent
         * value.
         */
        private int case_state;

        public int getCase_state() {
            return case_state;
        }

        public void setCase_state(int case_state) {
            this.case_state = case_state;
        }

        public String getPlate_id() {
            return plate_id;
        }

        public void setPlate_id(String plate_id) {
            this.plate_id = plate_id;
        }

        public String getPlate_name() {
            return plate_name;
        }

        public void setPlate_name(String plate_name) {
            this.plate_name = plate_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getCase_version() {
            return case_version;
        }

        public void setCase_version(int case_version) {
            this.case_version = case_version;
        }

        public int getIf_reflect() {
            return if_reflect;
        }

        public void setIf_reflect(int if_reflect) {
            this.if_reflect = if_reflect;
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

        public int getFocus_cnt() {
            return focus_cnt;
        }

        public void setFocus_cnt(int focus_cnt) {
            this.focus_cnt = focus_cnt;
        }

        public int getRead_cnt() {
            return read_cnt;
        }

        public void setRead_cnt(int read_cnt) {
            this.read_cnt = read_cnt;
        }

        public int getLike_cnt() {
            return like_cnt;
        }

        public void setLike_cnt(int like_cnt) {
            this.like_cnt = like_cnt;
        }

        public int getDislike_cnt() {
            return dislike_cnt;
        }

        public void setDislike_cnt(int dislike_cnt) {
            this.dislike_cnt = dislike_cnt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLast_discus_time() {
            return last_discus_time;
        }

        public void setLast_discus_time(String last_discus_time) {
            this.last_discus_time = last_discus_time;
        }

        public int getRelated_cnt() {
            return related_cnt;
        }

        public void setRelated_cnt(int related_cnt) {
            this.related_cnt = related_cnt;
        }

        public int getLike_type() {
            return like_type;
        }

        public void setLike_type(int like_type) {
            this.like_type = like_type;
        }

        public int getIf_focus() {
            return if_focus;
        }

        public void setIf_focus(int if_focus) {
            this.if_focus = if_focus;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getDiscus_list_count() {
            return discus_list_count;
        }

        public void setDiscus_list_count(int discus_list_count) {
            this.discus_list_count = discus_list_count;
        }

        public List<DiscussModel> getDiscus_list() {
            return discus_list;
        }

        /**
         * Stores the caller's list reference, so later changes to that list are visible through
         * getDiscus_list, and passing null clears it.
         */
        public void setDiscus_list(List<DiscussModel> discus_list) {
            this.discus_list = discus_list;
        }
    }

    /**
     * One entry of a topic's discus_list; it holds its own reply_list of ReplyModel, so the
     * topic's discussions and their replies form separate, independently set levels.
     */
    public static class DiscussModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String discus_id;
        private String discus_user_id;
        private String discus_user_name;
        private String discus_user_avatar;
        /**
         * The author's id and the discus_if_topic_author flag are both stored; nothing derives the
         * flag by comparing ids, so the two can disagree.
         */
        private String discus_topic_user_id;
        private String discus_content;
        /**
         * Set independently of reply_list, so discus_reply_cnt may exceed the number of replies
         * actually present in the list.
         */
        private int discus_reply_cnt;
        private int discus_focus_cnt;
        private int discus_read_cnt;
        private int discus_like_cnt;
        private int discus_dislike_cnt;
        private int discus_if_topic_author;
        private int discus_status;
        private String discus_create_time;
        private String discus_last_discus_time;
        /**
         * if_more, discus_like_type and if_consultation_discus are unchecked ints, kept exactly as
         * set and 0 when never set.
         */
        private int if_more;
        private int discus_like_type;
        private int if_consultation_discus;
        /**
         * Null unless setReply_list is called; an empty list and a missing one are different
         * states a caller must handle.
         */
        private List<ReplyModel> reply_list;

        public String getDiscus_id() {
            return discus_id;
        }

        public void setDiscus_id(String discus_id) {
            this.discus_id = discus_id;
        }

        public String getDiscus_user_id() {
            return discus_user_id;
        }

        public void setDiscus_user_id(String discus_user_id) {
            this.discus_user_id = discus_user_id;
        }

        public String getDiscus_user_name() {
            return discus_user_name;
        }

        public void setDiscus_user_name(String discus_user_name) {
            this.discus_user_name = discus_user_name;
        }

        public String getDiscus_user_avatar() {
            return discus_user_avatar;
        }

        public void setDiscus_user_avatar(String discus_user_avatar) {
            this.discus_user_avatar = discus_user_avatar;
        }

        public String getDiscus_topic_user_id() {
            return discus_topic_user_id;
        }

        public void setDiscus_topic_user_id(String discus_topic_user_id) {
            this.discus_topic_user_id = discus_topic_user_id;
        }

        public String getDiscus_content() {
            return discus_content;
        }

        public void setDiscus_content(String discus_content) {
            this.discus_content = discus_content;
        }

        public int getDiscus_reply_cnt() {
            return discus_reply_cnt;
        }

        public void setDiscus_reply_cnt(int discus_reply_cnt) {
            this.discus_reply_cnt = discus_reply_cnt;
        }

        public int getDiscus_focus_cnt() {
            return discus_focus_cnt;
        }

        public void setDiscus_focus_cnt(int discus_focus_cnt) {
            this.discus_focus_cnt = discus_focus_cnt;
        }

        public int getDiscus_read_cnt() {
            return discus_read_cnt;
        }

        public void setDiscus_read_cnt(int discus_read_cnt) {
            this.discus_read_cnt = discus_read_cnt;
        }

        public int getDiscus_like_cnt() {
            return discus_like_cnt;
        }

        public void setDiscus_like_cnt(int discus_like_cnt) {
            this.discus_like_cnt = discus_like_cnt;
        }

        public int getDiscus_dislike_cnt() {
            return discus_dislike_cnt;
        }

        public void setDiscus_dislike_cnt(int discus_dislike_cnt) {
            this.discus_dislike_cnt = discus_dislike_cnt;
        }

        public int getDiscus_if_topic_author() {
            return discus_if_topic_author;
        }

        public void setDiscus_if_topic_author(int discus_if_topic_author) {
            this.discus_if_topic_author = discus_if_topic_author;
        }

        public int getDiscus_status() {
            return discus_status;
        }

        public void setDiscus_status(int discus_status) {
            this.discus_status = discus_status;
        }

        public String getDiscus_create_time() {
            return discus_create_time;
        }

        public void setDiscus_create_time(String discus_create_time) {
            this.discus_create_time = discus_create_time;
        }

        public String getDiscus_last_discus_time() {
            return discus_last_discus_time;
        }

        public void setDiscus_last_discus_time(String discus_last_discus_time) {
            this.discus_last_discus_time = discus_last_discus_time;
        }

        public int getIf_more() {
            return if_more;
        }

        public void setIf_more(int if_more) {
            this.if_more = if_more;
        }

        public int getDiscus_like_type() {
            return discus_like_type;
        }

        public void setDiscus_like_type(int discus_like_type) {
            this.discus_like_type = discus_like_type;
        }

        public int getIf_consultation_discus() {
            return if_consultation_discus;
        }

        public void setIf_consultation_discus(int if_consultation_discus) {
            this.if_consultation_discus = if_consultation_discus;
        }

        public List<ReplyModel> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyModel> reply_list) {
            this.reply_list = reply_list;
        }
    }

    /**
     * Contains no list field, so replies are one level deep here and cannot carry replies of their
     * own in this structure.
     */
    public static class ReplyModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String reply_id;
        private String reply_user_id;
        private String reply_user_name;
        /**
         * Both the replier and the addressee are stored as id and name pairs; the names are copies
         * held in this object, so a later name change elsewhere does not update them.
         */
        private String reply_to_user_id;
        private String reply_to_user_name;
        private int reply_focus_cnt;
        private int reply_read_cnt;
        private int reply_like_cnt;
        private int reply_dislike_cnt;
        /**
         * reply_if_topic_author and reply_status are unchecked ints, defaulting to 0 when never
         * set.
         */
        private int reply_if_topic_author;
        private int reply_status;
        private String reply_create_time;
        /**
         * Kept as raw text; no escaping, trimming or length limit is applied by the setter.
         */
        private String reply_content;

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getReply_user_id() {
            return reply_user_id;
        }

        public void setReply_user_id(String reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public String getReply_user_name() {
            return reply_user_name;
        }

        public void setReply_user_name(String reply_user_name) {
            this.reply_user_name = reply_user_name;
        }

        public String getReply_to_user_id() {
            return reply_to_user_id;
        }

        public void setReply_to_user_id(String reply_to_user_id) {
            this.reply_to_user_id = reply_to_user_id;
        }

        public String getReply_to_user_name() {
            return reply_to_user_name;
        }

        public void setReply_to_user_name(String reply_to_user_name) {
            this.reply_to_user_name = reply_to_user_name;
        }

        public int getReply_focus_cnt() {
            return reply_focus_cnt;
        }

        public void setReply_focus_cnt(int reply_focus_cnt) {
            this.reply_focus_cnt = reply_focus_cnt;
        }

        public int getReply_read_cnt() {
            return reply_read_cnt;
        }

        public void setReply_read_cnt(int reply_read_cnt) {
            this.reply_read_cnt = reply_read_cnt;
        }

        public int getReply_like_cnt() {
            return reply_like_cnt;
        }

        public void setReply_like_cnt(int reply_like_cnt) {
            this.reply_like_cnt = reply_like_cnt;
        }

        public int getReply_dislike_cnt() {
            return reply_dislike_cnt;
        }

        public void setReply_dislike_cnt(int reply_dislike_cnt) {
            this.reply_dislike_cnt = reply_dislike_cnt;
        }

        public int getReply_if_topic_author() {
            return reply_if_topic_author;
        }

        public void setReply_if_topic_author(int reply_if_topic_author) {
            this.reply_if_topic_author = reply_if_topic_author;
        }

        public int getReply_status() {
            return reply_status;
        }

        public void setReply_status(int reply_status) {
            this.reply_status = reply_status;
        }

        public String getReply_create_time() {
            return reply_create_time;
        }

        public void setReply_create_time(String reply_create_time) {
            this.reply_create_time = reply_create_time;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }
    }

}
