/*
 * Flips the expanded state of one section when the expand delegate reports a toggle, then rebuilds
 * the fragment's data source so the list shows the new state. It writes
 * recordFragment.sectionIndexes directly and hands recordFragment.createDataSource() to
 * recordFragment.dataLoader.
 */
package com.tordeza.clinic.fragment;

import com.tordeza.clinic.adapter.ClinicRecordExpandDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 操作展开和收缩的监听
 */


public class SelectToggleListener implements ClinicRecordExpandDelegate.OnExpandToggleListener {
    final RecordAllFragment recordFragment;

    SelectToggleListener(RecordAllFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onExpandToggle(int position) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 792)){
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 792);
        }else {
            // A stored 1 becomes 2, and every other stored value becomes 1, so toggling twice from
            // 1 returns to 1.
            if (recordFragment.sectionIndexes.get(position) == 1) {
                recordFragment.sectionIndexes.put(position, 2);
            } else {
                recordFragment.sectionIndexes.put(position, 1);
            }
            // The rebuild comes after the write, so anything createDataSource derives from
            // sectionIndexes already has the new state.
            recordFragment.dataLoader.setDataSource(recordFragment.createDataSource());
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
