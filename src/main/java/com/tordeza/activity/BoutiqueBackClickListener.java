/*
 * Closes the boutique or hot case screen when its back control is clicked, by calling finish on
 * the owning activity unless a loaded patch handles the call instead.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BoutiqueBackClickListener implements View.OnClickListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final BoutiqueOrHotCaseActivity activity;

  BoutiqueBackClickListener(BoutiqueOrHotCaseActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onClick(View v) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2419)) {
      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2419);
      return;
    }
    // finish ends this activity, so the previous screen in the back stack comes to the front.
    activity.finish();
  }
}
