/*
 * Forwards a click on the catalog row's fourth entry to the owning
 * MedicineKnowledgeCatalogAdapter's itemListener with code 4. An installed patch redirect that
 * supports the call runs instead.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CatalogChineseMedicineClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;


    final MedicineKnowledgeCatalogAdapter owner;

    CatalogChineseMedicineClickListener(MedicineKnowledgeCatalogAdapter controller) {
        owner = controller;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                patchRedirect, false, 5649)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this,
                    patchRedirect, false, 5649);
            return;
        }
        // Code 4 tells this entry apart from the disease, guide and medicine entries, whose
        // listeners pass 1, 2 and 3 to the same callback.
        owner.itemListener.clickItem(v, 4);
    }
}
