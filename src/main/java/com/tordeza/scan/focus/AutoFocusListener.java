/*
 * Passes a camera auto-focus result to a Handler only once. setHandler stores the target,
 * onAutoFocus posts a delayed message carrying the success flag, and then the handler is dropped,
 * so setHandler must be called again before each focus whose result is wanted.
 */
package com.tordeza.scan.focus;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

  private static final String TAG = AutoFocusListener.class.getSimpleName();

  private Handler handler;
  private int messageWhat;

  /**
   * Package-private, so only classes in this package can create the listener.
   */
  AutoFocusListener() {}

  public void setHandler(Handler handler, int messageWhat) {
    this.handler = handler;
    this.messageWhat = messageWhat;
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {
      if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(success), camera}, this, changeQuickRedirect, false, 24)) {
          PatchProxy.accessDispatchVoid(new Object[]{new Boolean(success), camera}, this, changeQuickRedirect, false, 24);
          return;
      }
    if (handler != null) {
      // obtainMessage puts messageWhat in what and success, boxed to Boolean, in obj, while arg1
      // and arg2 stay 0.
      Message message = handler.obtainMessage(messageWhat, success);
      // Deliver the focus result after 1500 ms; the handler is cleared so it
      // receives only one message per registration.
      handler.sendMessageDelayed(message, 1500L);
      handler = null;
    } else {
      // A second callback that arrives without a new setHandler ends here and is only logged.
      Log.d(TAG, "Got auto-focus callback, but no handler for it");
    }
  }

}
