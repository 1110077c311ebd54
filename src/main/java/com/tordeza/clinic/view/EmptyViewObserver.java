package com.tordeza.clinic.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows the empty view while the adapter has no items and hides it otherwise. Item-range
 * insertions and removals are routed through onChanged; a null empty view is skipped.
 */
public class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public static ChangeQuickRedirect redirect;
    final EmptyRecyclerView emptyView;

    EmptyViewObserver(EmptyRecyclerView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onChanged() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1094)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1094);
        } else {
            if (this.emptyView.emptyView != null) {
                if (this.emptyView.getAdapter().getItemCount() == 0) {
                    this.emptyView.emptyView.setVisibility(View.VISIBLE);
                } else {
                    this.emptyView.emptyView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
