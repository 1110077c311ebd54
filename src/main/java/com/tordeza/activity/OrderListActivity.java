/*
 * Shows the user's orders as a paged list with pull-to-refresh and pull-to-load-more. refresh()
 * and loadMore() both go through requestPage(), which asks OrderPresenter for the next page of 10.
 * The presenter answers through showOrder or showOrderError. The shared pageNum decides whether a
 * result replaces or extends the list, and it is rolled back on error. A "CASE_RE_REFRESH" event
 * on RxBus also restarts loading from page one.
 */
package com.tordeza.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseEmptyRecyclerView;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.OrderInfoModel;
import com.tordeza.presenter.OrderPresenter;
import com.tordeza.provider.OrderListAdapter;
import com.tordeza.view2.OrderView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity implements View.OnClickListener,OrderView {
    OrderPresenter presenter;
    private BaseMultiTypeAdapter orderAdapter;
    private TextView payTipView;
    /**
     * Holds 0 before any request; requestPage pre-increments it, so it equals the page currently
     * requested or shown, starting at 1.
     */
    private int pageNum = 0;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout emptyView;



    @Override
    protected void initActivity() {
        // Registration lets onPayRefresh receive bus events; onDestroy undoes it so the bus stops
        // calling a destroyed activity.
        RxBus.get().register(this);
        setContentView(R.layout.activity_orderlist);
    }

    @Override
    protected void initView() {
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_back);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_order);
        payTipView = (TextView) findViewById(R.id.head);
        payTipView.setText(Html.fromHtml(getString(R.string.order_pay_2)));
        emptyView = (RelativeLayout) findViewById(R.id.rl_empty);

        BaseEmptyRecyclerView orderRecyclerView = (BaseEmptyRecyclerView) findViewById(R.id.rv_recycler);

        orderRecyclerView.setEmptyView(emptyView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        refreshLayout.setOnLoadListener(new OrderLoadListener(this));

        orderRecyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        orderAdapter = new BaseMultiTypeAdapter(new ArrayList());
        orderAdapter.register(OrderInfoModel.Info.class, new OrderListAdapter(this));
        orderRecyclerView.setAdapter(orderAdapter);

    }

    @Override
    protected void initData()
    {
        presenter = new OrderPresenter(this,this);
        // The presenter has to be assigned first, since refresh reaches presenter.fetchList
        // through requestPage.
        refresh();
    }

    private void requestPage()
    {
        showLoading();
        // Pre-increment: after refresh resets pageNum to 0 this requests page 1, and a later
        // loadMore requests page 2.
        presenter.fetchList(++pageNum,10);
    }

    final void refresh()
    {
        // A status of -1 takes the error branch, which only shows a toast and stops the spinners
        // without touching pageNum.
        if (CommUtils.getNetworkStatus(this) == -1)
        {
            CommUtils.showToast(this, R.string.error_network);
            finishRefresh();
        }
        else
        {
            pageNum = 0;
            // BOTH re-enables pulling from the end, which showOrder turns off once every order has
            // been loaded.
            refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
            requestPage();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("CASE_RE_REFRESH")
    })
    public void onPayRefresh(String text)
    {
        refresh();
    }

    final void loadMore()
    {
        if (CommUtils.getNetworkStatus(this) == -1)
        {
            CommUtils.showToast(this, R.string.error_network);
            finishRefresh();
        }
        else
        {
            requestPage();
        }
    }

    @Override
    public void showOrder(OrderInfoModel.Data data)
    {
        // Page 1 replaces the adapter contents, so a refresh drops old rows; later pages are
        // appended.
        if (pageNum == 1)
        {
            orderAdapter.setItems(data.getOrder_infos());
        }
        else
        {
            orderAdapter.addItems(data.getOrder_infos());
        }

        // Loading stops when the row count reaches the server total. For example, with total 25,
        // pages of 10, 10 and 5 reach 25 after page 3, and only pull-to-refresh stays available.
        if (orderAdapter.getItemCount() == data.getTotal())
        {
            if (pageNum != 1)
            {
                CommUtils.showToast(this, R.string.no_data_toast);
            }
            refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
        }
        orderAdapter.notifyDataSetChanged();
        finishRefresh();
    }

    @Override
    public void showOrderError(String s) {
        // Undoing the pre-increment makes the next load retry the same page number.
        pageNum--;
        finishRefresh();
    }
    /**
     * Clears both the refresh and load indicators, because either gesture may have started the
     * request.
     */
    private void finishRefresh()
    {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        hideLoading();
    }
    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.ib_back)
        {
            finish();
        }
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

}
