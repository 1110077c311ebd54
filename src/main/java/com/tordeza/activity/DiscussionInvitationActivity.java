/*
 * Screen for inviting users to one discussion topic. It first lists the topic's earlier
 * invitations, then searches users by keyword a page at a time and sends an invite when a row's
 * invite action fires. The presenter makes the requests and answers through the
 * DiscussionInviteView callbacks below. Request data comes from state kept here: topicId read in
 * initActivity, the keyword from the search box and pageNum. Invitation records and search results
 * share one adapter, so starting a new search empties it first.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.InviteAdapter;
import com.tordeza.adapter.InviteAdapter.OnInviteClickListener;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.request.InviteUserDiscussionReqModel;
import com.tordeza.model.request.InviteUserToDiscusReqModel;
import com.tordeza.model.response.DiscussionInviteSearchModel;
import com.tordeza.model.response.DiscussionInvitedRecordModel;
import com.tordeza.presenter.DiscussionInvitePresenter;
import com.tordeza.view2.DiscussionInviteView;

import java.util.List;

public class DiscussionInvitationActivity extends BaseActivity implements View.OnClickListener,
    TextView.OnEditorActionListener, OnInviteClickListener, DiscussionInviteView {
    private InviteAdapter adapter;
    private DiscussionInvitePresenter presenter;
    private String topicId;
    private String keyword;
    private TextView clearHistoryView;
    SwipeRefreshLayout refreshLayout;
    // Last loaded page of the user search; reset to 0 on a new search.
    int pageNum = 0;
    /**
     * Total match count from the latest non-empty search response.
     */
    int totalCount;

    /**
     * The id is passed under the "topicId" extra that initActivity reads back; a missing or empty
     * id makes initData close the screen.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, DiscussionInvitationActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }
    @Override protected void initActivity() {
        // Passing 0 for both animations opens the screen without a transition.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_discussion_zone_search);
        topicId = getIntent().getStringExtra("topicId");
    }

    @Override protected void initView() {
        EditText editText = (EditText) findViewById(R.id.et_search);
        ListView listView = (ListView) findViewById(R.id.lv_search_history);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // The footer is inflated with no parent and reused as the clear-invitation-records button,
        // so its label and colour are replaced below.
        View footer =
                LayoutInflater.from(this).inflate(R.layout.layout_footer_discussion_search, null);
        clearHistoryView = (TextView) footer.findViewById(R.id.tv_clear_history);
        clearHistoryView.setText(R.string.clear_invite_record);
        clearHistoryView.setTextColor(ContextCompat.getColor(this, R.color.gray4));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Paging starts disabled and is only switched to load-from-end by enableLoadMore.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.DISABLED);
        refreshLayout.setOnLoadListener(new DiscussionInvitationLoadListener(this));
        adapter = new InviteAdapter(this);
        // The footer is added before setAdapter because older ListView versions reject
        // addFooterView after an adapter is set.
        listView.addFooterView(footer);
        listView.setAdapter(adapter);
        adapter.setInviteListener(this);
        editText.setOnEditorActionListener(this);
        clearHistoryView.setOnClickListener(this);
    }

    @Override protected void initData() {
        // Returning here skips creating the presenter, so no request is sent for a screen without
        // a topic.
        if (TextUtils.isEmpty(topicId)) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
            finish();
            return;
        }
        presenter = new DiscussionInvitePresenter(this, this);
        loadInviteRecords();
    }

    private void loadInviteRecords() {
        presenter.loadInvitedRecords(topicId);
        showLoading();
    }

    /**
     * Reads the keyword stored by onEditorAction, so a new search must set it before calling this.
     */
    final void searchUsers() {
        InviteUserDiscussionReqModel model = new InviteUserDiscussionReqModel();
        model.setKey_word(keyword);
        // The page after the last loaded one, so the first request after a new search (pageNum
        // reset to 0) asks for page 1, and each later call asks for the next page of 10.
        model.setPage_num(pageNum + 1);
        model.setPage_size(10);
        model.setTopic_id(topicId);
        presenter.searchUsers(model);
        showLoading();
    }

    /**
     * The presenter gets no topic id here; on success it is expected to call resetInvites to empty
     * the list.
     */
    private void clearInviteRecords() {
        presenter.clearInvitedRecords();
        showLoading();
    }

    /**
     * Sends one invite per tap, built from the tapped row's user id and name plus this screen's
     * topic.
     */
    private void inviteUser(String userId, String userName) {
        InviteUserToDiscusReqModel model = new InviteUserToDiscusReqModel();
        model.setInvited_user_id(userId);
        model.setInvited_user_name(userName);
        model.setTopic_id(topicId);
        presenter.inviteUsers(model);
        showLoading();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.tv_clear_history:
                clearInviteRecords();
                break;
        }
    }

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;
        // Other editor actions fall through unconsumed so the keyboard handles them itself.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommUtils.hideKeyboard(v);
            // Removes every space, not just the ends, so "ann lee" searches for "annlee" and a
            // field of only spaces counts as empty.
            keyword = v.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(keyword)) {
                CommUtils.showToast(getApplicationContext(), R.string.please_input_about_content_to_search);
            } else {
                // Paging restarts and old rows are removed so the first page of the new search is
                // not appended to earlier records or results.
                pageNum = 0;
                adapter.removeAll();
                searchUsers();
            }
            // The search action is reported as handled even when the keyword is empty, since the
            // toast already covers that case.
            consumed = true;
        }
        return consumed;
    }

    @Override public void onInvite(DiscussionInvitedRecordModel.DataModel.InviteList model, int position) {
        if (model != null) {
            inviteUser(model.getInvited_user_id(), model.getInvited_user_name());
        }
    }

    /**
     * With no data or an empty list the clear button is hidden; otherwise records are appended to
     * the adapter and the button shown.
     */
    @Override public void showInvitedRecords(DiscussionInvitedRecordModel model) {
        if (model == null
            || model.getData() == null
            || model.getData().getInvite_list().size() == 0) {
            clearHistoryView.setVisibility(View.GONE);
        } else {
            List<DiscussionInvitedRecordModel.DataModel.InviteList> list =
                    model.getData().getInvite_list();
            adapter.addList(list);
            clearHistoryView.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showInvitedRecordsError(String msg) {
        clearHistoryView.setVisibility(View.GONE);
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    /**
     * Empties the shared list and hides the clear button.
     */
    @Override public void resetInvites() {
        clearHistoryView.setVisibility(View.GONE);
        adapter.removeAll();
    }

    @Override public void showInviteError(String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override public void showInviteSuccess() {
        CommUtils.showToast(this, R.string.discuss_invite_success);
    }

    @Override public void showInviteTip(String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    /**
     * An empty page shows a toast and leaves pageNum unchanged, so the next request asks for the
     * same page again.
     */
    @Override public void showInviteSearch(DiscussionInviteSearchModel model) {
        if (model == null
            || model.getData() == null
            || model.getData().getUser_list().size() == 0) {
            CommUtils.showToast(this, R.string.not_the_user);
        } else {
            clearHistoryView.setVisibility(View.GONE);
            // Counts only pages that returned users: after the first page pageNum is 1, so
            // searchUsers next asks for page 2.
            pageNum++;
            totalCount = model.getData().getTotal_cnt();
            // Search results use the same row type as invitation records, so one adapter shows
            // both.
            List<DiscussionInvitedRecordModel.DataModel.InviteList> list = model.getData().getUser_list();
            adapter.addList(list);
        }
    }

    @Override public void showInviteWarning(String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    /**
     * Paging by pulling at the end of the list only becomes possible once the presenter calls
     * this.
     */
    @Override public void enableLoadMore() {
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
    }

    @Override public void stopLoadingMore() {
        refreshLayout.setLoading(false);
    }

    /**
     * Pairs with the showLoading call made by each request method.
     */
    @Override public void hideProgress() {
        hideLoading();
    }

    /**
     * Stops both the refresh and load-more indicators; the error code and message are not shown to
     * the user.
     */
    @Override public void showFailure(int errorCode, String msg) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }


}
