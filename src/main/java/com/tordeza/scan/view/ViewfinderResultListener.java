package com.tordeza.scan.view;

import com.a.a.n;
import com.a.a.o;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewfinderResultListener implements o {
  public static ChangeQuickRedirect changeRedirect;

  private final ViewfinderView viewfinder;

  public ViewfinderResultListener(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override public void a(n point) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { point }, this, changeRedirect, false, 80)) {
      PatchProxy.accessDispatchVoid(new Object[] { point }, this, changeRedirect, false, 80);
    } else {
      viewfinder.addPossibleResultPoint(point);
    }
  }
}
