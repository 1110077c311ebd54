/*
 * Click handler for one case row from CaseInfoAdapter: it keeps the adapter and that row's item,
 * and on click opens CaseDetailActivity for item.case_id, then passes the same id to praiseItem on
 * the adapter's StudyPlanActivity.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.model.response.StudyInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseDetailClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CaseInfoAdapter adapter;
    final StudyInfoModel.Data.CaseInfoItem item;

    CaseDetailClickListener2(CaseInfoAdapter adapter, StudyInfoModel.Data.CaseInfoItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // If patchRedirect is set and PatchProxy supports this call, PatchProxy runs it instead
        // and the normal body below is skipped.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5719)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5719);
            return;
        }
        CaseDetailActivity.launch(adapter.activity, item.case_id);
        adapter.activity.praiseItem(item.case_id);
    }
}
