/*
 * Keeps the main screen's radio buttons in step with the view pager by checking the button whose
 * index matches the selected page.
 */
package com.tordeza.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewMainPageChangeListener implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewMainActivity activity;

    NewMainPageChangeListener(NewMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The scroll and scroll-state callbacks do nothing and skip the patch check.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page index and radioGroup child index must match, and each child must be a RadioButton. A
     * missing child throws NullPointerException and another view type throws ClassCastException.
     */
    @Override
    public void onPageSelected(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3840)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3840);
            return;
        }
        ((RadioButton) activity.radioGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
