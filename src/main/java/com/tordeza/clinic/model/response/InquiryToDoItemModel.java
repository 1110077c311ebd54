package com.tordeza.clinic.model.response;

/**
 * One inquiry item of a sub-type group in the patient flow info, the same shape as the
 * accessory-check and treat items.
 */
public class InquiryToDoItemModel {

    private String inquiry_id;
    private String inquiry_name;
    private int inquiry_is_done;

    public String getInquiry_id() {
        return inquiry_id;
    }

    public void setInquiry_id(String inquiry_id) {
        this.inquiry_id = inquiry_id;
    }

    public String getInquiry_name() {
        return inquiry_name;
    }

    public void setInquiry_name(String inquiry_name) {
        this.inquiry_name = inquiry_name;
    }

    public int getInquiry_is_done() {
        return inquiry_is_done;
    }

    public void setInquiry_is_done(int inquiry_is_done) {
        this.inquiry_is_done = inquiry_is_done;
    }
}
