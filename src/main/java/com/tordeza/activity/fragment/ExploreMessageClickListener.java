/*
 * Opens MessageListActivity when its view is clicked, launching it through ExploreFragment rather
 * than through an activity reference.
 */
package com.tordeza.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.MessageListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExploreMessageClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final ExploreFragment exploreFragment;

	ExploreMessageClickListener(ExploreFragment exploreFragment) {
		this.exploreFragment = exploreFragment;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3195)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3195);
			return;
		}

		// The Intent is built from the clicked view's context. startActivity goes through the
		// fragment, which must be attached to an activity at click time.
		Intent intent = new Intent(view.getContext(), MessageListActivity.class);
		exploreFragment.startActivity(intent);
	}
};
