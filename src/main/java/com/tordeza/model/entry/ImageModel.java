package com.tordeza.model.entry;

/**
 * One picture of a post: its address.
 */
public class ImageModel {
    private String image;

    public ImageModel(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
