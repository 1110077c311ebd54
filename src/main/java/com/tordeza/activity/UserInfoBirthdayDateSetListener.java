/*
 * Saves a birthday picked in the user info date dialog by storing the date on the activity and
 * sending an update request. Nothing happens if the picked date matches the current birthday.
 */
package com.tordeza.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tordeza.application.MyApplication;

public class UserInfoBirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UserInfoActivity activity;

    UserInfoBirthdayDateSetListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        if (year == activity.birthYear && month == activity.birthMonth
                && day == activity.birthDay) return;
        activity.pickType = 2;
        activity.pickedYear = year;
        activity.pickedMonth = month;
        activity.pickedDay = day;
        // DatePickerDialog months start at 0, so month + 1 turns a January pick of 0 into 1 before
        // padding.
        activity.updateModel.setUser_birthday(year + "-" + activity.padTwoDigits(month + 1) + "-" + activity.padTwoDigits(day));
        activity.financePresenter.updateUserInfo(MyApplication.getInstance().getCurrentUserId(), activity.updateModel);
        activity.showLoading();
    }
}
