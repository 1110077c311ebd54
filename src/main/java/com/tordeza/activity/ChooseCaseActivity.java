/*
 * Shows a paged, searchable list of learning cases and returns the one the user picks to the
 * calling activity as a result. initData requests page 1. Pulling at the end of the list fires
 * ChooseCaseLoadMoreListener, and the search button is wired to ChooseCaseResetListener. Each
 * request asks for 20 cases filtered by the current search text. Responses are appended to the
 * adapter in showCaseList, while failures roll the page counter back so the same page is requested
 * again. Choosing a case sends its number, id and name back under the keys "num", "id" and "name",
 * then finishes.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.ChooseCaseAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.DividerLine;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.LearnCaseModel;
import com.tordeza.model.response.LearnCaseListModel;
import com.tordeza.presenter.LearnCaseListCallback;
import com.tordeza.view2.LearnCaseListView;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

public class ChooseCaseActivity extends BaseActivity implements ChooseCaseAdapter.ChooseCaseListener,LearnCaseListView{

    SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    private EditText searchInput;
    ChooseCaseAdapter caseAdapter;
    /**
     * The last page requested, 0 before the first load; loadNextPage increments it before each
     * request.
     */
    int pageIndex = 0;
    /**
     * The total reported by the latest response that carried data; it keeps its old value when a
     * response has none.
     */
    int totalCount = 0;
    private LearnCaseListCallback presenter;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_choose_case);
    }

    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.tv_title)).setText(getString(R.string.choose_case_return));
        findViewById(R.id.btn_search).setOnClickListener(new ChooseCaseResetListener(this));
        findViewById(R.id.ib_back).setOnClickListener(new ChooseCaseBackListener(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColor(android.R.color.holo_blue_bright,android.R.color.holo_green_light,android.R.color.holo_orange_light,android.R.color.holo_red_light);
        // Loading is triggered only by pulling at the end of the list, which drives paging through
        // the load listener.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setOnLoadListener(new ChooseCaseLoadMoreListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerLine(DividerLine.VERTICAL,CommUtils.dp2px(getApplicationContext(), 1)));
        caseAdapter = new ChooseCaseAdapter(this);
        // In single mode the swipe library allows only one row to be swiped open at a time.
        caseAdapter.setMode(Attributes.Mode.Single);
        recyclerView.setAdapter(caseAdapter);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_isEmpty);
        presenter = new LearnCaseListCallback(this,this);
        searchInput = (EditText) findViewById(R.id.et_search);
        Drawable drawable = ImageUtils.changeColor(ContextCompat.getDrawable(this,R.mipmap.ic_search), ContextCompat.getColor(this,R.color.hint_font));
        searchInput.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }

    @Override
    protected void initData() {
        showLoading();
        loadNextPage();

    }
    /**
     * Because the counter is incremented before the request, the first call asks for page 1. Its
     * size is fixed at 20.
     */
    final void loadNextPage(){
        pageIndex++;
        presenter.loadLearnCases(pageIndex,20,searchInput.getText().toString());
    }

    @Override public void showCaseList(LearnCaseListModel model) {
        if(model != null){
            showCases(model);
        }
        // The load-more spinner is stopped even when the model is null, so the list can be pulled
        // again.
        refreshLayout.setLoading(false);
    }

    private void showCases(LearnCaseListModel model){
        LearnCaseListModel.DataModel listModel = model.getData();
        // the empty view is shown only when the first page has no cases
        if(listModel != null && listModel.getList().size() != 0 || pageIndex != 1){
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            totalCount = listModel != null ? listModel.getTotal() : totalCount;
            List<LearnCaseModel> caseModels = listModel != null ? listModel.getList() : null;
            if(null != caseModels && caseModels.size() != 0){
                caseAdapter.addCases(caseModels);
            }
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override public void hideProgress() {
        hideLoading();
    }

    @Override public void showFailure(int code, String msg) {
        CommUtils.showToast(getApplicationContext(), R.string.error_network);
        // Undoing the increment makes the next load retry the same page. For example, if page 3
        // fails, pageIndex returns to 2 and the next pull asks for 3 again.
        pageIndex--;
        refreshLayout.setLoading(false);
    }

    @Override public void onCaseSelected(LearnCaseModel caseModel) {
        Intent intent = new Intent();
        intent.putExtra("num",caseModel.getNumber());
        intent.putExtra("id",caseModel.getCase_id());
        intent.putExtra("name",caseModel.getCase_name());
        setResult(RESULT_OK,intent);
        finish();
    }

}
