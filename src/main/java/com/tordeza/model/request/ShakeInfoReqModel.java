package com.tordeza.model.request;

/**
 * Body of a shake: where the user is, and the shake type.
 */
public class ShakeInfoReqModel {
    private String longitude;
    private String latitude;
    private int type;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
