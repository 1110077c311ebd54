/*
 * Shows a full-width warning banner at the top of the screen, just below the status bar, that
 * ignores touches and closes itself three seconds after it appears. show schedules a delayed
 * message on a DismissHandler that holds the window only weakly; when that message arrives, the
 * handler dismisses the window. dismiss clears pending messages and drops the handler, so the next
 * show creates a new one. setMessage replaces the banner text at any time.
 */
package com.tordeza.clinic.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.ClinicResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class WarnPopupWindow extends PopupWindow {
    /**
     * When this is non-null and PatchProxy.isSupport accepts a call, the dispatched result
     * replaces the method body.
     */
    public static ChangeQuickRedirect redirect;
    private TextView messageView;
    private DismissHandler handler;

    public WarnPopupWindow(Context context) {
        super(context);
        this.initView(context);
    }

    private void initView(Context context) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{context}, this, redirect, false, 1105)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, redirect, false, 1105);
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout's root must be a TextView, because it is cast and used as the whole
            // content.
            this.messageView = (TextView) inflater.inflate(ClinicResourceIds.LayoutRes.layout_warn_popup, null);
            this.setContentView(messageView);
            // Not touchable, so touches go to the window underneath.
            this.setTouchable(false);
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setAnimationStyle(ClinicResourceIds.StyleRes.popupAnimation);
            // Created here, and again by show after a dismiss has cleared it.
            this.handler = new DismissHandler(this);
        }

    }

    public void setMessage(String message) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{message}, this, redirect, false, 1106)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, redirect, false, 1106);
        } else {
            this.messageView.setText(message);
        }

    }

    public void show(View anchor) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{anchor}, this, redirect, false, 1107)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor}, this, redirect, false, 1107);
        } else {
            // Calls made while the banner is showing do nothing, so the first show's three-second
            // timer is not restarted.
            if (!this.isShowing()) {
                if (this.handler == null) {
                    this.handler = new DismissHandler(this);
                }

                // 3 秒后自动关闭
                this.handler.sendEmptyMessageDelayed(1, 3000L);
                // Gravity.TOP with a y offset equal to the status-bar height puts the banner right
                // under the status bar.
                this.showAtLocation(anchor, Gravity.TOP, 0, CommUtils.getStatusBarHeight(anchor.getContext()));
            }

        }
    }

    @Override
    public void dismiss() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1108)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1108);
        } else {
            if (this.handler != null) {
                // Removing the pending auto-close message keeps it from closing a later showing.
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }

            super.dismiss();
        }
    }

    /**
     * Static, holding the window through a WeakReference, so a pending message does not keep the
     * window reachable.
     */
    private static class DismissHandler extends Handler {
        public static ChangeQuickRedirect redirect;
        private WeakReference<PopupWindow> windowRef;

        public DismissHandler(PopupWindow window) {
            this.windowRef = new WeakReference<>(window);
        }

        @Override
        public void handleMessage(Message msg) {
            if (redirect != null && PatchProxy.isSupport(new Object[]{msg}, this, redirect, false, 1104)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, redirect, false, 1104);
            } else {
                super.handleMessage(msg);
                // Only code 1, the message show sends, leads to dismissal, and a window that has
                // already been collected is skipped.
                if (msg.what == 1) {
                    PopupWindow window = this.windowRef.get();
                    if (window != null) {
                        window.dismiss();
                    }
                }

            }
        }
    }
}
