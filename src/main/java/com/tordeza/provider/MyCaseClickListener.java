/*
 * Opens MyCaseActivity when the case entry of the ExplorAdapter greeting row is clicked, building
 * an explicit Intent from the clicked view's context.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.MyCaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ExplorAdapter.ExplorViewHolder holder;

    MyCaseClickListener(ExplorAdapter.ExplorViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // When patchRedirect is set and PatchProxy supports this call, PatchProxy runs it and the
        // launch below is skipped.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5725)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5725);
            return;
        }
        Intent intent = new Intent(v.getContext(), MyCaseActivity.class);
        v.getContext().startActivity(intent);
    }
}
