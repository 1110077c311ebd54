/*
 * Reacts to scrolling in KnowledgeFragment's list using the fragment's own isScrolledDown() test.
 * In showButton mode it shows or hides backToTopButton. Otherwise it reports the same two states
 * to catalogCallback as onScrollEnd and onScrollStart. showButton and catalogCallback are read on
 * each event, so a change takes effect on the next scroll.
 */
package com.tordeza.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KnowledgeScrollListener extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;

	final KnowledgeFragment knowledgeFragment;

	KnowledgeScrollListener(KnowledgeFragment knowledgeFragment) {
		this.knowledgeFragment = knowledgeFragment;

	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 3275)) {
			PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 3275);
			return;
		}

		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3276)) {
			PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3276);
			return;
		}

		super.onScrolled(recyclerView, dx, dy);

		// This runs on every onScrolled call, so visibility is set or the callback fires
		// repeatedly while scrolling, not only when the state flips.
		if (knowledgeFragment.isScrolledDown()) {
			if (knowledgeFragment.showButton) {
				knowledgeFragment.backToTopButton.setVisibility(View.VISIBLE);
			} else if (knowledgeFragment.catalogCallback != null) {
				knowledgeFragment.catalogCallback.onScrollEnd();
			}
		} else {
			if (knowledgeFragment.showButton) {
				knowledgeFragment.backToTopButton.setVisibility(View.GONE);
			} else if (knowledgeFragment.catalogCallback != null) {
				knowledgeFragment.catalogCallback.onScrollStart();
			}
		}
	}
};
