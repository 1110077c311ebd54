/*
 * Handles a tapped catalog row in KnowledgeCatalogFragment's list. It marks the row selected in
 * the fragment's adapter and, if the fragment has a listener, reports the id of the CatalogModel
 * tagged on that row.
 */
package com.tordeza.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.model.entry.CatalogModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KnowledgeCatalogItemClickListener implements AdapterView.OnItemClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final KnowledgeCatalogFragment knowledgeCatalogFragment;

	KnowledgeCatalogItemClickListener(KnowledgeCatalogFragment knowledgeCatalogFragment) {
		this.knowledgeCatalogFragment = knowledgeCatalogFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 3269)) {
			PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 3269);
			return;
		}

		// Selection is updated by position even when no listener is set or the row carries no
		// model tag.
		knowledgeCatalogFragment.adapter.setSelectedIndex(position);
		if (knowledgeCatalogFragment.listener != null) {
			// The model comes from the view's R.id.model tag, not from position, so an untagged
			// row fires no callback.
			CatalogModel catalogModel = (CatalogModel) view.getTag(R.id.model);
			if (catalogModel != null) {
				knowledgeCatalogFragment.listener.onCatalogSelected(catalogModel.getId());
			}
		}
	}
};
