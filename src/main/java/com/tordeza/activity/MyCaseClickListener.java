/*
 * On click, opens the new main activity with the boolean extra "switch" set to true, then closes
 * the case activity.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCaseClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    final MyCaseActivity activity;

    MyCaseClickListener(MyCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3774)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3774);
            return;
        }
        // The intent uses the application context but is started from the activity, so no new-task
        // flag is needed. startActivity runs before finish.
        Intent intent = new Intent(activity.getApplicationContext(), NewMainActivity.class);
        intent.putExtra("switch", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
