/*
 * Wires the finish and cancel controls in the study record date picker's custom layout. Both click
 * listeners get this object as their owner and reach the picker through owner.activity.timePicker,
 * which must be set before either control is tapped.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.tordeza.R;

public class StudyRecordDatePickerLayoutListener implements CustomListener {
    final StudyRecordAllPlatformActivity activity;

    StudyRecordDatePickerLayoutListener(StudyRecordAllPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        final TextView finishBtn = (TextView) v.findViewById(R.id.tv_finish);
        final ImageView cancelBtn = (ImageView) v.findViewById(R.id.iv_cancel);
        finishBtn.setOnClickListener(new StudyRecordPickerFinishClickListener(this));
        cancelBtn.setOnClickListener(new StudyRecordPickerCancelClickListener(this));
    }
}
