/*
 * Shows a list of recommended cases that HotRecommendPresenter loads once when the screen opens.
 * The header bar starts fully transparent, and the list's scrolling is handed to
 * HotRecommendScrollListener. Results arrive through showDataList, which puts a RecommendItem in
 * front of the rows. Tapping a case opens CaseDetailActivity with the tapped image as a
 * shared-element transition.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.CaseListAdapter2;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.response.CaseSpecialDetailResModel;
import com.tordeza.presenter.HotRecommendPresenter;
import com.tordeza.view2.DataListView;

import java.util.List;

/**
 * 热门推荐
 */
public class HotRecommendActivity extends BaseActivity implements
        View.OnClickListener , IClickItemListener, DataListView {
    RelativeLayout toolbarLayout;
    private TextView titleText;

    private CaseListAdapter2 adapter;
    private HotRecommendPresenter presenter;
    /**
     * Launches this screen from a fragment, using the fragment's host activity as the intent's
     * context.
     */
    public static void start(Fragment fragment){
        fragment.startActivity(new Intent(fragment.getActivity(),HotRecommendActivity.class));
    }
    @Override
    protected void initActivity() {
        setStatusBarColor();
        setContentView(R.layout.activity_hot_recommend_case);
    }

    @Override
    protected void initView() {
        toolbarLayout = (RelativeLayout) findViewById(R.id.rl_layout);
        // mutate gives this view its own drawable state, so setting alpha to 0 does not change
        // other views that share the same background resource.
        toolbarLayout.getBackground().mutate().setAlpha(0);

        titleText = (TextView) findViewById(R.id.tv_title);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        adapter = new CaseListAdapter2(this);
        recyclerView.setAdapter(adapter);


        findViewById(R.id.ib_back).setOnClickListener(this);
        adapter.setItemClickListener(this);

        recyclerView.addOnScrollListener(new HotRecommendScrollListener(this));

    }

    @Override
    protected void initData() {
        titleText.setText(R.string.hot_case);
        // loadCases calls the presenter stored here, so it must not run before initData.
        presenter=new HotRecommendPresenter(this,this);
        loadCases();
    }
    private void loadCases() {
        presenter.requestHotRecommend();
        showLoading();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void showDataList(List<CaseListAdapter2.ListItem> listItems) {

        // Each call adds another RecommendItem ahead of the received items, so two deliveries
        // would produce two such header items.
        adapter.add(new CaseListAdapter2.RecommendItem(0));
        adapter.addList(listItems);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int status, String msg) {

    }

    @Override
    public void clickItem(View view, int position) {
        // The case bean comes from the tapped view's R.id.model tag. Taps with no tag, or taps
        // that isFastClick reports as too quick, do nothing.
        CaseSpecialDetailResModel.DataBean.MedicalCaseListBean caseEntry = (CaseSpecialDetailResModel.DataBean.MedicalCaseListBean) view.getTag(R.id.model);
        if (caseEntry != null && !CommUtils.isFastClick()) {
            CaseDetailActivity.launchWithTransition(this, caseEntry.getCase_id(), caseEntry.getCase_icon(), view.findViewById(R.id.iv_image));


        }
    }
}
