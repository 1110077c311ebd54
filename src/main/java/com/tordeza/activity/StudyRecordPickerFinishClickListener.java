package com.tordeza.activity;

import android.view.View;

public class StudyRecordPickerFinishClickListener implements View.OnClickListener {
    final StudyRecordDatePickerLayoutListener owner;

    StudyRecordPickerFinishClickListener(StudyRecordDatePickerLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Finish calls a() before f(). Cancel calls only f(), so a() is the difference between
        // them.
        owner.activity.timePicker.a();
        owner.activity.timePicker.f();
    }
}
