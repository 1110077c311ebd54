/*
 * Runs a medicine search when the keyboard's search key is pressed. It hides the keyboard and
 * strips spaces from the typed text. Empty input gets a toast; otherwise the list is reset and a
 * page is requested.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MedicineAboutSearchEditorActionListener
        implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MedicineAboutSearchActivity activity;

    MedicineAboutSearchEditorActionListener(MedicineAboutSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(
                new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 3669)) {
            return (Boolean) PatchProxy.accessDispatch(
                    new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 3669);
        }
        boolean consumed = false;
        // Only the search action is consumed; other action ids return false and fall through to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            consumed = true;
            CommUtils.hideKeyboard(v);
            // replaceAll removes every space character, so "a b " becomes "ab" and input made only
            // of spaces becomes empty; tabs and other whitespace remain. The keyword is stored
            // even when it is empty.
            activity.searchKeyword = v.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(activity.searchKeyword)) {
                CommUtils.showToast(activity.getApplicationContext(), activity.emptyHint);
            } else {
                // resetList runs before requestPage, so the request starts from the reset list
                // state.
                activity.resetList();
                activity.requestPage();
            }
        }
        return consumed;
    }
}
