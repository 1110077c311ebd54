/*
 * Forwards a tap on the trend card's left button to the owning provider's callback. The callback
 * field is read at click time, so a null callback makes the tap do nothing.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExamScoreLeftClickListener implements View.OnClickListener {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Provider whose current callback receives the tap; it is shared with the matching
     * right-button listener.
     */
    final ExamScoreTrendProvider provider;

    ExamScoreLeftClickListener(ExamScoreTrendProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        // When an installed patch claims this method, the patch runs instead and the normal body
        // is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5737)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5737);
            return;
        }
        if (provider.callback != null) {
            provider.callback.onLeftClick();
        }
    }
}
