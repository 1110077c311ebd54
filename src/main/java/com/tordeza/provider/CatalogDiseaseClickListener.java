/*
 * Forwards a click on the catalog row's disease entry to the owning adapter's itemListener with
 * code 1. If that listener is null, the click does nothing. An installed patch redirect that
 * supports the call runs in place of this body.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CatalogDiseaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final MedicineKnowledgeCatalogAdapter owner;

    CatalogDiseaseClickListener(MedicineKnowledgeCatalogAdapter controller) {
        owner = controller;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                patchRedirect, false, 5646)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this,
                    patchRedirect, false, 5646);
            return;
        }
        if (owner.itemListener != null) {
            owner.itemListener.clickItem(v, 1);
        }

    }
}
