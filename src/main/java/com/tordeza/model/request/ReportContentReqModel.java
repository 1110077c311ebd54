/*
 * Carries the id of the reported item, an int code for its kind and the free-text reason. The
 * accessors only store and return these values.
 */
package com.tordeza.model.request;

/**
 * Body of reporting a topic, discussion or reply.
 */
public class ReportContentReqModel {
    private String content_id;
    /**
     * content_type is 0 until set, and report_reason stays null if it is never given.
     */
    private int content_type;
    private String report_reason;

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getReport_reason() {
        return report_reason;
    }

    public void setReport_reason(String report_reason) {
        this.report_reason = report_reason;
    }
}
