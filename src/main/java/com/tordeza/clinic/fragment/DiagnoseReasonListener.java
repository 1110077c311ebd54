/*
 * Feeds reason selection events into ChooseDiagnoseReasonFragment's bookkeeping. Each add or
 * remove updates, in the same order, a counter, the shared diagnoseCountText label and a selection
 * list, and then asks the fragment to add or remove the reason view. The fragment's type and step
 * decide which counter and list are touched: type 1 tracks diagnose reasons, while type 2 tracks
 * diagnose reasons at step 1 and exclude reasons at step 2. A toggle opens the entry's own screen
 * through ActivityNavigator.
 */
package com.tordeza.clinic.fragment;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.manager.ActivityNavigator;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiagnoseReasonListener implements ChooseDiagnoseReasonFragment.ReasonSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ChooseDiagnoseReasonFragment fragment;

    DiagnoseReasonListener(ChooseDiagnoseReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReasonAdded(DBClinicInfoFlowEntry item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 645)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 645);
            return;
        }
        // Type 1 has a single step. Example: with diagnoseCount at 2, adding an entry makes it 3,
        // the label is formatted from had_choose_diagnose_reason_count with 3, and the entry is
        // appended to selectedDiagnoseEntries.
        if (1 == fragment.type) {
            fragment.diagnoseCount++;
            fragment.diagnoseCountText.setText(fragment.getString(ClinicResourceIds.StringRes.had_choose_diagnose_reason_count, Integer.valueOf(fragment.diagnoseCount)));
            fragment.selectedDiagnoseEntries.add(item);
            fragment.addDiagnoseReason(item);
            return;
        }

        // Any type other than 1 or 2, or a type 2 step other than 1 or 2, falls through, and the
        // event changes nothing.
        if (2 == fragment.type) {
            if (1 == fragment.step) {
                fragment.diagnoseCount++;
                fragment.diagnoseCountText.setText(fragment.getString(ClinicResourceIds.StringRes.had_choose_diagnose_reason_count, Integer.valueOf(fragment.diagnoseCount)));
                fragment.selectedDiagnoseEntries.add(item);
                fragment.addDiagnoseReason(item);
                return;
            }
            // Step 2 reuses diagnoseCountText but formats it from choose_exclude_reason_counts, so
            // the label then shows only the exclude count. diagnoseCount and
            // selectedDiagnoseEntries keep their step 1 values.
            if (2 == fragment.step) {
                fragment.excludeCount++;
                fragment.diagnoseCountText.setText(fragment.getString(ClinicResourceIds.StringRes.choose_exclude_reason_counts, Integer.valueOf(fragment.excludeCount)));
                fragment.selectedExcludeEntries.add(item);
                fragment.addDiagnoseReason(item);
                return;
            }
        }
    }

    @Override
    public void onReasonRemoved(DBClinicInfoFlowEntry item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 646)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 646);
            return;
        }
        if (1 == fragment.type) {
            // Removal mirrors onReasonAdded branch for branch. Each removal is expected to follow
            // a matching add of the same entry, because the counter drops by one even when
            // List.remove finds nothing.
            fragment.diagnoseCount--;
            fragment.diagnoseCountText.setText(fragment.getString(ClinicResourceIds.StringRes.had_choose_diagnose_reason_count, Integer.valueOf(fragment.diagnoseCount)));
            fragment.selectedDiagnoseEntries.remove(item);
            fragment.removeReason(item);
            return;
        }

        if (2 == fragment.type) {
            if (1 == fragment.step) {
                fragment.diagnoseCount--;
                fragment.diagnoseCountText.setText(fragment.getString(ClinicResourceIds.StringRes.had_choose_diagnose_reason_count, Integer.valueOf(fragment.diagnoseCount)));
                fragment.selectedDiagnoseEntries.remove(item);
                fragment.removeReason(item);
                return;
            } else if (2 == fragment.step) {
                fragment.excludeCount--;
                fragment.diagnoseCountText.setText(fragment.getString(ClinicResourceIds.StringRes.choose_exclude_reason_counts, Integer.valueOf(fragment.excludeCount)));
                fragment.selectedExcludeEntries.remove(item);
                fragment.removeReason(item);
                return;
            }
        }
    }

    @Override
    public void onReasonToggled(DBClinicInfoFlowEntry item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 647)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 647);
        } else {
            // A toggle changes no counts or lists; it only navigates to the entry from the
            // fragment's activity.
            ActivityNavigator.openEntry(fragment.getActivity(), item);
        }
    }
}
