/*
 * Holds one to-do treatment as an id, a name and treat_is_done. treat_is_done is an int, not a
 * boolean, and this class only stores and returns it.
 */
package com.tordeza.clinic.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class TreatToDoItemModel {

    private String treat_id;
    private String treat_name;
    private int treat_is_done;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String getTreat_id() {
        return treat_id;
    }

    public void setTreat_id(String treat_id) {
        this.treat_id = treat_id;
    }

    public String getTreat_name() {
        return treat_name;
    }

    public void setTreat_name(String treat_name) {
        this.treat_name = treat_name;
    }

    public int getTreat_is_done() {
        return treat_is_done;
    }

    public void setTreat_is_done(int treat_is_done) {
        this.treat_is_done = treat_is_done;
    }
}
