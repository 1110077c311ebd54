package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;

/**
 * "Exit" of the virtual clinic's leave sheet: leaves the visit as it is.
 */
class ExitClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    private final VirtualClinicActivity activity;

    ExitClickListener(VirtualClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        activity.finish();
    }
}
