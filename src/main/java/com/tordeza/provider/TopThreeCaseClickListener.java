/*
 * Passes the case id stored on a clicked view under R.id.tv_first_run to the owning
 * TopThreeAdapter's HintView through showHintBody. R.id.tv_first_run is the key bindTopThree uses
 * for first place's run text.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopThreeCaseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final TopThreeAdapter owner;

    TopThreeCaseClickListener(TopThreeAdapter owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View v) {

        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5791)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5791);
        } else {
            // A view tagged under a different key yields null here, and that null is passed to
            // showHintBody.
            String caseId = (String) v.getTag(R.id.tv_first_run);
            if (owner.rankListener != null) {
                owner.rankListener.showHintBody(caseId);
            }
        }
    }
}
