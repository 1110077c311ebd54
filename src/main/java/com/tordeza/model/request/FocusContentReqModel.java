/*
 * One body serves both following and unfollowing: if_focus picks the action, while content_id and
 * content_type name the item.
 */
package com.tordeza.model.request;

/**
 * Body of following (or unfollowing) a topic.
 */
public class FocusContentReqModel {
    private String content_id;
    private int content_type;
    /**
     * An int, not a boolean; it reads 0 when not set, so callers must set it on every request.
     */
    private int if_focus;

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

    public int getIf_focus() {
        return if_focus;
    }

    public void setIf_focus(int if_focus) {
        this.if_focus = if_focus;
    }
}
