/*
 * Applies tab padding through AppHelper to the medicine-about list activity's tab layout, wrapped
 * as a Runnable task.
 */
package com.tordeza.activity;

import com.tordeza.tools.AppHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MedicineAboutListRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MedicineAboutListActivity activity;

    MedicineAboutListRunnable(MedicineAboutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If a supporting redirect is set, the patch runs instead and no padding is applied by
        // this task.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3657)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3657);
            return;
        }
        AppHelper.setTabPadding(activity.tabLayout, activity, 10);
    }
}
