/*
 * Forwards a tap on the title row's time view to the owning provider's callback. The callback is
 * read at click time, so a null callback makes the tap do nothing.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyRecordTitleClickListener implements View.OnClickListener {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Provider whose current callback field receives the tap.
     */
    final StudyRecordTitleProvider provider;

    StudyRecordTitleClickListener(StudyRecordTitleProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        // When an installed patch claims this method, the patch runs instead and the normal body
        // is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5747)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5747);
            return;
        }
        if (provider.callback != null) {
            provider.callback.onTitleClick();
        }
    }
}
