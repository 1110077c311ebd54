/*
 * Names a topic and the user invited to it, by id and display name, all as Strings. Accessors are
 * plain, so the id and name are set separately, and nothing checks that they refer to the same
 * user.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class InviteUserToDiscusReqModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String topic_id;
    private String invited_user_id;
    private String invited_user_name;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getInvited_user_id() {
        return invited_user_id;
    }

    public void setInvited_user_id(String invited_user_id) {
        this.invited_user_id = invited_user_id;
    }

    public String getInvited_user_name() {
        return invited_user_name;
    }

    public void setInvited_user_name(String invited_user_name) {
        this.invited_user_name = invited_user_name;
    }
}
