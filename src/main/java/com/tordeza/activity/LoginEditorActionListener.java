/*
 * Starts a login attempt when the user finishes input in a login text field with the done key or
 * enter.
 */
package com.tordeza.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(
                new Object[]{textView, new Integer(id), keyEvent}, this, changeQuickRedirect, false, 3608)) {
            return (Boolean) PatchProxy.accessDispatch(
                    new Object[]{textView, new Integer(id), keyEvent}, this, changeQuickRedirect, false, 3608);
        }
        // IME_ACTION_DONE comes from the keyboard's done key, and IME_NULL is what an enter key
        // reports; any other action id is ignored.
        if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
            activity.attemptLogin();
        }
        // Returning false marks the action as not consumed, so the text view's default handling
        // still runs after attemptLogin.
        return false;
    }
}
