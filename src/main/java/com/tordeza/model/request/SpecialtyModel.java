/*
 * Holds one String, specialty_list, with a getter and setter. The value is a single String rather
 * than a collection and is null until set.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class SpecialtyModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String specialty_list;

    public String getSpecialty_list() {
        return specialty_list;
    }

    public void setSpecialty_list(String specialty_list) {
        this.specialty_list = specialty_list;
    }
}
