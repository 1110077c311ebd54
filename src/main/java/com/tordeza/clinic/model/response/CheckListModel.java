/*
 * Holds one sub-type group of CheckToDoItemModel to-do entries, with a name, an English name, an
 * icon string, an int id and an int highlight id. It matches AccCheckListModel field for field
 * apart from the highlight id. Like that class, it stores and returns each value unchanged through
 * plain getters and setters.
 */
package com.tordeza.clinic.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CheckListModel {
    /**
     * Robust ChangeQuickRedirect slot; this class never uses it, and it stays null unless assigned
     * by another class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * check_sub_type_name
     * check_highlight_id
     * check_sub_type_id
     * check_to_do_list
     * check_sub_type_enname
     * check_sub_type_icon
     */

    private String check_sub_type_name;
    /**
     * An extra int with no counterpart in the other list models; it reads 0 until set.
     */
    private int check_highlight_id;
    private int check_sub_type_id;
    private List<CheckToDoItemModel> check_to_do_list;
    private String check_sub_type_enname;
    private String check_sub_type_icon;

    public String getCheck_sub_type_name() {
        return check_sub_type_name;
    }

    public void setCheck_sub_type_name(String check_sub_type_name) {
        this.check_sub_type_name = check_sub_type_name;
    }

    public int getCheck_highlight_id() {
        return check_highlight_id;
    }

    public void setCheck_highlight_id(int check_highlight_id) {
        this.check_highlight_id = check_highlight_id;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this model too.
     */
    public List<CheckToDoItemModel> getCheck_to_do_list() {
        return check_to_do_list;
    }

    public void setCheck_to_do_list(List<CheckToDoItemModel> check_to_do_list) {
        this.check_to_do_list = check_to_do_list;
    }

    public int getCheck_sub_type_id() {
        return check_sub_type_id;
    }

    public void setCheck_sub_type_id(int check_sub_type_id) {
        this.check_sub_type_id = check_sub_type_id;
    }

    public String getCheck_sub_type_enname() {
        return check_sub_type_enname;
    }

    public void setCheck_sub_type_enname(String check_sub_type_enname) {
        this.check_sub_type_enname = check_sub_type_enname;
    }

    public String getCheck_sub_type_icon() {
        return check_sub_type_icon;
    }

    public void setCheck_sub_type_icon(String check_sub_type_icon) {
        this.check_sub_type_icon = check_sub_type_icon;
    }

}
