/*
 * Takes a server address from an RxJava stream, stores it through ApiEndpoints.setAddress, and
 * then asks the welcome activity to start its services.
 */
package com.tordeza.activity;

import com.tordeza.tools.ApiEndpoints;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class AddressConsumer implements Consumer<String>
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final WelcomeActivity activity;

  AddressConsumer(WelcomeActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void accept(String url) {
    onAddressReceived(url);
  }

  public void onAddressReceived(String url) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 4545)) {
      PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 4545);
      return;
    }
    // The address is stored before initServices runs, so anything that setup reads from
    // ApiEndpoints already holds the received value.
    ApiEndpoints.setAddress(url);
    activity.initServices();
  }
}
