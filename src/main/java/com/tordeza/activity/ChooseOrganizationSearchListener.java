/*
 * Runs an organization search when the keyboard's search action fires. It hides the keyboard and
 * strips spaces from the typed text. It then either warns that the query is empty or passes it to
 * the picker's search.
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

public class ChooseOrganizationSearchListener implements TextView.OnEditorActionListener {
	final ChooseOrganizationActivity activity;
	ChooseOrganizationSearchListener(ChooseOrganizationActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{textView, new Integer(i), keyEvent}, this, changeRedirect, false, 2690)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), keyEvent}, this, changeRedirect, false, 2690);
		}
		// Only the search action is consumed; other actions return false so their default handling
		// still applies.
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			CommUtils.hideKeyboard(textView);
			// All spaces are removed, not only the ends: "  ab c " becomes "abc", and input of
			// only spaces counts as empty.
			String content = textView.getText().toString().replaceAll(" ", "");
			if (TextUtils.isEmpty(content)) {
				CommUtils.showToast(activity.getApplicationContext(), R.string.please_input_about_content_to_search);
			} else {
				activity.searchOrganizations(content);
			}
			return true;
		}
		return false;
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
