/*
 * Response model that holds a list of AppAdvertiseModel entries with its own message and status
 * strings, and overrides BaseModel's accessors for both.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

public class AppAdvertiseResModel extends BaseModel {
    private List<AppAdvertiseModel> infolist;
    /**
     * The overriding getters and setters below read and write these two fields, not whatever backs
     * BaseModel's own accessors.
     */
    private String message;
    private String status;


    /**
     * Prints the three local fields, then appends BaseModel's toString after "} ".
     */
    @Override
    public String toString() {
        return "AppAdvertiseResModel{" +
                "infolist=" + infolist +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                "} " +
                super.toString();
    }

    public List<AppAdvertiseModel> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<AppAdvertiseModel> infolist) {
        this.infolist = infolist;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
