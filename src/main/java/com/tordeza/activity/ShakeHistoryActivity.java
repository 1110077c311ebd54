/*
 * Shows a paged list of the current user's shake records, with pull-to-refresh, pull-up load-more
 * and a clear-all action. The lifecycle hooks set up the layout, the list adapter and the
 * listeners. initData then asks the ShakeRecordHandler presenter for the first page, and the
 * presenter answers through the ShakeRecordView callbacks, which append rows, switch the empty
 * layout or show a toast. pageIndex and totalCount are shared between requests and responses:
 * requestRecords advances the page before each request, and loadMore compares the pages requested
 * with the total from the last non-empty response. Every method first checks for a Robust patch
 * and, if one applies, hands its arguments to the patch and returns.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.UserShakeRecordListResModel;
import com.tordeza.presenter.ShakeRecordHandler;
import com.tordeza.provider.ShakeHistoryAdapter;
import com.tordeza.view.ClearHistoryDialog;
import com.tordeza.view2.ShakeRecordView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ShakeHistoryActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, ShakeRecordView {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout emptyLayout;
    private SwipeRefreshLayout refreshLayout;
    private BaseMultiTypeAdapter adapter;
    private ClearHistoryDialog clearDialog;
    private ShakeRecordHandler presenter;
    /**
     * Total record count from the last non-empty response. It stays 0 until one arrives, so
     * loadMore refuses to request more before then.
     */
    private int totalCount;
    /**
     * Number of the last page requested. It becomes 1-based after the pre-increment in
     * requestRecords, and 0 means nothing has been requested since start or since the last
     * refresh.
     */
    private int pageIndex = 0;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4210)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4210);
            return;
        }
        setContentView(R.layout.activity_shake_history);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4211)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4211);
            return;
        }
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            // Swipe gestures reach refresh and loadMore through small listener classes that hold
            // this activity, which is why those two methods are package-private.
            refreshLayout.setOnRefreshListener(new ShakeHistoryRefreshListener(this));
            refreshLayout.setOnLoadListener(new ShakeHistoryLoadListener(this));
        }
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        // The adapter starts with no items. Rows appear only when showShakeRecords adds them.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        // Maps the ShakeHistoryItem class to the ShakeHistoryAdapter provider, so each item built
        // in showShakeRecords is bound by it.
        adapter.register(ShakeHistoryAdapter.ShakeHistoryItem.class, new ShakeHistoryAdapter(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.tv_clear_history).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4212)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4212);
            return;
        }
        requestRecords();
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4213)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4213);
            return;
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_clear_history:
                showClearDialog();
                break;
        }
    }

    // 请求摇一摇历史记录
    private void requestRecords() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4214)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4214);
            return;
        }
        // The presenter is created lazily on the first request and then reused by refresh and
        // load-more. clickItem calls it without a check, which works once initData has run.
        if (presenter == null) {
            presenter = new ShakeRecordHandler(this, this);
        }
        // Pre-increment: the first call requests page 1 and the next requests page 2. Because
        // refresh resets the index to 0, a refresh asks for page 1 again.
        presenter.loadShakeRecordPage(++pageIndex);
        showLoading();
    }

    // 下拉刷新
    final void refresh() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4215)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4215);
            return;
        }
        // A status of -1 is treated as no connection. The indicators are stopped here so the
        // gesture does not stay spinning without a request.
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, R.string.error_network);
            hideRefreshing();
            return;
        }
        if (adapter != null) {
            // The reset and the cleared item list must come before requestRecords. The request
            // then goes out for page 1, and showShakeRecords appends its rows to an empty list
            // rather than to stale ones.
            pageIndex = 0;
            adapter.setItems(new ArrayList<>());
            requestRecords();
        } else {
            hideRefreshing();
        }
    }

    // 上拉加载
    final void loadMore() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4216)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4216);
            return;
        }
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, R.string.error_network);
            hideRefreshing();
            return;
        }
        // Assumes 10 records per page. With totalCount 25, after page 2 the check is 20 < 25 and
        // page 3 is requested; after page 3 it is 30 ≥ 25, so the no-more toast shows instead.
        if (pageIndex * 10 < totalCount) {
            requestRecords();
        } else {
            CommUtils.showToast(this, R.string.no_more);
            // Only the loading indicator is reset, since a pull-up gesture started this call.
            refreshLayout.setLoading(false);
        }
    }

    // 显示清除历史的dialog
    private void showClearDialog() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4217)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4217);
            return;
        }
        // One dialog is created and reused. The isShowing check keeps a second tap from showing it
        // again while it is open.
        if (clearDialog == null) {
            clearDialog = new ClearHistoryDialog(this, this);
        }
        if (!clearDialog.isShowing()) {
            clearDialog.show();
        }
    }

    // 隐藏刷新或者加载
    private void hideRefreshing() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4218)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4218);
            return;
        }
        // Both indicators are cleared because callers do not track whether a refresh or a
        // load-more started the request.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    @Override
    public void clickItem(View view, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4219)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4219);
            return;
        }
        // 清空摇一摇记录列表
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            CommUtils.showToast(this, R.string.shake_no_history);
        } else {
            presenter.removeShakeRecords();
            // This loading state is ended by hideProgress when the presenter finishes.
            showLoading();
        }
    }

    @Override
    public void showShakeRecords(UserShakeRecordListResModel entity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 4220)) {
            PatchProxy.accessDispatchVoid(new Object[]{entity}, this, changeQuickRedirect, false, 4220);
            return;
        }
        // The indicators are reset first, so every path below stops the spinner, including the
        // empty ones.
        hideRefreshing();
        UserShakeRecordListResModel.DataBean data = entity.getData();
        // With null data or an empty list, the method returns without touching totalCount or the
        // adapter's existing rows.
        if (data == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        List<UserShakeRecordListResModel.DataBean.ListBean> list = data.getList();
        if (list == null || list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        totalCount = data.getTotal();
        emptyLayout.setVisibility(View.GONE);
        ArrayList items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The flag marks only the last row of this page. For a list of 10, only index 9 gets
            // true; because pages are appended, each page's final row carries the flag.
            items.add(new ShakeHistoryAdapter.ShakeHistoryItem(list.get(i), i == list.size() - 1));
        }
        // New rows are appended, so pages accumulate. Only refresh and showRecordsRemoved clear the
        // list.
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShakeError(String code) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 4221)) {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, changeQuickRedirect, false, 4221);
            return;
        }
        hideRefreshing();
        // ResponseCode.getMsg turns the server code string into the toast text.
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }

    @Override
    public void showRecordsRemoved() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4222)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4222);
            return;
        }
        // Only the rows are cleared. pageIndex and totalCount keep their values until the next
        // refresh or response.
        adapter.setItems(new ArrayList<>());
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.VISIBLE);
        CommUtils.showToast(this, R.string.shake_remove_record_success);
    }

    @Override
    public void showShakeTip(String code) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 4223)) {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, changeQuickRedirect, false, 4223);
            return;
        }
        // Shows a message only and leaves the refresh and loading indicators as they are.
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4224)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4224);
            return;
        }
        // Ends the loading state started by showLoading in requestRecords or clickItem.
        hideLoading();
    }

    @Override
    public void showFailure(int errorCode, String code) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(errorCode), code}, this, changeQuickRedirect, false, 4225)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(errorCode), code}, this, changeQuickRedirect, false, 4225);
            return;
        }
        // errorCode is not used. The toast text comes from the code string alone.
        hideRefreshing();
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }
}
