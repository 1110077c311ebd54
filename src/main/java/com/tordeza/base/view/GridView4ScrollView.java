/*
 * Extends GridView so that, when placed inside a scrolling parent, it measures itself tall enough
 * to show every row instead of a single scrolling window. Only the height spec is replaced; the
 * width spec and all other GridView behaviour are left as they are. The measure call is first
 * offered to the static changeQuickRedirect through PatchProxy.
 */
package com.tordeza.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridView4ScrollView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GridView4ScrollView(Context context) {
        super(context);
    }

    public GridView4ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView4ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The incoming height spec is ignored. Integer.MIN_VALUE has the same bits as
     * MeasureSpec.AT_MOST, and Integer.MAX_VALUE >> 2 is the largest size that fits in the spec's
     * 30-bit size field, so GridView is allowed to report the combined height of all its rows.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 2235)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 2235);
        } else {
            // Measure at full content height so the grid shows all rows inside a ScrollView
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE));
        }
    }
}
