/*
 * Sends a click on a course case row to the virtual clinic screen through RouterUtils. It passes
 * the case id, the patient id and the fixed value 9. The patient id can be null for a case that
 * has not been started.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.base.tools.RouterUtils;
import com.tordeza.model.response.CourseDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseCaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CourseCaseProvider provider;
    final CourseDetailModel.Case caseItem;

    /**
     * Keeps the case bound at bind time, so a click always opens the case shown when this listener
     * was set.
     */
    CourseCaseClickListener(CourseCaseProvider provider, CourseDetailModel.Case caseItem) {
        this.provider = provider;
        this.caseItem = caseItem;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5584)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5584);
                return;
            }
        }
        // 跳转临床病历页
        RouterUtils.goToCourseVirtualClinic(v.getContext(), caseItem.case_id,caseItem.patient_id, 9);
    }
}
