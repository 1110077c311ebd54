/*
 * Holds one inquiry sub-type group: a name, an English name, an icon string, an int id and a list
 * of InquiryToDoItemModel entries. It has the same shape as AccCheckListModel, and the same as
 * CheckListModel minus the highlight id. Its plain accessors store and return each value
 * unchanged.
 */
package com.tordeza.clinic.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class InquiryListModel {
    /**
     * Robust ChangeQuickRedirect slot; nothing in this class reads or sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * inquiry_sub_type_name
     * inquiry_to_do_list
     * inquiry_sub_type_id
     * inquiry_sub_type_enname
     * inquiry_sub_type_icon
     */

    private String inquiry_sub_type_name;
    /**
     * Null until set. The getter returns this same list object, so edits made through it change
     * this model.
     */
    private List<InquiryToDoItemModel> inquiry_to_do_list;
    /**
     * An int id that reads 0 when never set, which cannot be told apart from a real id of 0.
     */
    private int inquiry_sub_type_id;
    private String inquiry_sub_type_enname;
    private String inquiry_sub_type_icon;

    public String getInquiry_sub_type_name() {
        return inquiry_sub_type_name;
    }

    public void setInquiry_sub_type_name(String inquiry_sub_type_name) {
        this.inquiry_sub_type_name = inquiry_sub_type_name;
    }

    public List<InquiryToDoItemModel> getInquiry_to_do_list() {
        return inquiry_to_do_list;
    }

    public void setInquiry_to_do_list(List<InquiryToDoItemModel> inquiry_to_do_list) {
        this.inquiry_to_do_list = inquiry_to_do_list;
    }

    public int getInquiry_sub_type_id() {
        return inquiry_sub_type_id;
    }

    public void setInquiry_sub_type_id(int inquiry_sub_type_id) {
        this.inquiry_sub_type_id = inquiry_sub_type_id;
    }

    public String getInquiry_sub_type_enname() {
        return inquiry_sub_type_enname;
    }

    public void setInquiry_sub_type_enname(String inquiry_sub_type_enname) {
        this.inquiry_sub_type_enname = inquiry_sub_type_enname;
    }

    public String getInquiry_sub_type_icon() {
        return inquiry_sub_type_icon;
    }

    public void setInquiry_sub_type_icon(String inquiry_sub_type_icon) {
        this.inquiry_sub_type_icon = inquiry_sub_type_icon;
    }
}
