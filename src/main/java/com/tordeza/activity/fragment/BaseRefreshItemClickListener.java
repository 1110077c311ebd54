package com.tordeza.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tap on a row of BaseRefreshListFragment's list to the fragment's onListItemClick.
 */
public class BaseRefreshItemClickListener implements AdapterView.OnItemClickListener {
    final BaseRefreshListFragment fragment;

    BaseRefreshItemClickListener(BaseRefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onListItemClick(parent, view, position, id);
    }
}
