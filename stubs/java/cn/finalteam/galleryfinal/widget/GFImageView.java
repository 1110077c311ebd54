/*
 * Stand-in for GalleryFinal's GFImageView (photo picker library, not served by the registry).
 * Written from the app's callers: the ImageView that GalleryFinal's ImageLoader draws into.
 */
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GFImageView extends ImageView {

    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
