/*
 * Shows the user's point history as a paged list grouped under month headers, with pull-to-refresh
 * and load-more. loadRecords asks PointFinancePresenter for the next page of 10. The presenter
 * answers through either showPointRecord or showFinanceRecord, which turn entries into
 * month-header and record items. On a refresh the adapter's list is replaced, and on a load-more
 * it is appended to. pageIndex, total, lastMonth and isRefresh are shared by the request and
 * response sides and decide which page comes next, when loading stops and where headers go. The
 * menu opens the points explanation screen.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.PointRecordResModel;
import com.tordeza.model.response.UserFinanceRecordResModel;
import com.tordeza.presenter.PointFinancePresenter;
import com.tordeza.provider.PointMonthAdapter;
import com.tordeza.provider.PointRecordAdapter;
import com.tordeza.view2.PointRecordView;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录
 *
 */
public class PointRecordActivity extends BaseActivity implements View.OnClickListener, PointRecordView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * pageIndex counts pages already requested; loadRecords pre-increments it, so the first
     * request is page 1. total is the item count from the latest response, and onLoadMore compares
     * it against pageIndex.
     */
    protected int pageIndex = 0, total;
    /**
     * Read when a response arrives: true replaces the adapter's items, false appends to them.
     */
    private boolean isRefresh = true;
    /**
     * The month of the last header emitted. It carries over between pages, so a page that
     * continues the same month adds no duplicate header; onRefresh clears it.
     */
    private String lastMonth = "", userId;
    private PointFinancePresenter recordLoader;
    /**
     * Rebuilt for every request, so an appended page contains only that page's items.
     */
    private ArrayList<Item> dataList;
    private BaseMultiTypeAdapter adapter;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_point_record);
    }

    @Override
    protected void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.point_record);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Must run after refreshLayout is looked up, because it does nothing when the view is
        // null.
        setupRefreshLayout();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));

        TextView tvMenu = (TextView) findViewById(R.id.tv_menu);
        tvMenu.setText(R.string.about_points);
        tvMenu.setOnClickListener(this);

        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    /**
     * 设置refresh相关属性
     */
    private void setupRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColor(
                    android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            refreshLayout.setOnRefreshListener(new PointRecordRefreshListener(this));
            refreshLayout.setOnLoadListener(new PointRecordLoadListener(this));
        }
    }

    @Override
    protected void initData() {
        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        adapter.register(PointMonthAdapter.PointMonthItem.class, new PointMonthAdapter());
        adapter.register(PointRecordAdapter.PointRecordItem.class, new PointRecordAdapter(this));
        recyclerView.setAdapter(adapter);

        userId = MyApplication.getInstance().getCurrentUserId();

        loadRecords();
    }

    /**
     * 拉取数据
     */
    private void loadRecords() {
        // The presenter is created on first use and reused for every later page.
        if (recordLoader == null) {
            recordLoader = new PointFinancePresenter(PointRecordActivity.this, this);
        }
        dataList = new ArrayList<>();
        // The page size of 10 must match the multiplier used in onLoadMore.
        recordLoader.loadRecords(++pageIndex, 10);
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_menu:
                ActivityUtils.openActivity(PointRecordActivity.this, PointsActivity.class);
                break;
        }
    }

    //-------------------------------------刷新与加载数据---------------------------------------------------//

    /**
     * 刷新
     */
    final void onRefresh() {
        int network = CommUtils.getNetworkStatus(this);
        // A status of -1 takes the no-network branch, which only shows a toast and stops the
        // spinner.
        if (network == -1) {
            CommUtils.showToast(this, R.string.error_network);
            stopRefreshing();
        } else if (adapter == null) {
            stopRefreshing();
        } else {
            // Restarting from page 0 with an empty lastMonth makes the next response start fresh
            // from page 1 with a first month header.
            pageIndex = 0;
            lastMonth = "";
            isRefresh = true;
            loadRecords();
        }
    }

    /**
     * 加载更多
     */
    final void onLoadMore() {
        int network = CommUtils.getNetworkStatus(this);
        if (network == -1) {
            CommUtils.showToast(this, R.string.error_network);
            stopRefreshing();
        } else if (pageIndex * 10 < total) {
            loadRecords();
            isRefresh = false;
        } else {
            CommUtils.showToast(this, R.string.no_more);
            stopRefreshing();
        }
    }

    //-------------------------------------网络请求---------------------------------------------------//

    /**
     * 积分消息记录
     *
     * @param dataBean data
     */
    @Override
    public void showPointRecord(PointRecordResModel.DataBean dataBean) {
        List<PointRecordResModel.DataBean.InfolistBean> list = dataBean.getInfolist();
        // total is updated before the empty check, so an empty page still moves the load-more
        // limit.
        total = dataBean.getTotal();

        // An empty page returns before touching the adapter, so rows already shown stay on screen.
        if (list == null || list.size() == 0) { //无数据
            return;
        }

        PointRecordResModel.DataBean.InfolistBean item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            if (null == item) {
                continue;
            }

            String month = item.getMonth();
            String title = item.getTitle();
            String create_time = item.getCreate_time();
            int mark = item.getMark();
            int mark_type = item.getMark_type();

            // A header is added only when the month differs from lastMonth; entries with no month
            // get no header and fall under the previous one.
            if (!TextUtils.isEmpty(month)) {
                if (!lastMonth.equals(month)) {
                    PointMonthAdapter.PointMonthItem monthItem = new PointMonthAdapter.PointMonthItem(month);
                    dataList.add(monthItem);
                    lastMonth = month;
                }
            }

            PointRecordAdapter.PointRecordItem infoItem = new PointRecordAdapter.PointRecordItem(create_time, title, mark, mark_type, false);
            dataList.add(infoItem);
        }

        if (isRefresh) {
            adapter.setItems(dataList);
        } else {
            adapter.addItems(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPointError(String errorCode) {
        CommUtils.showToast(this, ResponseCode.getMsg(errorCode));
    }

    @Override
    public void showFinanceRecord(UserFinanceRecordResModel.DataBean dataBean) {
        List<UserFinanceRecordResModel.DataBean.InfolistBean> list = new ArrayList<>();
        List<UserFinanceRecordResModel.DataBean.InfolistBean> afterList = dataBean.getInfolist();
        for (UserFinanceRecordResModel.DataBean.InfolistBean item : afterList) {
            // Only entries with finance type 2 are kept; null entries are skipped.
            if (null != item && 2 == item.getFinance_type()) {//积分
                list.add(item);
            }
        }
        // total counts only this page's filtered entries. For example, 7 kept entries on page 1
        // give 10 < 7 as false, so load-more stops.
        total = list.size();
        if (list.size() == 0) { //无数据
            return;
        }

        UserFinanceRecordResModel.DataBean.InfolistBean item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            long time = item.getModify_time();
            // The same timestamp yields both the month key for grouping and the day shown on each
            // record.
            String month = CommUtils.formatTimeWithYMD(time, "yyyy年MM月");//month
            String create_time = CommUtils.formatTimeWithYMD(time, "yyyy-MM-dd");
            String title = item.getTitle();
            // Parsing through Float and taking the int drops any fraction, so a value of 12.9
            // shows as 12.
            int mark = Float.valueOf(item.getModify_value()).intValue();
            int mark_type = item.getModify_type();
            if (!TextUtils.isEmpty(month)) {
                if (!lastMonth.equals(month)) {
                    PointMonthAdapter.PointMonthItem monthItem = new PointMonthAdapter.PointMonthItem(month);
                    dataList.add(monthItem);
                    lastMonth = month;
                }
            }
            PointRecordAdapter.PointRecordItem infoItem = new PointRecordAdapter.PointRecordItem(create_time, title, mark, mark_type, false);
            dataList.add(infoItem);
        }

        if (isRefresh) {
            adapter.setItems(dataList);
        } else {
            adapter.addItems(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPointTip(String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void resetPoints() {
        stopRefreshing();
    }

    /**
     * 结束刷新动画
     */
    private void stopRefreshing() {
        // Clears both the pull-to-refresh and the load-more indicators, since either gesture may
        // have started the request.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int type, String status) {
        CommUtils.showToast(this, ResponseCode.getMsg(status));
    }
}
