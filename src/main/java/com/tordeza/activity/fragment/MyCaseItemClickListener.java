package com.tordeza.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.model.entry.CaseInfoFromCaseClip;

/**
 * A case in CaseFragment's "my cases" list opens its detail; the list's header row takes position
 * 0, so the item is read through the list's own adapter.
 */
class MyCaseItemClickListener implements AdapterView.OnItemClickListener {
    private final CaseFragment fragment;

    MyCaseItemClickListener(CaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CaseInfoFromCaseClip item = (CaseInfoFromCaseClip) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getContext(), CaseDetailActivity.class);
        intent.putExtra("caseId", item.getCase_id());
        fragment.startActivity(intent);
    }
}
