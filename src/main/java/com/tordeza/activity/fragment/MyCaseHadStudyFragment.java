/*
 * Shows the case clips that CaseClipListRequester returns for list type 1, ten per page, and opens
 * a case's detail screen when a row is tapped. initView wires the pull-from-end refresh and the
 * ListView, and initData must follow it because it sets the adapter on that ListView before the
 * first requestData. requestData advances pageIndex and shows the host activity's loading
 * indicator. showCaseClip appends each page and stores the total, and both failure callbacks step
 * pageIndex back.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.adapter.MyCaseAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.CaseDataFromCaseClip;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.tordeza.presenter.CaseClipListRequester;
import com.tordeza.view2.CaseClipView;

import java.util.List;

public class MyCaseHadStudyFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, CaseClipView {

    /**
     * Last page requested; starting at 0 makes the first request ask for page 1.
     */
    int pageIndex = 0;
    int totalCount;

    private CaseClipListRequester presenter;
    private MyCaseAdapter adapter;

    private ListView listView;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_case_had_study, container, false);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setColor(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setOnLoadListener(new CaseHadStudyLoadListener(this));
        listView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // The divider is removed and its height set to 0, so rows sit flush.
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new MyCaseAdapter(getActivity());
        listView.setAdapter(adapter);
        presenter = new CaseClipListRequester(getActivity(), this);
        requestData();
    }

    final void requestData() {
        // Arguments are list type 1, the newly incremented page and a page size of 10. The cast
        // below requires a BaseActivity host.
        presenter.fetchCaseClipList(1, ++pageIndex, 10);
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void showCaseClip(CaseDataFromCaseClip data) {
        List<CaseInfoFromCaseClip> caseClips = data.getList();
        // Overwritten with the server's total on each page received.
        totalCount = data.getTotal();
        adapter.addList(caseClips);
    }

    @Override
    public void showCaseClipError(String msg) {
        // The page was not loaded, so the next request asks for it again.
        pageIndex--;
        CommUtils.showToast(getActivity(), ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void showFailure(int errCode, String msg) {
        // The page was not loaded, so the next request asks for it again.
        pageIndex--;
        CommUtils.showToast(getActivity(), ResponseCode.getMsg(msg));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's model is read from the tag keyed by R.layout.item_my_case; taps on rows
        // without that tag do nothing.
        CaseInfoFromCaseClip caseClip = (CaseInfoFromCaseClip) view.getTag(R.layout.item_my_case);
        if (caseClip != null) {
            // isFastClick returning true drops a repeated tap, so the detail screen is not opened
            // twice.
            if (CommUtils.isFastClick()) {
                return;
            }
            // The row's avatar view is passed along with the case id and icon for the transition
            // into the detail screen.
            CaseDetailActivity.launchWithTransition((Activity) view.getContext(), caseClip.getCase_id(),
                    caseClip.getCase_icon(), view.findViewById(R.id.iv_avatar));
        }
    }

}
