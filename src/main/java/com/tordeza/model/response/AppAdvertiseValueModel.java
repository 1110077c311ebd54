/*
 * Plain bean holding an ad type, an id and an icon string; unlike the response models it extends
 * nothing.
 */
package com.tordeza.model.response;

public class AppAdvertiseValueModel {

    private int ad_type;
    private int id;
    private String icon;

    /**
     * Quotes the icon string but not the ints, for example AppAdvertiseValueModel{ad_type=1, id=5,
     * icon='a.png'}.
     */
    @Override
    public String toString() {
        return "AppAdvertiseValueModel{" +
                "ad_type=" + ad_type +
                ", id=" + id +
                ", icon='" + icon + '\'' +
                '}';
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
