/*
 * Extends RecyclerView so that a separate empty view, given through setEmptyView, is visible while
 * the adapter has no items and hidden otherwise. setAdapter moves a single data observer from the
 * old adapter to the new one and runs it once. The observer then recalculates visibility on full
 * changes, insertions and removals. Each overridden method first defers to a Robust patch through
 * PatchProxy when one is installed and supports the call.
 */
package com.tordeza.base.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseEmptyRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; while null the observer returns at once. Setting it does not change visibility
     * until the next data change or setAdapter call.
     */
    View mEmptyView;

    // shows the empty view while the adapter has no items
    private RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        // Item-range insertions and removals are routed through onChanged.
        @Override
        public void onChanged() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2169)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2169);
                return;
            }
            if (mEmptyView == null) {
                return;
            }
            // Reads the adapter this view currently holds, which is the only one the observer is
            // registered on. For example, 0 items shows the empty view, and 3 items hides it with
            // GONE so it takes no layout space.
            if (getAdapter().getItemCount() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            mEmptyView.setVisibility(View.GONE);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        // Content changes and moves are not overridden because they leave the item count
        // unchanged, so visibility needs no update.
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public BaseEmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { adapter }, this, changeQuickRedirect, false, 2170)) {
            PatchProxy.accessDispatchVoid(new Object[] { adapter }, this, changeQuickRedirect, false, 2170);
            return;
        }
        // The observer leaves the adapter being replaced, so only the current one reports to it.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        // The adapter may be null when it is being cleared.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            // Runs the check once right away, because registering alone reports nothing until the
            // adapter's data next changes.
            mObserver.onChanged();
        }
    }
}
