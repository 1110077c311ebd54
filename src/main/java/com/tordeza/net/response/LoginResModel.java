package com.tordeza.net.response;

/**
 * Login reply of the older screens: the user's id, name and icon path at the top level. The
 * application keeps the last one as the logged-in user (MyApplication.getLoginModel).
 */
public class LoginResModel extends BaseModel {

    private String user_id;
    private String user_name;
    /** Path relative to the image base URL. */
    private String user_icon;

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

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }
}
