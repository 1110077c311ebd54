/*
 * Holds one diagnostic record as plain mutable state: an id and a name string, an int type and two
 * int counts, each reached only through its own getter and setter. Unlike ModifyEntry it is not
 * Parcelable, so it cannot go into a Bundle or Intent as it is.
 */
package com.tordeza.clinic.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

public class DiagnosticEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String diagnosticId;
    private String diagnosticName;
    private int diagnosticType;
    /**
     * Both counts are plain ints with no range check, so the setters accept negatives and nothing
     * keeps the two counts consistent with each other.
     */
    private int notSupportCount;
    private int supportCount;

    public String getDiagnosticId() {
        return diagnosticId;
    }

    public void setDiagnosticId(String diagnosticId) {
        this.diagnosticId = diagnosticId;
    }

    public String getDiagnosticName() {
        return diagnosticName;
    }

    public void setDiagnosticName(String diagnosticName) {
        this.diagnosticName = diagnosticName;
    }

    public int getDiagnosticType() {
        return diagnosticType;
    }

    public void setDiagnosticType(int diagnosticType) {
        this.diagnosticType = diagnosticType;
    }

    public int getNotSupportCount() {
        return notSupportCount;
    }

    public void setNotSupportCount(int notSupportCount) {
        this.notSupportCount = notSupportCount;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }
}
