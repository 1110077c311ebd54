/*
 * A LinearLayoutManager for RecyclerView that catches IndexOutOfBoundsException thrown while
 * laying out child views. It prints the stack trace instead of letting the exception crash the
 * app. The constructors only forward to LinearLayoutManager.
 */
package com.tordeza.base.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("DefaultFileTemplate")
public class BaseWrapContentLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;


    public BaseWrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public BaseWrapContentLinearLayoutManager(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView calls this constructor when the layout manager is named in XML.
     */
    public BaseWrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recycler, state}, this, changeQuickRedirect, false, 2193)) {
            PatchProxy.accessDispatchVoid(new Object[]{recycler, state}, this, changeQuickRedirect, false, 2193);
        } else {
            // If the exception is thrown, that layout pass ends early and is only logged, so the
            // children may stay as they were before the pass.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
