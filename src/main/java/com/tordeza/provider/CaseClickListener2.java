/*
 * Click handler attached to each case row by CaseListAdapter. A tap opens the case detail screen
 * for the captured case id, using the adapter's activity as the launching context.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.model.entry.CaseListInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CaseListAdapter adapter;
    final CaseListInfoModel caseInfo;

    CaseClickListener2(CaseListAdapter adapter, CaseListInfoModel caseInfo) {
        this.adapter = adapter;
        this.caseInfo = caseInfo;
    }

    @Override
    public void onClick(View v) {
    	// When a patch redirect is installed and PatchProxy supports this call, the patched body
    	// runs and the launch below is skipped.
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {v};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5519)) {
    			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5519);
    			return;
    		}
    	}
        CaseDetailActivity.launch(adapter.activity, caseInfo.getCase_id());
    }
}
