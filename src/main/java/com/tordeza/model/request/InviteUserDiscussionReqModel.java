/*
 * Holds the topic id, keyword and paging values of an invite search as plain fields. Each setter
 * stores its argument and each getter returns it unchanged, so the caller must fill all four
 * before sending.
 */
package com.tordeza.model.request;

/**
 * Body of searching users to invite to a topic.
 */
public class InviteUserDiscussionReqModel {
    private String topic_id;
    private String key_word;
    /**
     * Both paging ints are 0 until set, and nothing here rejects a zero or negative page.
     */
    private int page_num;
    private int page_size;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
