/*
 * Handles the confirm button of IdentificationPrompDialogFragment. It first calls the dialog's
 * optional confirmListener with the same clicked view, then dismisses the dialog.
 */
package com.tordeza.activity.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IdentificationPromptConfirmListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final IdentificationPrompDialogFragment identificationPromptDialogFragment;

	IdentificationPromptConfirmListener(IdentificationPrompDialogFragment identificationPromptDialogFragment) {
		this.identificationPromptDialogFragment = identificationPromptDialogFragment;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3220)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3220);
			return;
		}

		// The callback runs before dismiss(), so the dialog is still showing while it executes. A
		// null confirmListener just closes the dialog.
		if (identificationPromptDialogFragment.confirmListener != null) {
			identificationPromptDialogFragment.confirmListener.onClick(view);
		}

		// The dialog is dismissed whether or not a callback is set.
		identificationPromptDialogFragment.dismiss();
	}
};
