/*
 * Holds one sub-type group of to-do entries: a name, an English name, an icon string, an int id
 * and a list of AccCheckToDoItemModel items. Every accessor reads or writes its field directly,
 * with no checks, copies or defaults. A list passed to the setter is the same object the getter
 * later returns, and any field never set stays null or 0.
 */
package com.tordeza.clinic.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AccCheckListModel {
    /**
     * Robust ChangeQuickRedirect slot shared by all instances; nothing in this class reads or
     * assigns it, so it keeps its default null unless another class sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * acc_check_sub_type_name
     * acc_check_to_do_list
     * acc_check_sub_type_id
     * acc_check_sub_type_enname
     * acc_check_sub_type_icon
     */

    private String acc_check_sub_type_name;
    private int acc_check_sub_type_id;
    /**
     * Null until setAcc_check_to_do_list runs, so callers must check it before iterating.
     */
    private List<AccCheckToDoItemModel> acc_check_to_do_list;
    private String acc_check_sub_type_enname;
    private String acc_check_sub_type_icon;

    public String getAcc_check_sub_type_name() {
        return acc_check_sub_type_name;
    }

    public void setAcc_check_sub_type_name(String acc_check_sub_type_name) {
        this.acc_check_sub_type_name = acc_check_sub_type_name;
    }

    public List<AccCheckToDoItemModel> getAcc_check_to_do_list() {
        return acc_check_to_do_list;
    }

    public void setAcc_check_to_do_list(List<AccCheckToDoItemModel> acc_check_to_do_list) {
        this.acc_check_to_do_list = acc_check_to_do_list;
    }

    public int getAcc_check_sub_type_id() {
        return acc_check_sub_type_id;
    }

    public void setAcc_check_sub_type_id(int acc_check_sub_type_id) {
        this.acc_check_sub_type_id = acc_check_sub_type_id;
    }

    public String getAcc_check_sub_type_enname() {
        return acc_check_sub_type_enname;
    }

    public void setAcc_check_sub_type_enname(String acc_check_sub_type_enname) {
        this.acc_check_sub_type_enname = acc_check_sub_type_enname;
    }

    public String getAcc_check_sub_type_icon() {
        return acc_check_sub_type_icon;
    }

    public void setAcc_check_sub_type_icon(String acc_check_sub_type_icon) {
        this.acc_check_sub_type_icon = acc_check_sub_type_icon;
    }

}
