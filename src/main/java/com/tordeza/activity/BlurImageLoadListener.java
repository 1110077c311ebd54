/*
 * Receives Universal Image Loader callbacks for an image requested by PushCommentActivity and, on
 * success, shows a blurred copy of the bitmap in the activity's backgroundView. The start, failure
 * and cancel callbacks are empty, so the background stays as it was when a load does not complete.
 */
package com.tordeza.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.tordeza.base.tools.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class BlurImageLoadListener implements ImageLoadingListener {

    public static ChangeQuickRedirect quickRedirect;
    final PushCommentActivity activity;

    BlurImageLoadListener(PushCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A patched version receives the same three arguments in the same order and replaces the
        // blur step entirely.
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{imageUri, view, loadedImage}, this, quickRedirect, false, 4014)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageUri, view, loadedImage}, this, quickRedirect, false, 4014);
            return;
        }
        // 图片模糊处理
        activity.backgroundView.setImageBitmap(ImageUtils.fastBlur(loadedImage, 4f));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

}
