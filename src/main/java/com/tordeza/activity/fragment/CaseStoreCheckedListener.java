package com.tordeza.activity.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.tordeza.R;

/**
 * CaseFragment's case store tab: shows the store, loading its first page when it is still empty.
 */
class CaseStoreCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final CaseFragment fragment;

    CaseStoreCheckedListener(CaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // CaseFragment.initData names the store tab before checking it and loads the store itself
            boolean fromOtherTab = fragment.checkedTab != R.id.rb_case_store;
            fragment.checkedTab = R.id.rb_case_store;
            fragment.myCaseLayout.setVisibility(View.GONE);
            fragment.caseStoreLayout.setVisibility(View.VISIBLE);
            if (fromOtherTab && fragment.caseStoreAdapter.getCount() == 0) {
                fragment.loadStoreCases();
            }
        }
    }
}
