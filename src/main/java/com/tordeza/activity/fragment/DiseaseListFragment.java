/*
 * Lists the diseases of one category in a ListView. The category id goes from newInstance through
 * the arguments to onCreate, and onCreateView inflates the layout and keeps its list.
 * onActivityCreated attaches a CaseDiseaseAdapter and fills it from the disease map held by
 * MyApplication. When that map is null, it asks DiseaseListPresenter instead, which answers
 * through showDiseases. Taps go to a DiseaseListItemClickListener built with this fragment.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.adapter.CaseDiseaseAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.presenter.DiseaseListPresenter;
import com.tordeza.view2.DiseaseListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class DiseaseListFragment extends Fragment implements DiseaseListView {

    /**
     * Static and shared by every instance; while it is null, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView listView;
    private String categoryId;
    private CaseDiseaseAdapter adapter;

    public static DiseaseListFragment newInstance(String id) {
        DiseaseListFragment listFragment;
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, 3179)) {
            listFragment = (DiseaseListFragment) PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, 3179);
        } else {
            listFragment = new DiseaseListFragment();
            Bundle args = new Bundle();
            args.putString("id", id);
            listFragment.setArguments(args);
        }
        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3180)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3180);
            return;
        }
        super.onCreate(savedInstanceState);
        // Read here so the id is ready before onActivityCreated looks up or loads the list.
        categoryId = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3181)) {
            view = inflater.inflate(R.layout.fragment_disease_list, container, false);
            // listView is assigned only on this path; when the call goes to PatchProxy instead,
            // the field is not set here.
            this.listView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        } else {
            view = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3181);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3182)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3182);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The adapter is attached before the data is known, so both the cached path and the loaded
        // path only need to call setList.
        adapter = new CaseDiseaseAdapter(getContext());
        listView.setAdapter(adapter);
        HashMap<String, List<CaseDiseaseModel>> map = MyApplication.getInstance().getDiseaseMap();
        // A non-null map counts as the whole cache. A category missing from it gives null, which
        // goes to setList as is, and no request is made.
        if (map != null) {
            List<CaseDiseaseModel> list = map.get(categoryId);
            adapter.setList(list);
        } else {
            // The presenter is kept only in a local, and the fragment holds no reference to it
            // after starting the load.
            DiseaseListPresenter presenter = new DiseaseListPresenter(getContext(), this);
            presenter.loadDiseaseList(categoryId);
        }
        listView.setOnItemClickListener(new DiseaseListItemClickListener(this));
    }

    @Override
    public void showDiseases(List<CaseDiseaseModel> diseaseList) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{diseaseList}, this, changeQuickRedirect, false, 3183)) {
            // Assumes onActivityCreated has already created adapter, since this replaces that
            // adapter's list.
            adapter.setList(diseaseList);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{diseaseList}, this, changeQuickRedirect, false, 3183);
        }
    }
}
