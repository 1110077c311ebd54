/*
 * Passes the user id stored under R.id.model on a clicked avatar to the owning TopThreeAdapter's
 * HintView through showHintTitle. It does nothing when the HintView is null.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopThreeUserClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final TopThreeAdapter owner;

    TopThreeUserClickListener(TopThreeAdapter owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5790)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5790);
        } else {
            // bindTopThree sets this tag, together with this listener, only for a non-empty user
            // id.
            String userId = (String) v.getTag(R.id.model);
            if (owner.rankListener != null) {
                owner.rankListener.showHintTitle(userId);
            }
        }
    }
}
