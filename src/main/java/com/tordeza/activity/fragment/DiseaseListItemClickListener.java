/*
 * Opens DiseaseActivity for the disease behind a tapped row in DiseaseListFragment's list, passing
 * its id and name. The model is read from the row view's R.id.model tag rather than looked up by
 * position, so an untagged row does nothing.
 */
package com.tordeza.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.activity.DiseaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiseaseListItemClickListener implements AdapterView.OnItemClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final DiseaseListFragment diseaseListFragment;

	DiseaseListItemClickListener(DiseaseListFragment diseaseListFragment) {
		this.diseaseListFragment = diseaseListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 3178)) {
			PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 3178);
			return;
		}

		// A missing tag yields null and is ignored below; a tag of another type throws
		// ClassCastException here.
		CaseDiseaseModel caseDiseaseModel = (CaseDiseaseModel) view.getTag(R.id.model);
		if (caseDiseaseModel != null) {
			// When CommUtils.isFastClick() returns true, the launch is skipped for this tap.
			if (!CommUtils.isFastClick()) {
				DiseaseActivity.start(diseaseListFragment.getContext(), caseDiseaseModel.getId(), caseDiseaseModel.getName());
			}
		}
	}
};
