/*
 * Holds the old and new password strings. Any encoding named in the class comment is applied by
 * the caller, since these setters store their arguments unchanged.
 */
package com.tordeza.model.request;

/**
 * Body of a password change; both passwords go Base64-encoded.
 */
public class ModifyPwdModel {
    private String old_password;
    private String new_password;

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
