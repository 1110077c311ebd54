/*
 * Switches the identity dialog from the read-only real name to the editable name field when its
 * real-name error view is tapped.
 */
package com.tordeza.exam.fragment;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowEditClickListener implements View.OnClickListener
{

	public static ChangeQuickRedirect patchRedirect;
	final IdentifiDialogFragment fragment;
	ShowEditClickListener(IdentifiDialogFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{view},this,patchRedirect,false,1434)){
			PatchProxy.accessDispatchVoid(new Object[]{view},this,patchRedirect,false,1434);
			return;
		}
		fragment.realnameLayout.setVisibility(View.GONE);
		fragment.editLayout.setVisibility(View.VISIBLE);
		// The field was prefilled with the stored name, so the hint appears only if that name was
		// empty or has since been cleared.
		if(TextUtils.isEmpty(fragment.nameEdit.getText().toString())){
			fragment.tipView.setVisibility(View.VISIBLE);
		}
	}
}
