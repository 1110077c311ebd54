/*
 * Tracks the treatment items picked on the current page of ClinicTreatActivity. Checking an item
 * adds it to chosenItems and raises pageIndex, which is shown as a count badge; unchecking
 * reverses both, and reaching the limit shows a warning tip. The sum of selectCount and pageIndex
 * is compared with maxCount to decide when selection and the operation text are turned off.
 */
package com.tordeza.clinic.activity;

import android.view.View;

import com.tordeza.clinic.R;

public class ClinicTreatItemListener implements ClinicTreatActivity.ExecuteCallback {
    final ClinicTreatActivity activity;

    ClinicTreatItemListener(ClinicTreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(String disposeId, int parentId) {
        activity.pageIndex++;
        activity.chosenCountText.setVisibility(View.VISIBLE);
        activity.chosenCountText.setText("" + activity.pageIndex);
        activity.chosenItems.put(disposeId, parentId);
        // For example, with maxCount 5 and selectCount 3, the second check gives 3 + 2 = 5, so
        // further picks are blocked.
        if (activity.maxCount == activity.selectCount + activity.pageIndex) {
            activity.itemBinder.setSelectable(false);
            activity.operationTypeText.setEnabled(false);
        }
    }

    @Override
    public void onItemUnchecked(String disposeId) {
        activity.pageIndex--;
        if (activity.pageIndex == 0) {
            activity.chosenCountText.setText("");
            activity.chosenCountText.setVisibility(View.INVISIBLE);
        } else {
            activity.chosenCountText.setText("" + activity.pageIndex);
        }
        // After an uncheck, selection comes back unless selectCount alone already equals maxCount.
        activity.itemBinder.setSelectable(activity.maxCount != activity.selectCount);
        activity.operationTypeText.setEnabled(activity.maxCount != activity.selectCount);
        activity.chosenItems.remove(disposeId);
    }

    @Override
    public void onLimitReached() {
        // disposeNames must hold at least four entries, because index 3 is the name placed in the
        // warning.
        String[] disposeNames = activity.entry.getDisposeName();
        // When nothing has been picked on this page, the limit was reached by earlier selections;
        // otherwise the message also shows maxCount and pageSize.
        if (activity.pageIndex == 0)
            activity.showTitleTip(activity.getString(R.string.warning_last_treat_count_beyond_max, disposeNames[3]));
        else
            activity.showTitleTip(activity.getString(R.string.warning_current_dispose_count_beyond_max, disposeNames[3], activity.maxCount, activity.pageSize));
    }
}
