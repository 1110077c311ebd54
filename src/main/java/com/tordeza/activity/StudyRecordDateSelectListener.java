/*
 * Reloads the study log from its first page for the month the user picks.
 */
package com.tordeza.activity;

import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

public class StudyRecordDateSelectListener implements TimePickerView.OnTimeSelectListener {
    final StudyRecordAllPlatformActivity activity;

    StudyRecordDateSelectListener(StudyRecordAllPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Resetting the index to 0 and clearing dayLogs before the pre-increment means page 1 is
        // requested, and days from the old month are not mixed with the new month's.
        activity.trendPageIndex = 0;
        activity.dayLogs.clear();
        activity.selectedDate = activity.formatDate(date, "yyyy-MM");
        activity.presenter.loadUserLog(activity.userId, ++activity.trendPageIndex, activity.selectedDate);
        activity.showLoading();
    }
}
