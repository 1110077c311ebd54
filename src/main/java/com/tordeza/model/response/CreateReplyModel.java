package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Reply to createReply: the id of the new reply.
 */
public class CreateReplyModel extends BaseModel {
    private String reply_id;

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }
}
