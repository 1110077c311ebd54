/*
 * Applies the subject chosen in CaseFragment's classify popup as a filter on the store and
 * searches the store again from its first page.
 */
package com.tordeza.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.model.entry.CaseStatisticFromCaseStore;

/**
 * A subject in CaseFragment's subject popup filters the store by it, from page 1.
 */
class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    private final CaseFragment fragment;

    ClassifyItemClickListener(CaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup's list must hold CaseStatisticFromCaseStore items, otherwise this cast throws.
        CaseStatisticFromCaseStore item = (CaseStatisticFromCaseStore) parent.getItemAtPosition(position);
        fragment.subjectId = item.getClassify();
        fragment.classifyPopup.dismiss();
        // Emptying the adapter and resetting storePage to 1 before the search makes it start on
        // page 1 with an empty list.
        fragment.caseStoreAdapter.clear();
        fragment.storePage = 1;
        fragment.searchStoreCases();
    }
}
