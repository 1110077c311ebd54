/*
 * Models a discussion topic together with its replies. The outer model holds one DiscusInfoModel,
 * which carries the topic's author, content, timestamps, counters and int flags plus a list of
 * ReplyModel. Only ReplyModel implements Parcelable: it writes its fifteen fields to a Parcel and
 * reads them back through CREATOR and a Parcel constructor that must follow the same order.
 * DiscusInfoModel is neither Parcelable nor Serializable here, so single replies can go into an
 * Intent or Bundle but the whole topic object cannot travel that way. No class computes anything;
 * counts, flags and times are stored exactly as set.
 */
package com.tordeza.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * 讨论详情和回复
 */
public class DiscusDetailModel extends BaseModel {

    /**
     * Null until setDiscus_info is called; the outer model adds only this field to what BaseModel
     * provides.
     */
    private DiscusInfoModel discus_info;

    public DiscusInfoModel getDiscus_info() {
        return discus_info;
    }

    public void setDiscus_info(DiscusInfoModel discus_info) {
        this.discus_info = discus_info;
    }

    /**
     * Field declarations and accessors are interleaved here, which has no effect on behavior. Each
     * of the nineteen fields has exactly one getter and one setter.
     */
    public static class DiscusInfoModel {
        /**
         * dispose_type, status and like_type are int codes this class never interprets; an unset
         * code reads as 0.
         */
        public int getDispose_type() {
            return dispose_type;
        }

        public void setDispose_type(int dispose_type) {
            this.dispose_type = dispose_type;
        }

        /**
         * 处理类别
         */
        private int dispose_type;
        /**
         * 讨论ID
         */
        private String topic_id;
        /**
         * 讨论用户ID
         */
        private String topic_user_id;
        /**
         * 是否讨论楼主
         */
        private int if_topic_author;
        /**
         * 讨论内容
         */
        private String content;
        /**
         * 用户ID
         */
        private String user_id;
        /**
         * 用户名称
         */
        private String user_name;
        /**
         * 用户头像ID
         */
        private String user_avatar;
        /**
         * 创建讨论时间
         */
        private String create_time;
        /**
         * 最后讨论时间
         */
        private String last_discus_time;
        /**
         * 状态
         */
        private int status;
        /**
         * 回复数
         */
        private int reply_cnt;
        /**
         * 被关注数
         */
        private int focus_cnt;
        /**
         * 浏览数
         */
        private int read_cnt;
        /**
         * 是否 提问者 不和用户关联
         */
        private int like_type;

        /**
         * like_type is stored independently of like_cnt and dislike_cnt; setting it changes
         * neither count.
         */
        public int getLike_type() {
            return like_type;
        }

        public void setLike_type(int like_type) {
            this.like_type = like_type;
        }

        /**
         * read_cnt, reply_cnt, focus_cnt, like_cnt and dislike_cnt are ints with no range check,
         * so a negative value passes through unchanged.
         */
        public int getRead_cnt() {
            return read_cnt;
        }

        public void setRead_cnt(int read_cnt) {
            this.read_cnt = read_cnt;
        }

        /**
         * 喜欢数
         */
        private int like_cnt;
        /**
         * 不喜欢数
         */
        private int dislike_cnt;
        /**
         * 是否会诊讨论
         */
        private int if_consultation_discus;
        /**
         * 回复列表
         */
        private List<ReplyModel> reply_list;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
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

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }


        public String getTopic_user_id() {
            return topic_user_id;
        }

