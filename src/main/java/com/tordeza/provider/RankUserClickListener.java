/*
 * Handles a click on a waiting-room rank row. It passes the user id that WaitingRoomRankAdapter
 * stored under R.id.model on the row layout to the owner's HintView through showHintTitle.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankUserClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final WaitingRoomRankAdapter owner;

    RankUserClickListener(WaitingRoomRankAdapter owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View v) {

        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5783)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5783);
        } else {
            String userId = (String) v.getTag(R.id.model);
            // The listener is read at click time, so with no HintView the click does nothing. The
            // adapter attaches this listener only when the user id is non-empty.
            if (owner.rankListener != null) {
                owner.rankListener.showHintTitle(userId);
            }
        }
    }
}
