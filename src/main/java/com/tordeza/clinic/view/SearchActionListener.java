package com.tordeza.clinic.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.ClinicResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs a search when the search key on the soft keyboard is pressed.
 */
public class SearchActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect redirect;
    final SearchDialog searchDialog;

    SearchActionListener(SearchDialog searchDialog) {
        this.searchDialog = searchDialog;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // For the search action, the keyboard is hidden first, and text that is blank once spaces
        // are removed shows a toast instead of searching. The search action is consumed either
        // way; other actions return false.
        boolean handled = true;
        if (redirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(actionId), event},
                this, redirect, false, 1081)) {
            handled = (Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(
                            actionId), event},
                    this, redirect, false, 1081);
        } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 软键盘的搜索键
            CommUtils.hideKeyboard(view);
            String keyword = view.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(keyword)) {
                CommUtils.showToast(this.searchDialog.activityContext, ClinicResourceIds.StringRes.please_input_about_content_to_search);
            } else {
                this.searchDialog.search(keyword);
            }
        } else {
            handled = false;
        }

        return handled;
    }
}
