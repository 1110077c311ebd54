/*
 * Opens the case detail screen for the case model that GreatCaseAdapter stored on the clicked card
 * under the R.id.model tag. Untagged views are ignored.
 */
package com.tordeza.provider;

import android.app.Activity;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.model.entry.CaseListInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GreatCaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final GreatCaseAdapter owner;

    GreatCaseClickListener(GreatCaseAdapter controller) {
        owner = controller;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5652)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5652);
            return;
        }
        CaseListInfoModel caseModel = (CaseListInfoModel) v.getTag(R.id.model);
        if (caseModel != null) {
            // The view's context is cast to Activity, so the card must sit in an Activity context
            // or this line throws ClassCastException.
            CaseDetailActivity.launch((Activity) v.getContext(),caseModel.getCase_id());
        }
    }
}
