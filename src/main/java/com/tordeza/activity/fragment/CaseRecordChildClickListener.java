package com.tordeza.activity.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.tordeza.adapter.RecodeExpandableAdapter;
import com.tordeza.base.tools.RouterUtils;

/**
 * A tap on an attempt of the record history opens that attempt's report (its note holds the
 * patient id); the "no record" placeholder row does nothing.
 */
public class CaseRecordChildClickListener implements ExpandableListView.OnChildClickListener {
    final CaseRecordFragment fragment;

    CaseRecordChildClickListener(CaseRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Object child = parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
        if (child instanceof RecodeExpandableAdapter.RecodeItem) {
            RecodeExpandableAdapter.RecodeItem item = (RecodeExpandableAdapter.RecodeItem) child;
            if (!item.isEmpty() && !TextUtils.isEmpty(item.getNote())) {
                RouterUtils.goToCaseReport(v.getContext(), item.getNote(), RouterUtils.RouterConstants.PATIENT_TYPE_NORMAL);
                return true;
            }
        }
        return false;
    }
}
