/*
 * Key listener for dialogs that consumes Back key events whose repeat count is 0, both down and
 * up, so the Back key cannot close the dialog. Every other key, and repeated Back events, are
 * reported unhandled.
 */
package com.tordeza.clinic.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static ChangeQuickRedirect redirect;

    BackKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Starts true so that only the non-repeating Back case ends as consumed.
        boolean handled = true;
        if (redirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(keyCode), event},
                this, redirect, false, 1066)) {
            handled = (Boolean) PatchProxy.accessDispatch(new Object[]{dialog, new Integer(
                            keyCode), event},
                    this, redirect, false, 1066);
        } else if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            // 只拦截返回键（keyCode 4）的非重复事件
            handled = false;
        }

        return handled;
    }
}
