/*
 * Waits for a PhotoView's first layout pass, then gives its measured size to the
 * PhotoPanController and recomputes the pan limit.
 */
package com.tordeza.clinic.manager;

import android.view.ViewTreeObserver;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

public class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    final PhotoPanController owner;
    final PhotoView photoView;

    LayoutWaiter(PhotoPanController owner, PhotoView photoView) {
        this.owner = owner;
        this.photoView = photoView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered first, so later layout passes do not call it again.
        photoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.viewWidth = photoView.getWidth();
        owner.viewHeight = photoView.getHeight();
        owner.updateMaxOffset();
    }
}
