/*
 * Stand-in for GalleryFinal's PhotoInfo (photo picker library, not served by the registry).
 * Written from the app's callers: one picked photo, known by its file path.
 */
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
