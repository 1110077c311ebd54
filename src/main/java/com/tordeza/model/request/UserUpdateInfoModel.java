/*
 * Holds profile edits (name, sex, birthday and signature) as private fields with setters and
 * getters; none of the values is validated.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class UserUpdateInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 纯汉字，小于等于20个字
     */
    private String user_name;
    /**
     * 0未知 2男 1女
     */
    private int user_sex;
    /**
     * 生日格式2018-01-15
     */
    private String user_birthday;
    /**
     * 个人签名
     */
    private String user_sign;

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Takes any int with no range check; when unset, user_sex reads 0, which the field's doc gives
     * as unknown.
     */
    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    /**
     * Stored as given; the date format shown in the field's doc is neither parsed nor checked
     * here.
     */
    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public String getUser_sign() {
        return user_sign;
    }
}
