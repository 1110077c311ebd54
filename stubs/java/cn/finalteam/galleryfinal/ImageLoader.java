/*
 * Stand-in for GalleryFinal's ImageLoader (photo picker library, not served by the registry).
 * Written from the app's callers: the app implements it to draw a photo file into a GFImageView.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
