/*
 * Forwards a tap on a discussion row's menu button to the adapter's IClickItemListener, passing
 * the tapped view and the constant 5; the listener is read from the adapter at click time.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialistDiscussionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SpecialistDiscussionAdapter adapter;

    SpecialistDiscussionClickListener(SpecialistDiscussionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5702)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5702);
            return;
        }
        // With a null listener the tap is ignored.
        if (adapter.clickListener != null) {
            adapter.clickListener.clickItem(v, 5);
        }
    }
}
