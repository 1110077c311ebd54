/*
 * Click listener that closes the identity dialog it was built with; IdentifiDialogFragment uses it
 * for its cancel button.
 */
package com.tordeza.exam.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DismissClickListener implements View.OnClickListener
{

	public static ChangeQuickRedirect patchRedirect;
	final IdentifiDialogFragment fragment;
	DismissClickListener(IdentifiDialogFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{v},this,patchRedirect,false,1436)){
			PatchProxy.accessDispatchVoid(new Object[]{v},this,patchRedirect,false,1436);
			return;
		}
		// Only dismisses; no result goes to the host, so cancelling submits nothing.
		fragment.dismiss();
	}
}
