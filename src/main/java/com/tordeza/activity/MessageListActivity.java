/*
 * Shows the current user's messages in a recycler view with pull-to-refresh and load-more, asking
 * the presenter for 10 messages per page. The page counter is shared state: refreshMessages resets
 * it to 0, and requestMessages increments it before every request. showMessages replaces the list
 * when page 1 arrives and appends any later page. clearMessages rolls the counter back after a
 * failure. The presenter is created in initData, so requests only work after that. markMessageRead
 * updates an item's state locally, without a request.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseEmptyRecyclerView;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.MessageListModel;
import com.tordeza.presenter.MessageListListener;
import com.tordeza.provider.MessageListAdapter;
import com.tordeza.view2.MessageListView;

import java.util.ArrayList;

/**
 * Lists the user's messages
 */

public class MessageListActivity extends BaseActivity implements View.OnClickListener, MessageListView {

    MessageListListener presenter;
    private RelativeLayout emptyLayout;
    private SwipeRefreshLayout refreshLayout;
    private BaseMultiTypeAdapter adapter;
    /**
     * Number of the last page requested; 0 means none yet. After a refresh it is 1, and each
     * load-more raises it to 2, 3, and so on.
     */
    private int page = 0;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_messagelist);
    }

    @Override
    protected void initView() {
        findViewById(R.id.ib_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_message);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        BaseEmptyRecyclerView recyclerView = (BaseEmptyRecyclerView) findViewById(R.id.rv_recycler);
        // The recycler view receives emptyLayout as its empty view.
        recyclerView.setEmptyView(emptyLayout);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new MessageListRefreshListener(this));
        refreshLayout.setOnLoadListener(new MessageListLoadListener(this));

        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));

        // Only MessageListModel.Data is registered, and markMessageRead casts every item to that
        // type, so no other item type may be added.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        adapter.register(MessageListModel.Data.class, new MessageListAdapter(this));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Marks the first unread message with the given id as read
     */
    public void markMessageRead(String msgId) {
        // Stops at the first item whose id matches and whose state is "0". If the id is not found
        // or the message is already "1", nothing changes and no redraw happens.
        for (Object item : adapter.getItems()) {
            MessageListModel.Data listItem = (MessageListModel.Data) item;
            if (TextUtils.equals(msgId, listItem.getMsg_id()) && TextUtils.equals(listItem.getMsg_state(), "0")) {
                listItem.setMsg_state("1");
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void initData() {
        presenter = new MessageListListener(this, this);
        refreshMessages();
    }

    private void requestMessages() {
        showLoading();
        // Pre-increments the page: after a refresh page is 0, so this asks for page 1 with size
        // 10.
        presenter.requestMessages(MyApplication.getInstance().getCurrentUserId(), ++page, 10);
    }

    final void refreshMessages() {
        // A status of -1 takes the no-network path: a toast is shown and the refresh and load
        // indicators are stopped, so no spinner is left running.
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, R.string.error_network);
            stopRefreshing();
            return;
        }
        // Reset before requesting so that the pre-increment yields page 1.
        page = 0;
        requestMessages();
    }

    final void loadMore() {
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, R.string.error_network);
            stopRefreshing();
            return;
        }
        // The page is not reset here, so this request asks for the page after the last one
        // requested.
        requestMessages();
    }

    @Override
    public void showMessages(MessageListModel messages) {
        // page is 1 only when the response answers a refresh, so the list is replaced. For
        // example, after one load-more page is 2 and the data is appended.
        if (page == 1) {
            adapter.setItems(messages.data);
        } else {
            adapter.addItems(messages.data);
        }
        adapter.notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void clearMessages() {
        // The current items are kept; the failed page is handed back so a retry asks for it
        // again, and the loading indicators stop.
        page--;
        stopRefreshing();
    }

    private void stopRefreshing() {
        // Ends both the pull-to-refresh and the load-more indicators, and hides the dialog that
        // showLoading opened.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }
}
