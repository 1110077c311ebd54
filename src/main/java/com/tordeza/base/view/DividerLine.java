/*
 * Adds a gap after every RecyclerView item and paints a bar in that gap. getItemOffsets reserves
 * size pixels after each item: below it for VERTICAL, and to the right for any other orientation.
 * onDrawOver then draws one bar per attached child, sending VERTICAL to drawHorizontal and any
 * other value to drawVertical. Orientation is fixed at construction, while size and color can be
 * changed later through the setters. Each guarded method first offers its call to the static
 * changeQuickRedirect through PatchProxy, and skips its own body when PatchProxy handles it.
 */
package com.tordeza.base.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reserves a gap after each item and fills it with one solid color; orientation VERTICAL puts the
 * gap below each item, and any other value puts it to the right.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    /**
     * Static, so every instance shares it; while it is null, every guarded method runs its own
     * body. Each method passes PatchProxy its own number and its arguments boxed into an Object
     * array.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orientation;
    private Paint paint;
    /**
     * Every constructor ends in the three-argument one, which always overwrites this initial
     * value.
     */
    private int size = 10;

    public DividerLine(int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    public DividerLine(int orientation) {
        this(orientation, 10);
    }

    public DividerLine(int orientation, int size) {
        // A transparent color, so these constructors only add spacing until setColor is called.
        this(orientation, Color.TRANSPARENT, size);
    }

    /**
     * Called after the children have been drawn, so the bars are painted over the item views
     * rather than under them.
     */
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 2230)) {
            PatchProxy.accessDispatchVoid(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 2230);
            return;
        }
        super.onDrawOver(c, parent, state);
        if (this.orientation == VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public void setColor(int color) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 2231)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 2231);
        } else {
            this.paint.setColor(color);
        }
    }

    /**
     * Only the field changes and nothing is invalidated here; offsets and bars use the new value
     * the next time the RecyclerView lays out or draws.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Draws one bar per attached child, running from the top padding down to the height minus the
     * bottom padding, and size pixels wide starting at the child's right edge plus its right
     * margin. For example, right 300, margin 4 and size 10 give a bar from x 304 to 314.
     */
    protected void drawVertical(Canvas c, RecyclerView parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{c, parent}, this, changeQuickRedirect, false, 2232)) {
            PatchProxy.accessDispatchVoid(new Object[]{c, parent}, this, changeQuickRedirect, false, 2232);
            return;
        }
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            c.drawRect((float) left, (float) top, (float) (this.size + left), (float) bottom, this.paint);
        }
    }

    /**
     * Mirrors drawVertical on the other axis: each bar spans the padded width, starts at the
     * child's bottom plus its bottom margin and is size pixels tall. For example, bottom 200,
     * margin 8 and size 10 give y 208 to 218. Only children currently attached are visited.
     */
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{c, parent}, this, changeQuickRedirect, false, 2233)) {
            PatchProxy.accessDispatchVoid(new Object[]{c, parent}, this, changeQuickRedirect, false, 2233);
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect((float) left, (float) top, (float) right, (float) (this.size + top), this.paint);
        }
    }

    /**
     * The RecyclerView adds outRect around each item, so every item, including the last, gets the
     * same gap on a single side.
     */
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 2234)) {
            PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 2234);
        } else if (this.orientation == VERTICAL) {
            outRect.set(0, 0, 0, this.size);
        } else {
            outRect.set(0, 0, this.size, 0);
        }
    }
}
