package com.tordeza.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts the loaded case cover behind the estimate page, unless the page has closed.
 */
class ImageLoadListener extends SimpleImageLoadingListener {
    private final EstimateInfoActivity activity;

    ImageLoadListener(EstimateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (!activity.isFinishing()) {
            activity.bgImage.setImageBitmap(loadedImage);
        }
    }
}
