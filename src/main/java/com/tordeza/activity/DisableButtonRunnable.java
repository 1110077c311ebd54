/*
 * Disables the captcha button on the phone-binding screen and sends an empty message with what
 * value 0 to the activity's handler, which decides what follows. The button is disabled before the
 * message is sent.
 */
package com.tordeza.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DisableButtonRunnable implements Runnable
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final BindPhoneActivity activity;

  DisableButtonRunnable(BindPhoneActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void run() {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2376)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2376);
      return;
    }
    activity.captchaButton.setEnabled(false);
    activity.handler.sendEmptyMessage(0);
  }
}
