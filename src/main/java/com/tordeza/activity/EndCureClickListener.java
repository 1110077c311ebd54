package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;

/**
 * "End cure" of the virtual clinic's leave sheet: ends the cure.
 */
class EndCureClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    private final VirtualClinicActivity activity;

    EndCureClickListener(VirtualClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        activity.showLoading();
        activity.requestHelper.finishCure(activity.patientId, activity.userId);
    }
}
