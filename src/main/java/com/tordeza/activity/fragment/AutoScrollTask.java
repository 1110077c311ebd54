package com.tordeza.activity.fragment;

/**
 * Moves HomeFragment's banner to the next page every 5 seconds, back to the first after the last.
 */
class AutoScrollTask implements Runnable {
    private final HomeFragment fragment;

    AutoScrollTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int count = fragment.bannerAdapter.getCount();
        if (count > 0) {
            fragment.bannerPager.setCurrentItem((fragment.currentBanner + 1) % count);
        }
        fragment.handler.postDelayed(this, 5000);
    }
}
