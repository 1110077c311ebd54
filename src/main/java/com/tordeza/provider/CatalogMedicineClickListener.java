/*
 * Forwards a click on the catalog row's medicine entry to the owning adapter's itemListener with
 * code 2. The listener is read from the adapter at click time, so it is whatever that field holds
 * at that moment.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CatalogMedicineClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;


    final MedicineKnowledgeCatalogAdapter owner;

    CatalogMedicineClickListener(MedicineKnowledgeCatalogAdapter controller) {
        owner = controller;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                patchRedirect, false, 5648)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this,
                    patchRedirect, false, 5648);
            return;
        }
        owner.itemListener.clickItem(v, 2);
    }
}
