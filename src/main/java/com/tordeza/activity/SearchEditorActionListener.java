/*
 * Starts a case search on OrgCaseSearchActivity when the keyboard's search action fires: it hides
 * the keyboard and stores the typed text with spaces removed as keyword. If anything is left, it
 * clears earlier results and requests a search. Other editor actions are not consumed.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrgCaseSearchActivity activity;

    SearchEditorActionListener(OrgCaseSearchActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView textView, int actionId,
                                  KeyEvent event) {
        // When a patch for index 3915 applies, its Boolean result is returned as this method's
        // answer.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{textView, new Integer(actionId),
                event}, this, patchRedirect, false, 3915))) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView,
                    new Integer(actionId), event}, this, patchRedirect, false, 3915)).booleanValue();
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommUtils.hideKeyboard(textView);
            // replaceAll(" ", "") drops only plain spaces, so " a b " becomes "ab", while tabs or
            // other whitespace remain.
            this.activity.keyword = textView.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(this.activity.keyword)) {
                CommUtils.showToast(this.activity.getApplicationContext(),
                        R.string.please_input_about_content_to_search);
                // The action is still consumed after the toast, and keyword is left empty with no
                // search made.
                return true;
            }
            this.activity.resetResults();
            this.activity.requestSearch();
            return true;
        }
        // Returning false lets the TextView run its default handling for any action other than
        // search.
        return false;
    }
}
