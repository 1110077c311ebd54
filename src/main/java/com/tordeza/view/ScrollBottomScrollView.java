/*
 * Reports every vertical or horizontal scroll change of this scroll view to a single listener and,
 * after each change, signals when the visible bottom edge has reached the end of the content.
 * Nothing is reported until setScrollBottomListener installs a listener.
 */
package com.tordeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollBottomScrollView extends ScrollView {
    public static ChangeQuickRedirect quickRedirect;
    private ScrollListener scrollListener;

    public ScrollBottomScrollView(Context context) {
        this(context, null);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, quickRedirect, false, 6427)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, quickRedirect, false, 6427);
        } else
            if (scrollListener != null) {
                scrollListener.onScrolled(l, t, oldl, oldt);
                // Example: view height 800 and content range 2000 mean the bottom is reached at t
                // of 1200 or more; onScrollBottom fires on every scroll change while that holds,
                // not once.
                if (getHeight() + t >= computeVerticalScrollRange()) {
                    scrollListener.onScrollBottom();
                }
            }
    }

    public void setScrollBottomListener(ScrollListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops the callbacks.
        this.scrollListener = listener;
    }

    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);

        void onScrollBottom();
    }
}
