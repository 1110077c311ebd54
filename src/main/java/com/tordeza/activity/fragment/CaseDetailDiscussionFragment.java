/*
 * Shows a case's discussion topics in a list inside a scroll view, delegating the adapter,
 * filtering, paging and topic navigation to a CaseDiscussionPresenter. The presenter is built in
 * onCreate from the caseId argument, with this fragment passed in as its CaseHintView. The
 * fragment registers itself for list clicks, adapter item clicks, menu clicks and scroll events,
 * and forwards each to the presenter. initData posts a DiscussionRefreshTask after 200 ms, and
 * reaching the scroll bottom calls loadMore.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.view.ListView4ScrollView;
import com.tordeza.presenter.CaseDiscussionPresenter;
import com.tordeza.view.ScrollBottomScrollView;
import com.tordeza.view2.CaseHintView;

public class CaseDetailDiscussionFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, IClickItemListener, CaseHintView, ScrollBottomScrollView.ScrollListener {
    ScrollBottomScrollView scrollView;
    RelativeLayout titleLayout;
    CaseDiscussionPresenter presenter;
    private TextView themeTotalView;

    /**
     * Create instances through this factory: onCreate reads caseId from the arguments, and a
     * fragment without arguments fails there because getArguments returns null.
     */
    public static CaseDetailDiscussionFragment newInstance(String caseId) {
        CaseDetailDiscussionFragment fragment = new CaseDetailDiscussionFragment();
        Bundle args = new Bundle();
        args.putString("caseId", caseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String caseId = getArguments().getString("caseId");
        presenter = new CaseDiscussionPresenter(this.getActivity(), caseId, this);
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_case_detail_discussion, container, false);
    }

    @Override
    protected void initView(View view) {
        themeTotalView = (TextView) view.findViewById(R.id.tv_theme_total);
        ListView4ScrollView listView = (ListView4ScrollView) view.findViewById(R.id.lv_list);
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
        scrollView = (ScrollBottomScrollView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        listView.setAdapter(presenter.getAdapter());
        presenter.getAdapter().setItemClickListener(this);
        listView.setOnItemClickListener(this);
        view.findViewById(R.id.btn_menu).setOnClickListener(this);
        scrollView.setScrollBottomListener(this);
        scrollView.addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    @Override
    protected void initData() {
        // new Handler() uses the calling thread's Looper; the task runs 200 milliseconds later.
        new Handler().postDelayed(new DiscussionRefreshTask(this), 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dismissTypeDialog();
    }

    public void submitComment(String theme, int type, int sequence) {
        // The null guard drops the filter if this is called before onCreate has built the
        // presenter.
        if (presenter != null) {
            presenter.setFilter(theme, type, sequence);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.onTopicClick(view, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data and match this request code reach the presenter;
        // all others end after the base handling.
        if (data != null && Activity.RESULT_OK == resultCode && 0xc8 == requestCode) {
            presenter.onTopicResult(data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_menu) {
            presenter.showTypeDialog();
        }
    }

    @Override
    public void onScrollBottom() {
        presenter.loadMore();
    }

    // Keeps the title bar pinned at the current scroll offset.
    @Override
    public void onScrolled(int l, int t, int oldl, int oldt) {
        // Lays the title out from the new top offset t using its own width and height. For
        // example, at t=300 with a 48px height it spans 300 to 348, matching the visible top of
        // the scrolled content.
        titleLayout.layout(0, t, titleLayout.getWidth(), t + titleLayout.getHeight());
    }

    @Override
    public void showTopicCount(String total) {
        themeTotalView.setText(total);
    }

    @Override
    public void clickItem(View view, int position) {
        // Only position 1 opens a topic; adapter clicks at other positions are ignored, while list
        // row clicks go through onItemClick to the same presenter call.
        if (1 == position) {
            presenter.onTopicClick(view, this);
        }
    }
}
