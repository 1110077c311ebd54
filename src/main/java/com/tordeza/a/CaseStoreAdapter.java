/*
 * List adapter for the case store. It keeps cases in the inherited list and appends each new page
 * after the rows already shown. Each row shows a case's display name in item_case_store.
 */
package com.tordeza.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.R;
import com.tordeza.model.entry.CaseInfoFromCaseStore;

import java.util.List;

/**
 * The case store list of the older case tab: one row a case, pages appended as they come.
 */
public class CaseStoreAdapter extends BaseAbstractAdapter<CaseInfoFromCaseStore> {

    public CaseStoreAdapter(Context context) {
        super(context);
    }

    public void addData(List<CaseInfoFromCaseStore> more) {
        // Appends without checking for repeats, so a page added twice shows twice.
        list.addAll(more);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the list view is reused, and only new rows are inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_case_store, parent, false);
        }
        CaseInfoFromCaseStore item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_case_name)).setText(item.getDisplay_name());
        return convertView;
    }
}
