/*
 * Handles the identity dialog's OK button, which acts in one of two modes chosen by whether the
 * dialog's image view is on screen.
 */
package com.tordeza.exam.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IdentifiButtonClickListener implements View.OnClickListener
{

	public static ChangeQuickRedirect patchRedirect;
	final IdentifiDialogFragment fragment;
	IdentifiButtonClickListener(IdentifiDialogFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{v},this,patchRedirect,false,1433)){
			PatchProxy.accessDispatchVoid(new Object[]{v},this,patchRedirect,false,1433);
			return;
		}
		// ShowLogoutClickListener makes the image visible; in that mode OK broadcasts a log-out
		// request instead of saving a name.
		if (fragment.imageView.isShown()) {
			Intent intent = new Intent();
			intent.setAction("ACTION_IDENTIFI_LOGINOUT");
			v.getContext().sendBroadcast(intent);
		}else{
			// The trim is used only for the emptiness test: "  " sends nothing, while " ab " is
			// passed on untrimmed.
			if(!TextUtils.isEmpty(fragment.nameEdit.getText().toString().trim())){
				fragment.presenter.addUserName(fragment.identifyId,fragment.nameEdit.getText().toString());
			}
		}
	}
}
