package com.tordeza.provider;

import android.app.Activity;
import android.view.View;

import com.tordeza.base.view.BaseRuleDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 雷达图规则解析
 */

public class RadarGuideClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CaseReportRadarProvider provider;
    /**
     * Keeps the bound item so its ruleType is read when the link is clicked.
     */
    final CaseReportRadarProvider.RadarItem item;

    RadarGuideClickListener(CaseReportRadarProvider provider, CaseReportRadarProvider.RadarItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5566)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5566);
                return;
            }
        }
        // The view's context must be an Activity, or the cast throws. This uses the framework
        // FragmentManager, and ruleType and FROM_REPORT are passed as they are.
        BaseRuleDialogFragment.showDialog(((Activity) v.getContext()).getFragmentManager(),
                item.ruleType, BaseRuleDialogFragment.FROM_REPORT);
    }
}
