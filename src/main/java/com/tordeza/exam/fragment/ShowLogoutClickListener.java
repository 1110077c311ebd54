/*
 * Puts the identity dialog into log-out mode: the account details are hidden, the image appears
 * and the OK button is relabelled.
 */
package com.tordeza.exam.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowLogoutClickListener implements View.OnClickListener
{

	public static ChangeQuickRedirect patchRedirect;
	final IdentifiDialogFragment fragment;
	ShowLogoutClickListener(IdentifiDialogFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{view},this,patchRedirect,false,1435)){
			PatchProxy.accessDispatchVoid(new Object[]{view},this,patchRedirect,false,1435);
			return;
		}
		fragment.contentLayout.setVisibility(View.GONE);
		// IdentifiButtonClickListener tests this image's visibility, so showing it makes the next
		// OK press broadcast a log-out instead of saving a name.
		fragment.imageView.setVisibility(View.VISIBLE);
		fragment.okButton.setText("退出并重新登录");
	}
}
