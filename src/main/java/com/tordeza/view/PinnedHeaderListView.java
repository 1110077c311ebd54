/*
 * Pins a section header view over the top of a list and moves it as the list scrolls. The header
 * is never added as a child: onMeasure measures it, onLayout places it at the top and asks
 * configurePinnedHeader to update it for the first visible row, and dispatchDraw paints it after
 * the rows so it sits above them. The adapter, which must implement the nested PinnedHeaderAdapter
 * interface, decides per position whether the header is hidden, shown at rest, or pushed up by the
 * next section, and fills the header's content.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinnedHeaderListView extends ListView {
    /**
     * Every method first checks this field; when it is set and PatchProxy reports support for the
     * method, the call is routed through PatchProxy instead of running the body below.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Owned only by this list for measuring, layout and drawing; it has no parent, so it gets no
     * touch events from the list.
     */
    private View pinnedHeader;
    /**
     * Cached by onMeasure and reused by every layout call on the header.
     */
    private int headerWidth;
    private int headerHeight;
    /**
     * Cleared only by adapter state 0; read by dispatchDraw to skip painting.
     */
    private boolean headerVisible = true;
    private PinnedHeaderAdapter pinnedAdapter;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeader(View pinnedHeader) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{pinnedHeader}, this, quickRedirect, false, 6399)) {
            PatchProxy.accessDispatchVoid(new Object[]{pinnedHeader}, this, quickRedirect, false, 6399);
        } else {
            this.pinnedHeader = pinnedHeader;
            // A new header has not been measured yet, so a layout pass is requested to size and
            // place it before it is drawn.
            requestLayout();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{adapter}, this, quickRedirect, false, 6400)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter}, this, quickRedirect, false, 6400);
        } else {
            super.setAdapter(adapter);
            // The adapter must implement PinnedHeaderAdapter, or this cast throws; it is stored so
            // configurePinnedHeader can query header states.
            pinnedAdapter = (PinnedHeaderAdapter) adapter;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, 6401)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, 6401);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (pinnedHeader != null) {
                // The header is measured with the list's own specs, so it can be as wide as the
                // list.
                measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
                headerWidth = pinnedHeader.getMeasuredWidth();
                headerHeight = pinnedHeader.getMeasuredHeight();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, 6402)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, 6402);
        } else {
            super.onLayout(changed, l, t, r, b);
            if (pinnedHeader != null) {
                pinnedHeader.layout(0, 0, headerWidth, headerHeight);
                // Re-applying the header state after every layout keeps its content and offset in
                // step with the rows just laid out.
                configurePinnedHeader(getFirstVisiblePosition());
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, 6403)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, quickRedirect, false, 6403);
        } else {
            super.dispatchDraw(canvas);
            if (pinnedHeader != null && headerVisible) {
                // Drawing after super.dispatchDraw puts the header on top of the list rows.
                drawChild(canvas, pinnedHeader, getDrawingTime());
            }
        }
    }

    public void configurePinnedHeader(int position) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{position}, this, quickRedirect, false, 6404)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, quickRedirect, false, 6404);
        } else if (pinnedHeader != null) {
            // Needs setAdapter to have run first; a state other than 0, 1 or 2 leaves visibility
            // and position unchanged.
            int state = pinnedAdapter.getHeaderState(position);
            switch (state) {
                // header hidden
                case 0:
                    headerVisible = false;
                    break;
                // header shown at the top
                case 1:
                    // The header content is rebound for this position each time, with an alpha
                    // argument of 0.
                    pinnedAdapter.configureHeader(pinnedHeader, position, 0);
                    headerVisible = true;
                    pinnedHeader.layout(0, 0, headerWidth, headerHeight);
                    break;
                // header pushed up by the next section
                case 2:
                    pinnedAdapter.configureHeader(pinnedHeader, position, 0);
                    headerVisible = true;
                    // The first visible child is the last row of the current section, so its
                    // bottom edge is where the header must end.
                    View view = getChildAt(0);
                    if (view != null) {
                        int bottom = view.getBottom();
                        int height = pinnedHeader.getHeight();
                        int y;
                        // Example: header height 40 and first child bottom 25 give y = -15, so the
                        // header spans -15 to 25 and its bottom meets that row; once the bottom is
                        // 40 or more, y stays 0.
                        if (bottom < height) {
                            y = (bottom - height);
                        } else {
                            y = 0;
                        }
                        // Laying out again only when the top moves avoids redundant layout calls
                        // on every scroll step.
                        if (pinnedHeader.getTop() != y) {
                            pinnedHeader.layout(0, y, headerWidth, headerHeight + y);
                        }
                    }
                    break;
            }
        }

    }

    public interface PinnedHeaderAdapter {
        int getHeaderState(int position);

        void configureHeader(View header, int position, int alpha);
    }
}
