/*
 * Shows a paged list of case guides fetched through CaseGuideListListener and opens the detail web
 * page for a tapped guide. initData creates the presenter and requests page 1, and
 * MedicineGuideLoadListener is attached for loads pulled from the end of the list. Each non-empty
 * page is appended to the adapter and both loading indicators are cleared. The error callbacks
 * step the page counter back, so the next loadNextPage asks for the failed page again. The context
 * from onAttach is cast to BaseActivity for the loading dialog.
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
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.GetCaseGuideListResModel;
import com.tordeza.presenter.CaseGuideListListener;
import com.tordeza.provider.GuideListAdapter;
import com.tordeza.view2.CaseGuideView;

import java.util.ArrayList;
import java.util.List;

public class MedicineGuideListFragment extends BaseFragment implements CaseGuideView, GuideListAdapter.OnGuideClickListener {
    private BaseMultiTypeAdapter adapter;
    private CaseGuideListListener presenter;

    SwipeRefreshLayout refreshLayout;
    Context context;

    /**
     * Last page requested; starting at 0 makes the first request ask for page 1.
     */
    private int page = 0;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medicine_guide_list, container, false);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new BaseWrapContentLinearLayoutManager(context));
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        adapter.register(GuideListAdapter.GuideItem.class, new GuideListAdapter(this));
        rv.setAdapter(adapter);
        initRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void initRefresh() {
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setOnLoadListener(new MedicineGuideLoadListener(this));
    }

    @Override
    protected void initData() {
        presenter = new CaseGuideListListener(context, this);
        loadNextPage();
    }

    final void loadNextPage() {
        ((BaseActivity) context).showLoading();
        // Example: page 2 is requested, the call fails and page drops back to 1, so the next call
        // asks for 2 again.
        presenter.requestCaseGuideList(++page, "");
    }

    @Override
    public void showCaseGuides(List<GetCaseGuideListResModel.DataBean> data) {
        // Unlike the knowledge list, an empty page shows no toast; it only clears the indicators,
        // and page stays advanced.
        if (null == data || data.size() == 0) {
            stopLoading();
        } else {
            List<GuideListAdapter.GuideItem> caseGuides = new ArrayList<>();
            for (GetCaseGuideListResModel.DataBean item : data) {
                caseGuides.add(new GuideListAdapter.GuideItem(item));
            }
            adapter.addItems(caseGuides);
            adapter.notifyDataSetChanged();
            stopLoading();
        }
    }

    @Override
    public void showCaseGuideError(String code) {
        // Only rolls page back and shows the text that ResponseCode.getMsg maps from the code.
        page--;
        CommUtils.showToast(context, ResponseCode.getMsg(code));
    }

    /**
     * Hides only the activity dialog and leaves the pull state alone.
     */
    @Override
    public void hideProgress() {
        ((BaseActivity) context).hideLoading();
    }

    private void stopLoading() {
        ((BaseActivity) context).hideLoading();
        refreshLayout.setLoading(false);
    }

    @Override
    public void showFailure(int code, String msg) {
        // Rolls page back and ends the pull state; the toast text is looked up with msg rather
        // than code.
        page--;
        refreshLayout.setLoading(false);
        CommUtils.showToast(context, ResponseCode.getMsg(msg));
    }

    @Override
    public void onItemClick(GetCaseGuideListResModel.DataBean item) {
        // Passes the whole guide bean rather than an id, along with the type value 3.
        MedicineDetailWebActivity.startByGuide(context, item, 3);
    }
}
