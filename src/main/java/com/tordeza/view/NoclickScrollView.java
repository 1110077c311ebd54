/*
 * ScrollView whose interception override, apart from the redirect check, returns exactly what
 * ScrollView.onInterceptTouchEvent returns, so its touch handling matches ScrollView.
 */
package com.tordeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoclickScrollView  extends ScrollView {
    public static ChangeQuickRedirect redirect;
    public NoclickScrollView( Context context) {
        super(context);
    }

    public NoclickScrollView( Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoclickScrollView( Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent( MotionEvent event) {
        // When redirect is set and the call is supported, the Boolean from
        // PatchProxy.accessDispatch is unboxed and returned without calling super.
        return redirect != null && PatchProxy.isSupport(new Object[]{event}, this, redirect, false, 6398) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, redirect, false, 6398)).booleanValue() : super.onInterceptTouchEvent(event);
    }
}
