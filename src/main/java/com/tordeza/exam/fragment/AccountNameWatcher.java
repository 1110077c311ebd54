/*
 * Keeps the identity dialog's name hint in step with the name field: after each edit it shows the
 * hint when the field is empty and hides it otherwise.
 */
package com.tordeza.exam.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AccountNameWatcher implements TextWatcher
{

	public static ChangeQuickRedirect patchRedirect;
	final IdentifiDialogFragment fragment;
	AccountNameWatcher(IdentifiDialogFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// A Robust patch redirect that claims this method takes the call, and the body below is
		// skipped.
		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{s},this,patchRedirect,false,1437)){
			PatchProxy.accessDispatchVoid(new Object[]{s},this,patchRedirect,false,1437);
			return;
		}
		if (TextUtils.isEmpty(s)) {
			fragment.tipView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift
			// while typing.
			fragment.tipView.setVisibility(View.INVISIBLE);
		}
	}
}
