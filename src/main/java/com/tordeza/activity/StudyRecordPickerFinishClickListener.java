package com.tordeza.activity;

import android.view.View;

public class StudyRecordPickerFinishClickListener implements View.OnClickListener {
    final StudyRecordDatePickerLayoutListener owner;

    StudyRecordPickerFinishClickListener(StudyRecordDatePickerLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Finish calls returnData() before dismiss(). Cancel calls only dismiss(), so returnData()
        // is the difference between them.
        owner.activity.timePicker.returnData();
        owner.activity.timePicker.dismiss();
    }
}
