/*
 * Extends ExpandableListView so that it measures to the full height of all its groups and
 * children, by replacing the parent's height spec with a very large AT_MOST bound. The measure
 * call runs through the static redirect when PatchProxy takes it.
 */
package com.tordeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 * ScrollView中子ListView显示不完整的问题
 *
 */
public class CustomExpandableListView extends ExpandableListView {

    public static ChangeQuickRedirect redirect;

    /**
     * Only the layout-inflation constructor exists, so the view cannot be built from a Context
     * alone.
     */
    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, redirect,
                        false, 6332)) {
            PatchProxy
                    .accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                            redirect, false, 6332);
        } else {
            // MAX_VALUE >> 2 is the largest size that MeasureSpec's 30-bit size field holds; with
            // AT_MOST the list measures as tall as its content.
            int expandSpec = MeasureSpec
                    .makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

}
