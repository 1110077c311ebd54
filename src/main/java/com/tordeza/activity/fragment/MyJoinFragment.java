/*
 * Shows a paged list of the discussions the user has joined, fetched through ContentListRequester,
 * which reports back through showContents, hideTopicPage or refreshContents. initData creates the
 * requester and adapter before it starts the first load, so both exist by the time a callback
 * arrives. After each page arrives, a map from discussion id to adapter position is refreshed.
 * onActivityResult uses that map when the detail screen reports a deletion, so the matching row
 * can be removed. Tapping a row marks it read locally and then opens the detail screen.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.activity.DiscussionDetailActivity;
import com.tordeza.adapter.MyJoinDiscussionAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.model.response.ContentListModel;
import com.tordeza.presenter.ContentListRequester;
import com.tordeza.view2.ContentView;

import java.util.HashMap;
import java.util.List;

public class MyJoinFragment extends BaseRefreshListFragment implements IClickItemListener, ContentView {

    /**
     * Holds each row's current adapter index, keyed by discus_id; if two rows share an id, the
     * later index wins.
     */
    private HashMap<String, Integer> positionByDiscussId;


    private MyJoinDiscussionAdapter adapter;
    private ContentListRequester presenter;

    @Override
    protected void initData() {
        positionByDiscussId=new HashMap<>();
        presenter = new ContentListRequester(getActivity(), this);
        addFooter();
        adapter = new MyJoinDiscussionAdapter(getContext());
        setListAdapter(adapter);
        showEmptyState(R.string.not_join, R.mipmap.ic_empty_my_join);
        setListPadding(false);
        setDividerVisible(false);
        adapter.setListener(this);
        loadData2();
    }

    @Override
    protected void loadData2() {
        // The page counter is advanced before the request, so each call asks for the page after
        // the last one requested, 10 items at a time.
        presenter.fetchContentList(10, ++pageIndex);
    }

    @Override
    protected void onListItemClick(AdapterView<?> l, View v, int position, long id) {
        // The row's model comes from the view tag stored under R.id.model; without a tag, the
        // click does nothing.
        ContentListModel.FocusModel model = (ContentListModel.FocusModel) v.getTag(R.id.model);
        if (model != null) {
            // An unread row (if_read 0) has the adapter item at that position flagged as read and
            // redrawn, so the row looks read when the user returns.
            if(model.getIf_read()==0){
                ContentListModel.FocusModel focusModel=adapter.getItem(position);
                if(focusModel!=null){
                    focusModel.setIf_read(1);
                    adapter.notifyDataSetChanged();
                }
            }
            DiscussionDetailActivity.startFromFragment(this, model.getDiscus_id(), model.getCase_name());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null){
            return ;
        }
        Bundle bundle=data.getExtras();
        if(bundle==null){
            return ;
        }
        String discussId=bundle.getString("discussId");
        boolean isDelete=bundle.getBoolean("isDelete",false);
        // Acts only on a successful result from the discussion-detail request that carries
        // isDelete true; an id missing from the map leaves the list untouched.
        if (Activity.RESULT_OK == resultCode && DiscussionDetailActivity.REQUEST_CODE_REFRESH_DISCUSSION == requestCode && isDelete) {
            Integer position = positionByDiscussId.get(discussId);
            if (position != null) {
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                // Positions shift after a removal, so the id-to-position index is rebuilt.
                positionByDiscussId.clear();
                for (int i = 0; i < adapter.getCount(); i++) {
                    positionByDiscussId.put(adapter.getItem(i).getDiscus_id(), i);
                }
            }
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
    public void showContents(ContentListModel list) {
        // The loading indicator is cleared first, so it stops on every outcome, including empty
        // responses.
        refreshLayout.setLoading(false);
        if (list == null || list.getData() == null) {
            setEmptyVisible(true);
            return;
        }
        // A total_cnt of 0 shows the empty state and returns before the adapter is touched.
        pageSize = list.getData().getTotal_cnt();
        if (pageSize == 0) {
            setEmptyVisible(true);
            return;
        }
        // A total below 10 means everything fits in one page, so the no-more footer is shown right
        // away; for example, total_cnt 7 shows it.
        if (pageSize < 10) {
            notMoreText.setVisibility(View.VISIBLE);
        }
        List<ContentListModel.FocusModel> models = list.getData().getContent_list();
        setEmptyVisible(false);
        adapter.addList(models);
        // Every row is re-put on each page, so earlier entries are overwritten with the same index
        // they already had.
        for (int i = 0; i < adapter.getCount(); i++) {
            positionByDiscussId.put(adapter.getItem(i).getDiscus_id(), i);
        }
    }

    @Override
    public void hideTopicPage() {
        setEmptyVisible(true);
    }

    @Override
    public void refreshContents() {
        // An empty reply on the first page shows the empty state, while on later pages the rows
        // already loaded stay visible.
        if (1 == pageIndex) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
        refreshLayout.setLoading(false);
    }
}
