/*
 * Forwards each candidate point that the ZXing decoder reports to the ViewfinderView given at
 * construction, which holds it until its next draw; when changeRedirect is set and PatchProxy
 * accepts the call, the point goes to the PatchProxy dispatch instead.
 */
package com.tordeza.scan.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewfinderResultListener implements ResultPointCallback {
  public static ChangeQuickRedirect changeRedirect;

  private final ViewfinderView viewfinder;

  public ViewfinderResultListener(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override public void foundPossibleResultPoint(ResultPoint point) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { point }, this, changeRedirect, false, 80)) {
      PatchProxy.accessDispatchVoid(new Object[] { point }, this, changeRedirect, false, 80);
    } else {
      viewfinder.addPossibleResultPoint(point);
    }
  }
}
