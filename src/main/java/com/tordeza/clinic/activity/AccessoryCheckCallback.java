/*
 * Keeps the accessory-check activity's selection state in step with item check events: each check
 * or uncheck adjusts the activity's pageIndex counter, its count badge, its selectedItems map and
 * whether checkItemBinder accepts more picks, and onLimitReached shows a tip about the cap. The
 * callback holds no state of its own and writes straight into the activity's fields.
 */
package com.tordeza.clinic.activity;

import android.view.View;

import com.tordeza.clinic.ClinicResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AccessoryCheckCallback implements ClinicAccessoryCheckActivity.ExecuteCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClinicAccessoryCheckActivity activity;

    AccessoryCheckCallback(ClinicAccessoryCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(String disposeId, int parentId) {
        // If a PatchProxy patch is installed for this method, the call goes to the patch and the
        // body below is skipped; every method here starts with the same guard.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{disposeId, new Integer(parentId)}, this,
                changeQuickRedirect, false, 85)) {
            PatchProxy.accessDispatchVoid(new Object[]{disposeId, new Integer(parentId)}, this, changeQuickRedirect, false, 85);
            return;
        }
        // pageIndex rises by one on every call, even when disposeId is already in selectedItems,
        // where put only overwrites the parent id.
        activity.pageIndex++;
        activity.chosenCountView.setText(activity.pageIndex + "");
        activity.chosenCountView.setVisibility(View.VISIBLE);
        activity.selectedItems.put(disposeId, parentId);
        // Picking stops once earlier selections plus newly checked items reach maxCount exactly.
        // For example, with maxCount 5 and selectCount 3, the second check makes pageIndex 2 and
        // disables the binder.
        if (activity.maxCount == activity.selectCount + activity.pageIndex) {
            activity.checkItemBinder.setEnabled(false);
        }
    }

    @Override
    public void onItemUnchecked(String disposeId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{disposeId}, this, changeQuickRedirect, false, 86)) {
            PatchProxy.accessDispatchVoid(new Object[]{disposeId}, this, changeQuickRedirect, false, 86);
            return;
        }
        activity.pageIndex--;
        // When the count drops to zero, the badge is cleared and hidden instead of showing 0.
        if (activity.pageIndex == 0) {
            activity.chosenCountView.setText("");
            activity.chosenCountView.setVisibility(View.INVISIBLE);
        } else {
            activity.chosenCountView.setText(activity.pageIndex + "");
        }
        // Unchecking opens picking again unless the earlier selections alone already fill
        // maxCount. For example, maxCount 5 with selectCount 5 keeps the binder disabled.
        activity.checkItemBinder.setEnabled(activity.maxCount == activity.selectCount ? false : true);
        activity.selectedItems.remove(disposeId);
    }

    @Override
    public void onLimitReached() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 87)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 87);
            return;
        }
        // Indexes up to 4 are read, so getDisposeName must return at least five names. The
        // pageIndex test chooses between the plain cap warning and the one that quotes maxCount
        // and pageSize.
        String[] menuName = activity.entry.getDisposeName();
        if (activity.pageIndex == 0) {
            activity.showTitleTip(activity.getString(ClinicResourceIds.StringRes.warning_dispose_count_beyond_max,
                    menuName[2], menuName[4], menuName[3]));
        } else {
            activity.showTitleTip(activity.getString(ClinicResourceIds.StringRes.warning_current_dispose_count_beyond_max,
                    menuName[2], activity.maxCount, activity.pageSize));
        }
    }
}
