/*
 * The id and the int content_type are carried together; content_type reads 0 if never set.
 */
package com.tordeza.model.request;

/**
 * Body of deleting a discussion or reply.
 */
public class DeleteContentReqModel {
    private String content_id;
    private int content_type;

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
}
