/*
 * Shows a paged list of followed discussion topics and keeps each row in step with changes made on
 * the topic's detail screen. initData builds the adapter and the TopicListRequester, then
 * loadData2 asks for the next page of ten. The requester answers through showTopicPage,
 * hideTopicPage or refreshTopicPage. topicPositions maps topic ids to adapter indices and is
 * filled after each page and rebuilt after each removal, so onActivityResult can find the row to
 * update or drop when the detail screen returns.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.adapter.MyAttentionDiscussionAdapter;
import com.tordeza.model.entry.TopicResultEntry;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.model.response.TopicListModel;
import com.tordeza.presenter.TopicListRequester;
import com.tordeza.view2.TopicPageView;

import java.util.HashMap;
import java.util.List;

/**
 * 我的关注-讨论区
 * MyAttentionFragment
 */
public class MyAttentionFragment extends BaseRefreshListFragment implements TopicPageView {

    private MyAttentionDiscussionAdapter adapter;
    private TopicListRequester presenter;

    /**
     * Topic id to current adapter index. A stale index would update or delete the wrong row, so
     * the map is refilled whenever indices can shift.
     */
    private HashMap<String, Integer> topicPositions;

    @Override
    protected void initData() {
        topicPositions = new HashMap<>();
        addFooter();
        adapter = new MyAttentionDiscussionAdapter(getContext());
        setListAdapter(adapter);
        presenter = new TopicListRequester(getActivity(), this);
        showEmptyState(R.string.not_attention, R.mipmap.ic_empty_my_attention);
        setDividerVisible(false);
        setListPadding(true);
        loadData2();
    }

    @Override
    protected void loadData2() {
        // The pre-increment leaves pageIndex holding the page just requested, which
        // refreshTopicPage compares with 1 to tell a failed first page from a later one.
        presenter.fetchTopicList(10, ++pageIndex);
    }

    @Override
    protected void onListItemClick(AdapterView<?> l, View v, int position, long id) {
        DiscussionTopicListItemModel item = (DiscussionTopicListItemModel) v.getTag(R.id.model);
        if (item != null) {
            // An If_read of 0 marks an unread topic. The adapter's copy is set to 1 before the
            // detail screen opens, so the row shows as read on return.
            if (item.getIf_read() == 0) {
                // 更新浏览状态
                DiscussionTopicListItemModel model = adapter.getItem(position);
                if (model != null) {
                    model.setIf_read(1);
                    adapter.notifyDataSetChanged();
                }
            }

            DiscussionTopicDetailActivity.startFromFragment(MyAttentionFragment.this, item.getTopic_id(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK, request code 200 and non-null data are handled; all others
        // are ignored.
        if (data != null && Activity.RESULT_OK == resultCode && 200 == requestCode) {
            TopicResultEntry topicResultEntry = data.getParcelableExtra("TopicResultEntry");
            if (topicResultEntry != null) {
                boolean delete = topicResultEntry.isDelete();
                int likeCount = topicResultEntry.getLikeCount();
                int relatedCount = topicResultEntry.getRelatedCount();
                topicResultEntry.getDislikeCount();
                int focusCount = topicResultEntry.getFocusCount();
                String topicId = topicResultEntry.getTopicId();

                if (delete) {
                    // The deleted topic's index comes from topicPositions; a topic missing from
                    // the map removes nothing.
                    Integer position = topicPositions.get(topicId);
                    if (position != null) {
                        adapter.remove(topicPositions.get(topicId).intValue());
                        adapter.notifyDataSetChanged();

                        //重新赋值
                        topicPositions.clear();
                        // Removal shifts later rows up by one. For example, deleting index 2 of 5
                        // moves the ids at 3 and 4 to 2 and 3, so every id is re-mapped from the
                        // adapter.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            DiscussionTopicListItemModel item = adapter.getItem(i);
                            topicPositions.put(item.getTopic_id(), i);
                        }
                    }
                } else {
                    // The counts are written into the adapter's item in place. If the topic is not
                    // in the map, the result is dropped.
                    Integer position = topicPositions.get(topicId);
                    DiscussionTopicListItemModel model = position != null ? adapter.getItem(position.intValue()) : null;
                    if (model != null) {
                        model.setLike_cnt(likeCount);
                        model.setDiscus_cnt(relatedCount);
                        model.setRead_cnt(focusCount);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void showTopicPage(TopicListModel model) {
        refreshLayout.setLoading(false);
        if (model != null && model.getData() != null) {
            // total_cnt is kept in pageSize; a total of zero means nothing is followed and shows
            // the empty state.
            pageSize = model.getData().getTotal_cnt();
            if (0 == pageSize) {
                setEmptyVisible(true);
                return;
            }
            // A total under 10 fits in one page of 10, so the no-more footer shows at once.
            if (pageSize < 10) {
                notMoreText.setVisibility(View.VISIBLE);
            }
            List<DiscussionTopicListItemModel> topicList = model.getData().getTopic_list();
            setEmptyVisible(false);
            adapter.addList(topicList);


            // Walks the whole adapter, not only the new page. Earlier ids get the same index
            // again, and if an id occurs twice, its later index wins.
            for (int i = 0; i < adapter.getCount(); i++) {
                DiscussionTopicListItemModel item = adapter.getItem(i);
                topicPositions.put(item.getTopic_id(), i);
            }
        } else {
            setEmptyVisible(true);
        }
    }

    @Override
    public void hideTopicPage() {
        setEmptyVisible(true);
    }

    @Override
    public void refreshTopicPage() {
        // A failure on page 1 leaves no rows, so the empty state shows; on a later page the rows
        // already loaded stay visible.
        if (1 == pageIndex) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
        refreshLayout.setLoading(false);
    }

}
