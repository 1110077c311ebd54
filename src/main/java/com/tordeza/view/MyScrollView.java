/*
 * ScrollView that reports each scroll change to one optional listener through
 * ScrollViewListener.onScrollChanged2.
 */
package com.tordeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyScrollView extends ScrollView {
    public static ChangeQuickRedirect redirect;
    private ScrollViewListener scrollListener = null;

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The constructors chain from one argument to two with null attrs, then to three with defStyle
     * 0, so only the three-argument constructor calls super.
     */
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this, redirect, false, 6395)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this, redirect, false, 6395);
            return;
        }
        // The listener runs after ScrollView's own handling and gets the same new and old offsets.
        // For example, after scrolling down 50 pixels it gets y 300 and oldy 250.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener!= null) {
            scrollListener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged2(MyScrollView scrollView, int x, int y, int oldx,int oldy);
    }
}
