/*
 * Forwards a tap on the knowledge finish button to the owning KnowledgeAdapter's click callback.
 * It passes the clicked view and a fixed position of 0.
 */
package com.tordeza.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KnowledgeClickListener implements View.OnClickListener {
    final KnowledgeAdapter owner;

    KnowledgeClickListener(KnowledgeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4727)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4727);
            return;
        }
        // The callback is looked up when the tap happens, and the tap is dropped if none has been
        // set.
        if (owner.clickListener != null) {
            owner.clickListener.clickItem(v, 0);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
