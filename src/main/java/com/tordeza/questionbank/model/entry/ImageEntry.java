package com.tordeza.questionbank.model.entry;

/**
 * A tapped question or option image: its position among the images it belongs to, its path and
 * all of those images, as the image viewer opens them.
 */
public class ImageEntry {
    private int index;
    private String path;
    private String[] imageArray;

    public ImageEntry(int index, String path, String[] imageArray) {
        this.index = index;
        this.path = path;
        this.imageArray = imageArray;
    }

    public int getIndex() {
        return index;
    }

    public String[] getImageArray() {
        return imageArray;
    }
}
