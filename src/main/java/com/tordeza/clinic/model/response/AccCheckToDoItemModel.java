/*
 * Holds one to-do entry of an AccCheckListModel list: a string id, a name and an int done flag,
 * each with a plain getter and setter and no checks.
 */
package com.tordeza.clinic.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class AccCheckToDoItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * acc_check_id
     * acc_check_is_done
     */

    private String acc_check_id;
    private String acc_check_name;
    /**
     * Stored as an int rather than a boolean; the class puts no bound on it, and it reads 0 until
     * set.
     */
    private int acc_check_is_done;

    public String getAcc_check_id() {
        return acc_check_id;
    }

    public void setAcc_check_id(String acc_check_id) {
        this.acc_check_id = acc_check_id;
    }

    public String getAcc_check_name() {
        return acc_check_name;
    }

    public void setAcc_check_name(String acc_check_name) {
        this.acc_check_name = acc_check_name;
    }

    public int getAcc_check_is_done() {
        return acc_check_is_done;
    }

    public void setAcc_check_is_done(int acc_check_is_done) {
        this.acc_check_is_done = acc_check_is_done;
    }

}
