/*
 * Lists the user's collected cases in pages of ten in a RecyclerView whose rows can be swiped to
 * delete a case. requestData advances pageIndex, asks MyCasesRequester for that page and shows the
 * host activity's loading indicator. showMyCase appends the page and stores the total, and
 * hideProgress hides the indicator. The load and scroll listeners are handed this fragment.
 * onResume restarts from page one with an empty adapter when the application-wide reload flag is
 * set.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.adapter.CollectionCaseAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.DividerLine;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.QryMyCasesResModel;
import com.tordeza.presenter.MyCasesRequester;
import com.tordeza.view2.MyCasesView;

import java.util.List;

public class MyCaseCollectionFragment extends BaseFragment
        implements CollectionCaseAdapter.OnItemSwipeListener, MyCasesView {

    /**
     * Last page requested; starting at 0 makes the first requestData ask for page 1.
     */
    int pageIndex = 0;
    int totalCount; // 收藏病例总数

    private MyCasesRequester presenter;
    CollectionCaseAdapter adapter;

    SwipeRefreshLayout refreshLayout;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_case_collection, container, false);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setColor(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Loading is triggered by pulling at the end of the list rather than the top.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setOnLoadListener(new CaseCollectionLoadListener(this));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity()));
        // Divider thickness of 1dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new DividerLine(DividerLine.VERTICAL, CommUtils.dp2px(getActivity(), 1)));
        adapter = new CollectionCaseAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CaseCollectionScrollListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Hiding the tab closes rows left open by a swipe; the null check covers calls made
            // before initView creates the adapter.
            if (adapter != null) {
                adapter.closeAllItems();
            }
        }
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.getInstance().isNeedReloadCollection()) {
            // The flag is cleared first so the reload runs once per request. Resetting pageIndex
            // to 0 and clearing the cases makes the next request fetch page 1 into an empty list.
            MyApplication.getInstance().setNeedReloadCollection(false);
            pageIndex = 0;
            adapter.clearCases();
            requestData();
        }
    }

    final void requestData() {
        // Created on first use, so a request from either initData or onResume has a presenter.
        if (presenter == null) {
            presenter = new MyCasesRequester(getActivity(), this);
        }
        // Page number first, then page size 10. The cast below requires the host activity to be a
        // BaseActivity.
        presenter.fetchCases(++pageIndex, 10);
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void showMyCase(QryMyCasesResModel.DataBean dataBean) {
        List<QryMyCasesResModel.DataBean.ListBean> myCases = dataBean.getList();
        // Overwritten with the server's total on every page received.
        totalCount = dataBean.getTotal();
        adapter.addCases(myCases);
    }

    @Override
    public void resetMyCases() {
        // Only a toast is shown here; the adapter is not changed by this callback.
        CommUtils.showToast(getActivity(), R.string.cancel_collection);
    }

    @Override
    public void showMyCasesError(String errMsg) {
        CommUtils.showToast(getActivity(), ResponseCode.getMsg(errMsg));
    }

    @Override
    public void hideProgress() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void showFailure(int errCode, String msg) {
        CommUtils.showToast(getActivity(), ResponseCode.getMsg(msg));
    }

    @Override
    public void onSwipe(int id) {
        // An id of -1 is treated as no case, so no delete request is sent.
        if (-1 != id) {
            presenter.deleteCase(id);
        }
    }

}
