/*
 * Opens CaseDetailActivity for the tapped case in CaseFragment's store list and passes that case's
 * id as the "caseId" extra.
 */
package com.tordeza.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.model.entry.CaseInfoFromCaseStore;

/**
 * A case in CaseFragment's store list opens its detail.
 */
class CaseStoreItemClickListener implements AdapterView.OnItemClickListener {
    private final CaseFragment fragment;

    CaseStoreItemClickListener(CaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fragment's store adapter directly, so it assumes no header
        // views shift the list's positions.
        CaseInfoFromCaseStore item = fragment.caseStoreAdapter.getItem(position);
        Intent intent = new Intent(fragment.getContext(), CaseDetailActivity.class);
        intent.putExtra("caseId", item.getCase_id());
        fragment.startActivity(intent);
    }
}
