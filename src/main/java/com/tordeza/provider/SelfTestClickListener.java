/*
 * Opens SelfTestActivity when the FinishAdapter row is clicked, using the clicked view's context
 * both for the Intent and for startActivity.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.SelfTestActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final FinishAdapter adapter;

    SelfTestClickListener(FinishAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // When patchRedirect is set and PatchProxy supports this call, PatchProxy runs it and the
        // launch below is skipped.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5722)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5722);
            return;
        }
        Intent intent = new Intent(v.getContext(), SelfTestActivity.class);
        v.getContext().startActivity(intent);
    }
}
