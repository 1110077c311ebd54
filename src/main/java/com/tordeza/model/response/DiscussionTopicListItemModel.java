/*
 * Carries one discussion-topic row as a flat bag of values with a getter and setter per field.
 * Unlike the response wrappers around it, it does not extend BaseModel, so it has no envelope
 * fields of its own and is meant to sit inside a list held elsewhere. The setters store values as
 * given, with no checks, conversions or derived values, so any rule about ranges or flags lives in
 * the code that fills or reads it.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 话题列表项Model
 */

public class DiscussionTopicListItemModel {
    /**
     * Robust patch hook, null by default; none of the accessors here consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * plate_id, topic_id, case_id and dispose_id are Strings here, while
     * DiseaseCaseListModel.ListModel keeps case_id as an int, so ids from the two models must be
     * converted before they are compared.
     */
    private String plate_id;
    private String plate_name;
    private String topic_id;
    private String case_id;
    private String dispose_id;
    /**
     * Stored as a bare int with no matching constants in this class, so its meaning is fixed only
     * by the code that reads it.
     */
    private int dispose_type;
    private int status_id;
    private String user_name;
    /**
     * create_time and last_discus_time stay raw strings; nothing here parses or orders them, so
     * sorting by time needs parsing first, since string order matches time order only for a
     * fixed-width format.
     */
    private String create_time;
    private String last_discus_time;
    private String title;
    private String content;
    /**
     * The counters are ints that default to 0, so an unset count and a real zero look the same.
     * Incrementing one locally, for example like_cnt from 4 to 5, changes only this object.
     */
    private int related_cnt;
    private int discus_cnt;
    private int like_cnt;
    /**
     * if_top, if_essence, if_reflect and if_read are flag-like ints rather than booleans; the
     * setters accept any value, so a 2 or -1 passes through unchanged.
     */
    private int if_top;
    private int if_essence;
    private String case_name;
    private int like_type;
    private String user_avatar;
    private int if_reflect;
    private String number;
    /**
     * A single String, not a list, so any splitting into several pictures is left to the reader of
     * this field.
     */
    private String pic_content;
    private int if_read;
    private int focus_cnt;
    private int read_cnt;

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

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getDispose_id() {
        return dispose_id;
    }

    public void setDispose_id(String dispose_id) {
        this.dispose_id = dispose_id;
    }

    public int getDispose_type() {
        return dispose_type;
    }

    public void setDispose_type(int dispose_type) {
        this.dispose_type = dispose_type;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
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

    public String getLast_discus_time() {
        return last_discus_time;
    }

    public void setLast_discus_time(String last_discus_time) {
        this.last_discus_time = last_discus_time;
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

    public int getRelated_cnt() {
        return related_cnt;
    }

    public void setRelated_cnt(int related_cnt) {
        this.related_cnt = related_cnt;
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

    public String getCase_name() {
        return case_name;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public int getLike_type() {
        return like_type;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getIf_reflect() {
        return if_reflect;
    }

    public void setIf_reflect(int if_reflect) {
        this.if_reflect = if_reflect;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPic_content() {
        return pic_content;
    }

    public void setPic_content(String pic_content) {
        this.pic_content = pic_content;
    }

    public int getIf_read() {
        return if_read;
    }

    public void setIf_read(int if_read) {
        this.if_read = if_read;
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
}
