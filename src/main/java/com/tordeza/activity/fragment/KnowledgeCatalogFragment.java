/*
 * Shows a catalog of entries in a ListView for the host activity, which must implement
 * OnCatalogSelectListener or attaching fails with a RuntimeException. The adapter exists only
 * after onActivityCreated, so setCatalogList must not be called before that. Row clicks go to
 * KnowledgeCatalogItemClickListener, which is given this fragment.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.adapter.CatalogAdapter;
import com.tordeza.model.entry.CatalogModel;

import java.util.ArrayList;

public class KnowledgeCatalogFragment extends Fragment {

    private ListView listView;
    OnCatalogSelectListener listener;
    CatalogAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge_catalog, container, false);
        listView = (ListView) view.findViewById(android.R.id.list);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not an OnCatalogSelectListener makes this cast fail, and the failure
            // is rethrown so it surfaces at attach time.
            listener = (OnCatalogSelectListener) context;
        } catch (Exception e) {
            throw new RuntimeException("Activity must implement ISelectCatalogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to the activity it has left.
        listener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CatalogAdapter(getContext());
        listView.setAdapter( adapter );
        listView.setOnItemClickListener(new KnowledgeCatalogItemClickListener(this));
    }

    public void setCatalogList(ArrayList<CatalogModel> catalogList) {
        // Replaces the rows shown in the list; adapter is null until onActivityCreated has run.
        adapter.setList(catalogList);
    }

    public interface OnCatalogSelectListener {

        void onCatalogSelected(int index);
    }
}
