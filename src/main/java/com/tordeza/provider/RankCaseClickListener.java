/*
 * Handles a click on a waiting-room rank row's run text. It passes the case id that
 * WaitingRoomRankAdapter stored under R.id.model to the owner's HintView through showHintBody.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankCaseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final WaitingRoomRankAdapter owner;

    RankCaseClickListener(WaitingRoomRankAdapter owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View v) {

        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5784)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5784);
        } else {
            String caseId = (String) v.getTag(R.id.model);
            // The listener is read at click time, so a null rankListener makes the click do
            // nothing. The case id passed may be empty.
            if (owner.rankListener != null) {
                owner.rankListener.showHintBody(caseId);
            }
        }
    }
}
