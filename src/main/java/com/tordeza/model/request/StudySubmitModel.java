/*
 * Holds four submission Strings (source, contact, identity and content) as public fields that also
 * have getters and setters, so writing through either path changes the same value.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class StudySubmitModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No constructor is declared, so instances come from the implicit no-arg constructor with all
     * four fields null, and nothing requires any of them to be set.
     */
    public String submission_source;
    public String submission_contact;
    public String submission_identity;
    public String submission_content;

    public String getSubmission_source() {
        return submission_source;
    }

    public void setSubmission_source(String submission_source) {
        this.submission_source = submission_source;
    }

    public String getSubmission_contact() {
        return submission_contact;
    }

    public void setSubmission_contact(String submission_contact) {
        this.submission_contact = submission_contact;
    }

    public String getSubmission_identity() {
        return submission_identity;
    }

    public void setSubmission_identity(String submission_identity) {
        this.submission_identity = submission_identity;
    }

    public String getSubmission_content() {
        return submission_content;
    }

    public void setSubmission_content(String submission_content) {
        this.submission_content = submission_content;
    }
}
