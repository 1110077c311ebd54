/*
 * Groups one treatment sub-type, given as an id, a name, an English name and an icon string, with
 * its list of TreatToDoItemModel entries.
 */
package com.tordeza.clinic.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TreatListModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String treat_sub_type_name;
    /**
     * Null until setTreat_to_do_list is called, since nothing here creates an empty list. The
     * setter keeps the List it is given and the getter returns that same object, so later changes
     * made through either reference are shared.
     */
    private List<TreatToDoItemModel> treat_to_do_list;
    private int treat_sub_type_id;
    private String treat_sub_type_enname;
    private String treat_sub_type_icon;

    public String getTreat_sub_type_name() {
        return treat_sub_type_name;
    }

    public void setTreat_sub_type_name(String treat_sub_type_name) {
        this.treat_sub_type_name = treat_sub_type_name;
    }

    public List<TreatToDoItemModel> getTreat_to_do_list() {
        return treat_to_do_list;
    }

    public void setTreat_to_do_list(List<TreatToDoItemModel> treat_to_do_list) {
        this.treat_to_do_list = treat_to_do_list;
    }

    public int getTreat_sub_type_id() {
        return treat_sub_type_id;
    }

    public void setTreat_sub_type_id(int treat_sub_type_id) {
        this.treat_sub_type_id = treat_sub_type_id;
    }


    public String getTreat_sub_type_enname() {
        return treat_sub_type_enname;
    }

    public void setTreat_sub_type_enname(String treat_sub_type_enname) {
        this.treat_sub_type_enname = treat_sub_type_enname;
    }

    public String getTreat_sub_type_icon() {
        return treat_sub_type_icon;
    }

    public void setTreat_sub_type_icon(String treat_sub_type_icon) {
        this.treat_sub_type_icon = treat_sub_type_icon;
    }
}
