/*
 * Extends ScrollView so that it measures to its content's full height instead of the height its
 * parent offers, by replacing the height spec with a very large AT_MOST bound. Measurement runs
 * through the static redirect when PatchProxy handles it.
 */
package com.tordeza.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 * ScrollView中子ListView显示不完整的问题
 *
 */
public class DynamicScrollView extends ScrollView {
    
    
    /**
     * Static patch hook shared by every instance; when it handles the measure id, the body below
     * is skipped.
     */
    public static ChangeQuickRedirect redirect;
    
    public DynamicScrollView(Context context) {
        super(context);
    }

    public DynamicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DynamicScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, redirect,
                        false, 6351)) {
            PatchProxy
                    .accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                            redirect, false, 6351);
        }else{
            // MAX_VALUE >> 2 is the largest size MeasureSpec can encode, because two bits hold the
            // mode; with AT_MOST the view takes as much height as its child needs, while the width
            // spec passes through unchanged.
            int expandSpec = MeasureSpec
                    .makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }

    }

}
