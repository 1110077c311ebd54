/*
 * Fades in the background of the boutique or hot case screen's root layout as its RecyclerView
 * scrolls. Accumulated scroll distance is mapped onto an alpha from 0 to 255, and the layout
 * becomes fully opaque once the distance reaches the fade span.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderFadeScrollListener extends RecyclerView.OnScrollListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Running sum of negated dy since this listener was created. Its absolute value is the distance
   * from where tracking began.
   */
  private int scrolledDistance = 0;
  final BoutiqueOrHotCaseActivity activity;

  HeaderFadeScrollListener(BoutiqueOrHotCaseActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 2420)) {
      PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 2420);
      return;
    }
    super.onScrolled(recyclerView, dx, dy);
    scrolledDistance -= dy;
    int absDistance = Math.abs(scrolledDistance);
    int statusBarHeight = activity.rootLayout.getHeight();
    // The fade span is 200dp converted to pixels minus the root layout's height. For example, at
    // density 3, 200dp is 600px; a layout 150px tall gives a 450px span, and a distance of 225px
    // gives an alpha of round(225 / 450 * 255) = 128. If the span is 0 or negative, the comparison
    // fails and the alpha goes straight to 255, so the division never sees a zero span.
    int maxDistance = CommUtils.dp2px(activity.getApplicationContext(), 200) - statusBarHeight;
    if (absDistance < maxDistance) {
      int alpha = Math.round((float) absDistance / maxDistance * 255.0F);
      // mutate() gives this view its own drawable state, so the alpha change does not spread to
      // other views sharing the same background resource.
      activity.rootLayout.getBackground().mutate().setAlpha(alpha);
    } else {
      activity.rootLayout.getBackground().mutate().setAlpha(255);
    }
  }
}
