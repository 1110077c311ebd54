package com.tordeza.activity;

import android.view.View;

public class StudyRecordPickerCancelClickListener implements View.OnClickListener {
    final StudyRecordDatePickerLayoutListener owner;

    StudyRecordPickerCancelClickListener(StudyRecordDatePickerLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only dismiss() runs here. The returnData() call made by the finish button is skipped.
        owner.activity.timePicker.dismiss();
    }
}
