/*
 * Shows a paged list of the topics the user has published, fetched through ThemeListRequester,
 * which reports back through showTopicSub, hideTopicPage or refreshTopicSub. A map from topic id
 * to adapter position is refreshed after each page arrives. When the topic detail screen returns a
 * TopicResultEntry, that map locates the row to update. The row is then removed if the entry is
 * flagged as deleted; otherwise its like, discussion and read counts are overwritten with the
 * values that came back.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.adapter.MyThemeDiscussionAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.model.entry.TopicResultEntry;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.model.response.TopicListModel;
import com.tordeza.presenter.ThemeListRequester;
import com.tordeza.view2.TopicSubView;

import java.util.HashMap;
import java.util.List;

public class MyThemeFragment extends BaseRefreshListFragment implements IClickItemListener, TopicSubView {

    /**
     * Holds each row's current adapter index, keyed by topic_id; if two rows share an id, the
     * later index wins.
     */
    private HashMap<String, Integer> positionByTopicId;


    private MyThemeDiscussionAdapter adapter;
    private ThemeListRequester presenter;

    @Override
    protected void initData() {
        addFooter();
        adapter = new MyThemeDiscussionAdapter(getContext());
        setListAdapter(adapter);
        positionByTopicId=new HashMap<>();
        presenter = new ThemeListRequester(getActivity(), this);
        showEmptyState(R.string.not_publish, R.mipmap.ic_empty_my_theme);
        setListPadding(true);
        setDividerVisible(false);
        adapter.setListener(this);
        loadData2();
    }

    @Override
    protected void loadData2() {
        // The page counter is advanced before the request, so each call asks for the next page of
        // 10.
        presenter.fetchThemeList(10, ++pageIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for request code 200 is handled; any other result is
        // ignored.
        if (data != null && Activity.RESULT_OK == resultCode && 200 == requestCode) {
            TopicResultEntry model = data.getParcelableExtra("TopicResultEntry");
            if (model != null) {
                boolean isDelete = model.isDelete();
                int like = model.getLikeCount();
                int discuss = model.getRelatedCount();
                model.getDislikeCount();
                int focus = model.getFocusCount();
                String topicId = model.getTopicId();
                // On deletion the row is removed only if its id is in the map, and the map is then
                // rebuilt because every later row moves up by one.
                if (isDelete) {
                    Integer position = positionByTopicId.get(topicId);
                    if (position != null) {
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                        // Positions shift after a removal, so the id-to-position index is rebuilt.
                        positionByTopicId.clear();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            positionByTopicId.put(adapter.getItem(i).getTopic_id(), i);
                        }

                    }
                } else {
                    // For a row that still exists, the returned counts are written onto it, with
                    // the focus count going into read_cnt, and the list is redrawn.
                    DiscussionTopicListItemModel itemModel = adapter.getItem(positionByTopicId.get(topicId));
                    if (itemModel != null) {
                        itemModel.setLike_cnt(like);
                        itemModel.setDiscus_cnt(discuss);
                        itemModel.setRead_cnt(focus);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> l, View v, int position, long id) {
        DiscussionTopicListItemModel model = (DiscussionTopicListItemModel) v.getTag(R.id.model);
        if (model != null) {
            // Opening the detail screen from this fragment lets its result come back to
            // onActivityResult above.
            DiscussionTopicDetailActivity.startFromFragment(this, model.getTopic_id(),0);
        }
    }

    @Override
    public void clickItem(View v, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.clearListener();
        }

    }

    @Override
    public void showTopicSub(TopicListModel list) {
        // The loading indicator is cleared first, so it stops on every outcome.
        refreshLayout.setLoading(false);
        if (list == null || list.getData() == null) {
            setEmptyVisible(true);
            return;
        }
        pageSize = list.getData().getTotal_cnt();
        if (pageSize == 0) {
            setEmptyVisible(true);
            return;
        }

        // A total below 10 fits in one page, so the no-more footer is shown at once; for example,
        // total_cnt 4 shows it.
        if (pageSize < 10) {
            notMoreText.setVisibility(View.VISIBLE);
        }

        List<DiscussionTopicListItemModel> models = list.getData().getTopic_list();
        setEmptyVisible(false);
        adapter.addList(models);
        // The whole index is re-put after each page, so the entries for earlier rows keep the same
        // values.
        for (int i = 0; i < adapter.getCount(); i++) {
            positionByTopicId.put(adapter.getItem(i).getTopic_id(), i);
        }
    }

    @Override
    public void hideTopicPage() {
        setEmptyVisible(true);
    }

    @Override
    public void refreshTopicSub() {
        // An empty reply on the first page shows the empty state, while later pages keep the rows
        // already shown.
        if (1 == pageIndex) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
        refreshLayout.setLoading(false);
    }
}
