package com.tordeza.view;

/**
 * Once the curtain's page is laid out: the scroll distance is the page's width, and the curtain
 * starts closed (scrolled right by that distance).
 */
class LayoutReadyRunnable implements Runnable {
    private final HorizontalCurtainView view;

    LayoutReadyRunnable(HorizontalCurtainView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.maxScrollDistance = view.pageLayout.getWidth();
        view.scrollTo(-view.maxScrollDistance, 0);
    }
}
