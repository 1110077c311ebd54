package com.tordeza.model.request;

/**
 * Body of clipping an uploaded avatar: the uploaded image path.
 */
public class AvatarReqModel {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
