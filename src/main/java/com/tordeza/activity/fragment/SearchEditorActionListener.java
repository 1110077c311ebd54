/*
 * Runs a store search from the keyboard's search action, resetting CaseFragment's paging and list
 * before asking it to fetch.
 */
package com.tordeza.activity.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * CaseFragment's search field: the keyboard's search action searches the store from page 1 with
 * the text typed.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final CaseFragment fragment;

    SearchEditorActionListener(CaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves any other action to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        fragment.searchKeyword = view.getText().toString().trim();
        // Page 1 and an emptied adapter make the results replace, not follow, those of an earlier
        // search.
        fragment.storePage = 1;
        fragment.caseStoreAdapter.clear();
        fragment.myCaseLayout.setVisibility(View.GONE);
        fragment.caseStoreLayout.setVisibility(View.VISIBLE);
        fragment.searchStoreCases();
        return true;
    }
}
