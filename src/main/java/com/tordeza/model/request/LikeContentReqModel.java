/*
 * Carries which content is liked and how, as one string id and two int codes, with no checks or
 * derived values.
 */
package com.tordeza.model.request;

/**
 * Body of liking (or un-liking) a topic, discussion or reply.
 */
public class LikeContentReqModel {
    private String content_id;
    /**
     * content_type and like_type stay 0 until set, and their codes are not interpreted here.
     */
    private int content_type;
    private int like_type;

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getLike_type() {
        return like_type;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
    }
}
