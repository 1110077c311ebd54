/*
 * RecyclerView that keeps one EmptyViewObserver, built on this view, registered with whichever
 * adapter it currently holds. setAdapter moves the observer from the old adapter to the new one
 * and triggers it once immediately.
 */
package com.tordeza.clinic.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmptyRecyclerView extends RecyclerView {
    View emptyView;
    /**
     * This one observer instance is registered with the adapter last passed to setAdapter.
     */
    private AdapterDataObserver observer = new EmptyViewObserver(this);
    private Adapter observedAdapter;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void setAdapter(Adapter adapter) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 1095)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter}, this, changeQuickRedirect, false, 1095);
            return;
        }
        // Unregisters from the previous adapter first. Otherwise the old adapter would keep
        // notifying the shared observer about data this view no longer shows.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(observer);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        observedAdapter = adapter;
        // Called directly so the observer handles the new adapter's contents at once, without
        // waiting for that adapter's first change notification.
        observer.onChanged();
    }

}
