package com.tordeza.activity.fragment;

import android.widget.ExpandableListView;

/**
 * Keeps one period of the record history open: expanding a group collapses the others.
 */
public class CaseRecordGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final CaseRecordFragment fragment;

    CaseRecordGroupExpandListener(CaseRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        int count = fragment.recordList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            if (i != groupPosition) {
                fragment.recordList.collapseGroup(i);
            }
        }
    }
}
