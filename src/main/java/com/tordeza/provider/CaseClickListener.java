/*
 * Opens the case detail screen for the case stored on a clicked view. It reads the
 * CaseListInfoModel tag under R.id.model and ignores the click when there is no tag or when
 * CommUtils reports a fast repeat. Otherwise it launches with the case id, the case icon and the
 * clicked view's iv_image child.
 */
package com.tordeza.provider;

import android.app.Activity;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseListInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final TalkCaseListAdapter adapter;

    CaseClickListener(TalkCaseListAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5780)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5780);
        } else {
            CaseListInfoModel caseInfo = (CaseListInfoModel) v.getTag(R.id.model);
            if (caseInfo != null) {
                if (!CommUtils.isFastClick())
                {        //  防止重复点击

                    // The cast needs the view's context to be an Activity; any other context
                    // throws ClassCastException.
                    CaseDetailActivity.launchWithTransition((Activity) v.getContext(),caseInfo.getCase_id(),caseInfo.getCase_icon(), v.findViewById(R.id.iv_image));
                }
            }
        }
    }
}