        public void setTopic_user_id(String topic_user_id) {
            this.topic_user_id = topic_user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * reply_cnt is not tied to reply_list. Setting a list of 3 replies leaves reply_cnt at
         * whatever it was, for example 0 if never set, so code that shows a count has to choose
         * one of the two sources.
         */
        public int getReply_cnt() {
            return reply_cnt;
        }

        public void setReply_cnt(int reply_cnt) {
            this.reply_cnt = reply_cnt;
        }

        public int getFocus_cnt() {
            return focus_cnt;
        }

        public void setFocus_cnt(int focus_cnt) {
            this.focus_cnt = focus_cnt;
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

        /**
         * if_topic_author and if_consultation_discus are ints rather than booleans. This class
         * treats every value alike, so any meaning of 0 versus 1 rests with whoever reads them.
         */
        public int getIf_topic_author() {
            return if_topic_author;
        }

        public void setIf_topic_author(int if_topic_author) {
            this.if_topic_author = if_topic_author;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * create_time and last_discus_time are raw strings. Nothing here parses them or checks
         * that the last discussion time is not earlier than creation.
         */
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

        public int getIf_consultation_discus() {
            return if_consultation_discus;
        }

        public void setIf_consultation_discus(int if_consultation_discus) {
            this.if_consultation_discus = if_consultation_discus;
        }

        /**
         * Returns the live list, not a copy, or null if none was set. Replies added through it
         * become part of this DiscusInfoModel.
         */
        public List<ReplyModel> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyModel> reply_list) {
            this.reply_list = reply_list;
        }


    }

    /**
     * Implementing Parcelable lets a single reply be placed in an Intent or Bundle on its own. To
     * add a field, write it in writeToParcel and read it in the Parcel constructor at the same
     * position.
     */
    public static class ReplyModel implements Parcelable {

        /**
         * 回复ID
         */
        private String reply_id;
        /**
         * 回复的讨论ID
         */
        private String reply_topic_id;
        /**
         * 回复的评论ID
         */
        private String reply_discus_id;
        /**
         * 回复用户ID
         */
        private String reply_user_id;
        /**
         * 回复用户名称
         */
        private String reply_user_name;
        /**
         * 回复楼主ID
         */
        private String reply_to_user_id;
        /**
         * 回复楼主名称
         */
        private String reply_to_user_name;
        /**
         * 回复关注数
         */
        private int reply_focus_cnt;
        /**
         * 回复字读数
         */
        private int reply_read_cnt;
        /**
         * 回复喜欢数
         */
        private int reply_like_cnt;
        /**
         * 回复不喜欢数
         */
        private int reply_dislike_cnt;
        /**
         * 回复是否讨论作者
         */
        private int reply_if_topic_author;
        /**
         * 回复状态
         */
        private int reply_status;
        /**
         * 创建时间
         */
        private String reply_create_time;
        /**
         * 回复内容
         */
        private String reply_content;

        /**
         * Android finds this public static final field named CREATOR by reflection when
         * unparceling a ReplyModel. Renaming it or dropping a modifier makes reading fail at
         * runtime.
         */
        public static final Creator<ReplyModel> CREATOR = new Creator<ReplyModel>() {
            @Override
            public ReplyModel createFromParcel(Parcel in) {

                // Delegates to the Parcel constructor, which consumes exactly the fifteen values
                // writeToParcel produced.
                return new ReplyModel(in);
            }

            @Override
            public ReplyModel[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, for the caller to
                // fill.
                return new ReplyModel[size];
            }
        };

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor. This
         * empty one restores new ReplyModel(), with every field at null or 0.
         */
        public ReplyModel() {

        }

        /**
         * Reads values in exactly the order writeToParcel writes them: seven strings, then six ints,
         * then two strings, 15 values in all. A mismatch silently shifts every later value, for
         * example reading an int where a string was written.
         */
        protected ReplyModel(Parcel in) {
            // readString returns null wherever writeString was given null, so a missing id
            // survives the round trip as null.
            reply_id = in.readString();
            reply_topic_id = in.readString();
            reply_discus_id = in.readString();
            reply_user_id = in.readString();
            reply_user_name = in.readString();
            reply_to_user_id = in.readString();
            reply_to_user_name = in.readString();
            reply_focus_cnt = in.readInt();
            reply_read_cnt = in.readInt();
            reply_like_cnt = in.readInt();
            reply_dislike_cnt = in.readInt();
            reply_if_topic_author = in.readInt();
            reply_status = in.readInt();
            reply_create_time = in.readString();
            reply_content = in.readString();
        }


        /**
         * Accessors only store and return values. An unparceled ReplyModel is a separate object,
         * so setters called on it leave the object that was written untouched.
         */
        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getReply_topic_id() {
            return reply_topic_id;
        }

        public void setReply_topic_id(String reply_topic_id) {
            this.reply_topic_id = reply_topic_id;
        }

        public String getReply_discus_id() {
            return reply_discus_id;
        }

        public void setReply_discus_id(String reply_discus_id) {
            this.reply_discus_id = reply_discus_id;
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

        /**
         * Returns 0 because the fields are only strings and ints, with no file descriptors that
         * would need the CONTENTS_FILE_DESCRIPTOR bit.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored because nothing written depends on it. This write order is the contract
         * the Parcel constructor reads against: for example, reply_like_cnt is the tenth value and
         * reply_content the fifteenth.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reply_id);
            dest.writeString(reply_topic_id);
            dest.writeString(reply_discus_id);
            dest.writeString(reply_user_id);
            dest.writeString(reply_user_name);
            dest.writeString(reply_to_user_id);
            dest.writeString(reply_to_user_name);
            dest.writeInt(reply_focus_cnt);
            dest.writeInt(reply_read_cnt);
            dest.writeInt(reply_like_cnt);
            dest.writeInt(reply_dislike_cnt);
            dest.writeInt(reply_if_topic_author);
            dest.writeInt(reply_status);
            dest.writeString(reply_create_time);
            dest.writeString(reply_content);
        }
    }
}
