package com.tordeza.activity.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps HomeFragment's currentBanner on the page shown, so the timer moves on from there.
 */
class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final HomeFragment fragment;

    BannerPageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentBanner = position;
    }
}
