package com.tordeza.support.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The card pager's page effect: the page in the middle shows at full size, its neighbours shrink
 * towards 85 % as they move one page away.
 */
public class PageTransformerImpl implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
