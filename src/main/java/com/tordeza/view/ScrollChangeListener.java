package com.tordeza.view;

import android.view.ViewTreeObserver;

/**
 * Follows the curtain's scroll with the clinic's shade: 1 when open (scrollX 0), 0 when closed.
 */
class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    private final HorizontalCurtainView view;

    ScrollChangeListener(HorizontalCurtainView view) {
        this.view = view;
    }

    @Override
    public void onScrollChanged() {
        if (view.callback != null && view.maxScrollDistance > 0) {
            view.callback.onShadeAlphaChanged(1f + (float) view.getScrollX() / view.maxScrollDistance);
        }
    }
}
