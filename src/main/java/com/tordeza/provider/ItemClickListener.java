/*
 * Per-item click handler that reports its captured AnswerItem to the owning adapter's selection
 * listener.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AnswerDisposeAdapter adapter;
    final AnswerDisposeAdapter.AnswerItem item;

    ItemClickListener(AnswerDisposeAdapter adapter, AnswerDisposeAdapter.AnswerItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {v};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5506)) {
    			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5506);
    			return;
    		}
    	}
        // The adapter's listener is read on each click, so it can be set or cleared after binding.
        // When it is null, the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onAnswerSelected(item);
        }
    }
}
