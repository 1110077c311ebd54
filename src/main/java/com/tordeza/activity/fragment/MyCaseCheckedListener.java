/*
 * Reacts to the "my cases" radio button of CaseFragment by writing straight into the fragment's
 * package-visible fields: it records the tab, swaps which layout is visible and, only when the
 * list holds no rows yet, resets to page 1 and loads it.
 */
package com.tordeza.activity.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.tordeza.R;

/**
 * CaseFragment's "my cases" tab: shows the user's list, loading it when it is still empty.
 */
class MyCaseCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final CaseFragment fragment;

    MyCaseCheckedListener(CaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            fragment.checkedTab = R.id.rb_my_case;
            fragment.myCaseLayout.setVisibility(View.VISIBLE);
            fragment.caseStoreLayout.setVisibility(View.GONE);
            if (fragment.myCaseAdapter.getCount() == 0) {
                fragment.myCasePage = 1;
                fragment.loadMyCases();
            }
        }
    }
}
