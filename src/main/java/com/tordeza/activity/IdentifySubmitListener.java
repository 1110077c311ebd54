/*
 * Submits the real-name identity form from HadCheckedIdentifyActivity. It requires a selected
 * organization whose status is 1, then reads the name, role, student id, phone and email fields
 * and passes them to the presenter's submitRealName. The loading state is shown right after the
 * request is started.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.tools.AppHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IdentifySubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HadCheckedIdentifyActivity activity;

    IdentifySubmitListener(HadCheckedIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {v};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3524)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3524);
        } else if (this.activity.selectedOrg == null || this.activity.selectedOrg.getOrg_status() != 1) {
            // A missing selection or any status other than 1 stops the submit with a toast, and no
            // form field is read.
            CommUtils.showToast(this.activity.getApplicationContext(), R.string.about_identity_organization_not_in);
        } else {
            // Only the name is trimmed; student id, phone and email are sent as typed. The sex
            // field's text is turned into a role type by AppHelper.getRoleType.
            this.activity.presenter.submitRealName(this.activity.selectedOrg.getId(), this.activity.nameEdit.getText().toString().trim(), AppHelper.getRoleType(this.activity.sexText.getText().toString()), this.activity.studentIdEdit.getText().toString(), this.activity.phoneEdit.getText().toString(), this.activity.emailEdit.getText().toString());
            this.activity.showLoading();
        }
    }
}
