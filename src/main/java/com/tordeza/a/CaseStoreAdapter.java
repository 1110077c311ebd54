package com.tordeza.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.entry.CaseInfoFromCaseStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The case store list of the older case tab: one row a case, pages appended as they come.
 */
public class CaseStoreAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<CaseInfoFromCaseStore> cases = new ArrayList<>();

    public CaseStoreAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<CaseInfoFromCaseStore> more) {
        cases.addAll(more);
        notifyDataSetChanged();
    }

    public void clear() {
        cases.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cases.size();
    }

    @Override
    public CaseInfoFromCaseStore getItem(int position) {
        return cases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_case_store, parent, false);
        }
        CaseInfoFromCaseStore item = cases.get(position);
        ((TextView) convertView.findViewById(R.id.tv_case_name)).setText(item.getDisplay_name());
        return convertView;
    }
}
