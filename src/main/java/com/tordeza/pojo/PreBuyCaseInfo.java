/*
 * Records a case pre-purchase as three ints: the prototype id, the user id and a deletion flag.
 * Values pass through the setters and getters unchanged.
 */
package com.tordeza.pojo;

/**
 * 病例预购买信息实体
 */
public class PreBuyCaseInfo {

    /**
     * 原型id
     */
    private int case_mark;

    /**
     * 家长id
     */
    private int user_mark;

    /**
     * 是否删除
     */
    private int if_delete;

    public void setCase_mark(int case_mark) {
        this.case_mark = case_mark;
    }

    public void setUser_mark(int user_mark) {
        this.user_mark = user_mark;
    }

    /**
     * The flag is an int, and this class gives no meaning to its values.
     */
    public void setIf_delete(int if_delete) {
        this.if_delete = if_delete;
    }

    public int getCase_mark() {
        return case_mark;
    }

    public int getUser_mark() {
        return user_mark;
    }

    public int getIf_delete() {
        return if_delete;
    }

    @Override
    public String toString() {
        return "PreBuyCaseInfo{" +
                "case_mark=" + case_mark +
                ", user_mark=" + user_mark +
                ", if_delete=" + if_delete +
                '}';
    }
}
