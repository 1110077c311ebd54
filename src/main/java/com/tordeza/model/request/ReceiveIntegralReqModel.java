/*
 * Names the shake and the detail entry whose points are claimed, with the detail value, all as
 * strings stored unchanged.
 */
package com.tordeza.model.request;

/**
 * Body of claiming the points a shake won.
 */
public class ReceiveIntegralReqModel {
    private String shake_id;
    private String detail_id;
    /**
     * detail_value is held as a String, not a number, so any numeric parsing happens wherever it
     * is read.
     */
    private String detail_value;

    public String getShake_id() {
        return shake_id;
    }

    public void setShake_id(String shake_id) {
        this.shake_id = shake_id;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getDetail_value() {
        return detail_value;
    }

    public void setDetail_value(String detail_value) {
        this.detail_value = detail_value;
    }
}
