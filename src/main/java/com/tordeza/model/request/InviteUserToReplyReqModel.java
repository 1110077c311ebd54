/*
 * Names a discussion, the inviting user and the invited user for a reply invitation; the ids are
 * ints here while the invited name is a String.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class InviteUserToReplyReqModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive ints read 0 until set, so an id of 0 cannot be told from an unset one;
     * CreateReplyReqModel holds discus_id as a String instead.
     */
    private int discus_id;
    private int user_id;
    private int invited_user_id;
    private String invited_user_name;

    public int getDiscus_id() {
        return discus_id;
    }

    public void setDiscus_id(int discus_id) {
        this.discus_id = discus_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getInvited_user_id() {
        return invited_user_id;
    }

    public void setInvited_user_id(int invited_user_id) {
        this.invited_user_id = invited_user_id;
    }

    public String getInvited_user_name() {
        return invited_user_name;
    }

    public void setInvited_user_name(String invited_user_name) {
        this.invited_user_name = invited_user_name;
    }

}
