/*
 * Shows a paged list of self-test history records, built on BaseRefreshListActivity, which
 * supplies the list, refresh layout, pageIndex and totalCount. initData sets the title and calls
 * loadData. loadData creates SelfTestHistoryHandler once and requests the next page of 10 records.
 * The handler answers through the SelfTestView callbacks: rows go to historyAdapter, and errors
 * become toasts. Tapping a row opens the case report for the patient id stored on that row.
 */
package com.tordeza.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.adapter.CaseTestHistoryAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.SelfCaseTestHistoryResModel;
import com.tordeza.presenter.SelfTestHistoryHandler;
import com.tordeza.view2.SelfTestView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SelfCaseTestHistoryActivity extends BaseRefreshListActivity implements SelfTestView {

    /**
     * When this is set and PatchProxy.isSupport accepts a method's number, PatchProxy runs the
     * call and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelfTestHistoryHandler historyPresenter;
    private CaseTestHistoryAdapter historyAdapter;

    @Override
    protected void initActivity() {
    }

    @Override
    protected void initView() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4119)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4119);
            return;
        }
        ListView listView = getListView();
        // Loading is triggered only from the bottom of the list, which fits the page-by-page
        // requests made in loadData.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        historyAdapter = new CaseTestHistoryAdapter(this);
        setAdapter(historyAdapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setPadding(CommUtils.dp2px(this, 10), CommUtils.dp2px(this, 15), CommUtils.dp2px(this, 8), CommUtils.dp2px(this, 10));
        // A transparent divider makes the 15dp divider height show as empty space between rows.
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        listView.setDividerHeight(CommUtils.dp2px(this, 15));
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void initData() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4120)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4120);
            return;
        }
        setTitle(getString(R.string.history_record));
        loadData();
    }

    @Override
    protected void loadData() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4121)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4121);
            return;
        }
        // The handler is created on the first load only, so every later page goes through the same
        // instance.
        if (historyPresenter == null) {
            historyPresenter = new SelfTestHistoryHandler(this, this);
        }
        // pageIndex is advanced before the request, so each call asks for the page after the last
        // one requested, with 10 rows per page.
        historyPresenter.loadHistory(++pageIndex, 10);
        showLoading();
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4122)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4122);
            return;
        }
        SelfCaseTestHistoryResModel.DataBean.ListBean model = (SelfCaseTestHistoryResModel.DataBean.ListBean) view.getTag(R.id.model);
        // Only rows that carry a model tag open a report; the patient id comes from that tag, and
        // the 3 is passed to CaseReportActivity unchanged.
        if (model != null) {
            CaseReportActivity.startForPatient(this, model.getPatient_id(), 3);
        }
    }

    @Override
    public void showSelfTest(SelfCaseTestHistoryResModel.DataBean result) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4123)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4123);
            return;
        }
        totalCount = result.getTotal();
        List<SelfCaseTestHistoryResModel.DataBean.ListBean> list = result.getList();
        // Either an empty page or a total of 0 counts as no records and brings up the empty state
        // with its icon and message.
        if (list.size() == 0 || totalCount == 0) {
            setEmptyVisible(true);
            showEmptyState(R.mipmap.ic_empty_my_theme, "", getString(R.string.not_history_record_to_test));
        } else {
            setEmptyVisible(false);
            historyAdapter.addList(list);
        }
    }

    @Override
    public void showSelfTestError(String error) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 4124)) {
            PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 4124);
            return;
        }
        // The error string is mapped to a display message through ResponseCode before the toast is
        // shown.
        CommUtils.showToast(this, ResponseCode.getMsg(error));
    }

    @Override
    public void finishRefresh() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4125)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4125);
            return;
        }
        // Ends the base class's refresh state once the handler reports it is done.
        stopRefreshing();
    }

    @Override
    public void hideProgress() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4126)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4126);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 4127)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 4127);
            return;
        }
        // Only the message is mapped and shown; the code does not change what happens.
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }
}
