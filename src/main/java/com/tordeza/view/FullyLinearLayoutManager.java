/*
 * Measures a RecyclerView's content size itself by adding up item sizes along the orientation, and
 * stops IndexOutOfBoundsException from leaving layout. onMeasure loops over the item count, calls
 * measureFirstChild to fill the shared mMeasuredDimension array, and sums the results.
 * onLayoutChildren runs LinearLayoutManager's layout inside a catch.
 */
package com.tordeza.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 线性布局管理器完全体，它不会出现IndexOutOfBoundsException异常滴~
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect redirect;
    /**
     * Scratch pair of width and height including margins. measureFirstChild writes it and
     * onMeasure reads it right after each call; if a measurement throws, it keeps the previous
     * values.
     */
    private int[] mMeasuredDimension = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, redirect, false, 6365)) {
            PatchProxy.accessDispatchVoid(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, redirect, false, 6365);
            return;
        }
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Vertical example: three items and a view 100 tall with 8 top and 8 bottom margin give
        // height 3 × 116 = 348, and width is the first measured width. An adapter with no items
        // gives 0 by 0 unless a mode is EXACTLY.
        for (int i = 0; i < getItemCount(); i++) {

            // Both specs are UNSPECIFIED with size i. The loop index is passed as i, but
            // measureFirstChild fetches position 0 every time, so each iteration measures the same
            // item.
            measureFirstChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);

            if (getOrientation() == HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                height = i == 0 ? mMeasuredDimension[1] : height;
            } else {
                height = height + mMeasuredDimension[1];
                width = i == 0 ? mMeasuredDimension[0] : width;
            }
        }
        // EXACTLY replaces the sum with the spec size. AT_MOST and UNSPECIFIED keep the sum, and
        // the spec size does not cap it. The layout manager's own padding is not added to the
        // total.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:

            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:

            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }

    private void measureFirstChild(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] mMeasuredDimension) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{recycler, new Integer(i), new Integer(widthSpec), new Integer(heightSpec), mMeasuredDimension}, this, redirect, false, 6366)) {
            PatchProxy.accessDispatchVoid(new Object[]{recycler, new Integer(i), new Integer(widthSpec), new Integer(heightSpec), mMeasuredDimension}, this, redirect, false, 6366);
            return;
        }
        try {
            // The view for position 0 is measured with the layout manager's padding subtracted
            // through getChildMeasureSpec, then handed back with recycleView. Any exception is
            // printed and leaves the array unchanged.
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(),
                        p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(),
                        p.height);
                view.measure(childWidthSpec, childHeightSpec);
                mMeasuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                mMeasuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{recycler, state}, this, redirect, false, 6367)) {
            PatchProxy.accessDispatchVoid(new Object[]{recycler, state}, this, redirect, false, 6367);
            return;
        }
        try {
            // An IndexOutOfBoundsException from the base layout is printed and swallowed, leaving
            // that layout pass where it stopped.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
