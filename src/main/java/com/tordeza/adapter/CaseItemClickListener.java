/*
 * Opens the case detail screen when a cell in the latest-cases grid is tapped, passing the case
 * id, its icon and the cell's photo view so CaseDetailActivity.launchWithTransition can animate
 * from it. The case model is read from the cell's R.id.model tag; a cell without one, or a tap
 * that CommUtils.isFastClick() flags, is ignored.
 */
package com.tordeza.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CaseHomeAdapter adapter;

    CaseItemClickListener(CaseHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent,view,position,id}, this, changeQuickRedirect, false, 4602)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent,view,position,id}, this, changeQuickRedirect, false, 4602);
            return;
        }
        Object tag = view.getTag(R.id.model);
        if (null == tag) {
            return;
        }
        if (CommUtils.isFastClick()) {
            return;
        }
        CaseInfoFromCaseStore model = (CaseInfoFromCaseStore)tag;
        View imageView = view.findViewById(R.id.iv_case_photo);
        // The adapter's context must be an Activity for this cast to succeed.
        CaseDetailActivity.launchWithTransition((Activity)adapter.mContext, model.getCase_id(), model.getCase_icon(), imageView);
    }
}
