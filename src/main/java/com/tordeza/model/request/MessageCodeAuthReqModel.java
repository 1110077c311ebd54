/*
 * Bundles the phone number, the received code and the device type as three strings that the
 * setters store as given.
 */
package com.tordeza.model.request;

/**
 * A phone and the SMS code sent to it.
 */
public class MessageCodeAuthReqModel {
    private String phone;
    private String vcode;
    /**
     * Any field left unset reads as null.
     */
    private String device_type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
