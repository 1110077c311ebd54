/*
 * Shows a paged list of either case-knowledge or drug-helper entries, depending on the list type
 * given to newInstance, and opens a detail web page when an entry is tapped. initView reads the
 * arguments and wires a RecyclerView to a multi-type adapter. initData creates the presenter and
 * requests page 1, and MedicineAboutLoadListener is attached for loads pulled from the end of the
 * list. The presenter answers through the KnowledgeView callbacks, which append each non-empty
 * page and then clear both the pull indicator and the activity's loading dialog. The context saved
 * in onAttach is cast to BaseActivity for that dialog, so the host must be one.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.activity.MedicineDetailWebActivity;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.GetCaseKnowledgeListResModel;
import com.tordeza.model.response.GetDrugHelperListResModel;
import com.tordeza.presenter.KnowledgeListListener;
import com.tordeza.provider.KnowledgeListAdapter;
import com.tordeza.view2.KnowledgeView;

import java.util.ArrayList;
import java.util.List;

public class MedicineAboutListFragment extends BaseFragment implements KnowledgeView, KnowledgeListAdapter.OnKnowledgeClickListener {
    private BaseMultiTypeAdapter adapter;
    private KnowledgeListListener presenter;

    SwipeRefreshLayout refreshLayout;
    Context context;

    /**
     * Holds the last page number requested; starting at 0 makes the first pre-increment in
     * loadNextPage ask for page 1.
     */
    private int page = 0;
    private int listType;//类型 药物知识 病案知识
    private int classType;//类别

    /**
     * Stores both values in the fragment arguments under "type" and "classType", which Android
     * keeps when it re-creates the fragment; initView reads them back.
     */
    public static MedicineAboutListFragment newInstance(int listType, int classType) {

        MedicineAboutListFragment f = new MedicineAboutListFragment();
        Bundle args = new Bundle();
        args.putInt("type",listType);
        args.putInt("classType",classType);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medicine_guide_list, container, false);
    }

    @Override
    protected void initView(View view) {
        // getArguments() must be non-null, so the fragment has to be built through newInstance;
        // casting the Object from get() to int unboxes it and throws if a key is absent.
        listType = (int) getArguments().get("type");
        classType = (int) getArguments().get("classType");
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new BaseWrapContentLinearLayoutManager(context));
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        // Only KnowledgeItem is registered, so both list kinds are wrapped in that single item
        // type.
        adapter.register(KnowledgeListAdapter.KnowledgeItem.class, new KnowledgeListAdapter(this));
        rv.setAdapter(adapter);
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setOnLoadListener(new MedicineAboutLoadListener(this));
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initData() {
        presenter = new KnowledgeListListener(context, this);
        loadNextPage();
    }

    /**
     * Shows the dialog, then pre-increments page so each call asks for the following one: after
     * the first load page is 1 and the next call requests 2. listType 1 requests case knowledge
     * and 2 drug helpers; any other value leaves page unchanged and the dialog showing.
     */
    final void loadNextPage() {
        ((BaseActivity) context).showLoading();
        if(listType == 1){
            presenter.requestKnowledgeList(classType, ++page, "");
        }else  if(listType == 2){
            presenter.requestDrugHelperList(classType, ++page, "");
        }
    }

    @Override
    public void onItemClick(KnowledgeListAdapter.KnowledgeItem item) {
        // Both stay empty strings if the item carries neither entry; if it carries both, the
        // drug-helper values win because they are checked last.
        String id = "";
        String title = "";
        if (null != item.getKnowledge()) {
            id = item.getKnowledge().getKnowledge_id();
            title = item.getKnowledge().getDisease_name();
        }
        if(null != item.getDrugHelper()){
            id = item.getDrugHelper().getDrug_helper_id();
            title = item.getDrugHelper().getDrug_name();
        }
        // listType is passed on so the detail page knows which kind of entry the id belongs to.
        MedicineDetailWebActivity.startByDetail(context,id,title,listType);
    }

    @Override
    public void showCaseKnowledge(List<GetCaseKnowledgeListResModel.DataBean> data) {
        // A null or empty page only shows the "no more" toast; the list is untouched and page
        // stays advanced.
        if (null == data || data.size() == 0) {
            CommUtils.showToast(context, R.string.no_more);
        } else {
            List<KnowledgeListAdapter.KnowledgeItem> caseGuides = new ArrayList<>();
            for (GetCaseKnowledgeListResModel.DataBean item : data) {
                // Case knowledge goes in the first slot and null in the second; showDrugHelper
                // fills the slots the other way round.
                caseGuides.add(new KnowledgeListAdapter.KnowledgeItem(item,null));
            }
            adapter.addItems(caseGuides);
            adapter.notifyDataSetChanged();

        }
        stopLoading();
    }

    @Override
    public void showKnowledgeTip(String it) {
        stopLoading();
    }

    @Override
    public void showDrugHelper(List<GetDrugHelperListResModel.DataBean> data) {
        if (null == data || data.size() == 0) {
            CommUtils.showToast(context, R.string.no_more);
        } else {
            List<KnowledgeListAdapter.KnowledgeItem> caseGuides = new ArrayList<>();
            for (GetDrugHelperListResModel.DataBean item : data) {
                caseGuides.add(new KnowledgeListAdapter.KnowledgeItem(null,item));
            }
            adapter.addItems(caseGuides);
            adapter.notifyDataSetChanged();

        }
        stopLoading();
    }

    @Override
    public void showKnowledgeWarning(String it) {
        stopLoading();
    }

    /**
     * Clearing the pull state lets another load start, and hiding the dialog undoes showLoading
     * from loadNextPage.
     */
    private void stopLoading() {
        refreshLayout.setLoading(false);
        ((BaseActivity) context).hideLoading();
    }

    @Override
    public void showKnowledgeError(int code, String msg) {
        stopLoading();
    }
}
