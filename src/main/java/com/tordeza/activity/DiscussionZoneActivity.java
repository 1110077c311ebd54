/*
 * Shows the discussion topic list, with tabs for all topics, featured topics and each module the
 * user follows. The list is set to load further pages through ZoneLoadListener when pulled from
 * its end. TopicListPresenter serves the two default tabs and PlateTopicListPresenter serves the
 * module tabs; plateMode records which one the current list came from, and so which page counter
 * showFailure checks. ModuleChoosePresenter supplies the followed modules, which showModule turns
 * into extra tabs plus a name-to-id map used by loadPlateTopics. Both result callbacks append to
 * one DiscussionListAdapter and rebuild topicPositions, the topic-id-to-row map that
 * onActivityResult uses to drop or update a row. Each method first defers to PatchProxy when
 * patchRedirect is set and it reports a replacement for that method's id.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.DiscussionListAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.TopicResultEntry;
import com.tordeza.model.request.TopicListReqModel;
import com.tordeza.model.response.DiscussionPlateTopicListModel;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.model.response.DiscussionZoneModuleChooseModelRes;
import com.tordeza.model.response.TopicListModel;
import com.tordeza.presenter.ModuleChoosePresenter;
import com.tordeza.presenter.PlateTopicListPresenter;
import com.tordeza.presenter.TopicListPresenter;
import com.tordeza.view2.ModuleChooseView;
import com.tordeza.view2.PlateTopicView;
import com.tordeza.view2.TopicView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

/**
 * 讨论区
 */

public class DiscussionZoneActivity extends BaseActivity
        implements TabLayout.OnTabSelectedListener, View.OnClickListener,
        AdapterView.OnItemClickListener, IClickItemListener, PlateTopicView, TopicView, ModuleChooseView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * pageNum and focusPageNum hold the last page requested for the default tabs and for a module
     * tab. Each is reset to 0 on a tab switch and pre-incremented before a request, so the first
     * request asks for page 1. totalCount and plateTotalCount keep the latest total_cnt from each
     * source.
     */
    int totalCount, plateTotalCount, focusPageNum = 0, pageNum = 0;
    SwipeRefreshLayout refreshLayout;
    /**
     * Name of the module tab whose topics were last requested.
     */
    String currentPlate;
    private TextView allModuleText;
    private TabLayout tabLayout;
    private DiscussionListAdapter topicAdapter;
    private RelativeLayout emptyLayout;
    /**
     * Maps a module name, as shown on its tab, to the module id. It stays null until showModule
     * receives a non-empty list, and onResume clears it when modules are reloaded.
     */
    private HashMap<String, String> plateIdMap;
    /**
     * Maps a topic id to its row index in topicAdapter. It is rebuilt from index 0 whenever rows
     * are added or removed.
     */
    private HashMap<String, Integer> topicPositions;
    private PlateTopicListPresenter plateTopicPresenter;
    private TopicListPresenter topicListPresenter;
    private ModuleChoosePresenter plateListPresenter;
    private int selectType = 0;//是否-精华话题（0全部，1精华话题）
    /**
     * True while the list shows a module tab; it makes showFailure check focusPageNum instead of
     * pageNum.
     */
    boolean plateMode = false;

    @Override
    protected void initActivity() {
        if (!(patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2953))) {
            setContentView(R.layout.activity_discussion_zone);
            setSwipeBackEnable(false);
        } else
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2953);
    }

    @Override
    protected void initView() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2954)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2954);
            return;
        }
        TextView viewLabel = (TextView) findViewById(R.id.tv_title);
        viewLabel.setText(R.string.discussion_zone);

        View backView = findViewById(R.id.ib_back);
        backView.setOnClickListener(this);

        ImageView emptyView = (ImageView) findViewById(R.id.iv_empty);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        emptyView.setImageResource(R.mipmap.ic_empty_my_theme);
        TextView describeView = (TextView) findViewById(R.id.tv_empty_describe);
        describeView.setText(R.string.not_publish);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light
                , android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Loading starts from the list's end, so the listener below serves further pages.
        // resetTopics and resetPlateTopics end the loading state.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setOnLoadListener(new ZoneLoadListener(this));

        allModuleText = (TextView) findViewById(R.id.tv_all_module);

        View moreModuleView = findViewById(R.id.rl_see_more_module);
        moreModuleView.setOnClickListener(this);

        ListView topicView = (ListView) findViewById(R.id.lv_list);
        topicView.setDivider(null);
        topicView.setDividerHeight(0);
        topicAdapter = new DiscussionListAdapter(this);
        topicView.setAdapter(topicAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tab);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(this, R.color.blue));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray3)
                , ContextCompat.getColor(this, R.color.blue));
        // The tab listener is attached only after these two tabs exist, so adding them here does
        // not run onTabSelected. initData requests the first page itself.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("精华"));
        tabLayout.addOnTabSelectedListener(this);

        ImageView menuIcon = (ImageView) findViewById(R.id.iv_menu);
        menuIcon.setImageResource(R.drawable.ic_search);

        topicView.setOnItemClickListener(this);
        topicAdapter.setItemListener(this);

        menuIcon.setOnClickListener(this);
        findViewById(R.id.action_theme).setOnClickListener(this);
        findViewById(R.id.action_case).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2955)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2955);
            return;
        }
        topicListPresenter = new TopicListPresenter(this, this);
        plateListPresenter = new ModuleChoosePresenter(this, this);
        // Modules and the first page of all topics are requested together. When the modules
        // arrive, showModule appends their tabs after the two default ones.
        plateListPresenter.loadModules();
        plateTopicPresenter = new PlateTopicListPresenter(this, this);
        showLoading();
        // topicPositions must exist before loadTopics, because showTopics writes into it.
        topicPositions = new HashMap<>();
        loadTopics();
    }

    /**
     * Requests the next page of 10 topics for the default tabs, filtered by selectType. For
     * example, after filterBySelectType(1) resets pageNum to 0, the first call asks for page 1 of
     * featured topics and the next call asks for page 2.
     */
    final void loadTopics() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2956)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2956);
            return;
        }
        TopicListReqModel model = new TopicListReqModel();
        model.setPage_size(10);
        model.setPage_num(++pageNum);
        model.setSort_type(0);
        model.setIf_new_topic(TopicListReqModel.HAS_NEW_TOPIC);
        model.setSelect_type(selectType);
        topicListPresenter.loadTopicList(model);
        showLoading();
    }

    /**
     * Requests the next page of the module named plate, looking up its id in plateIdMap. When the
     * map holds no entries, nothing is requested and currentPlate keeps its old value.
     */
    final void loadPlateTopics(String plate) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{plate}, this, patchRedirect, false, 2957)) {
            PatchProxy.accessDispatchVoid(new Object[]{plate}, this, patchRedirect, false, 2957);
            return;
        }
        if (plateIdMap.size() == 0) return;
        currentPlate = plate;
        String plateId = plateIdMap.get(plate);
        plateTopicPresenter.loadPlateTopics(plateId, 0, ++focusPageNum);
        showLoading();
    }

    @Override
    protected void onResume() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2958)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2958);
            return;
        }
        super.onResume();
        // The module-changed flag lives in MyApplication and is cleared first, so the rebuild runs
        // once per change. The tab strip is reset to the two default tabs. Because the
        // selected-tab listener is already attached, adding the first tab back selects it and runs
        // onTabSelected, which restarts the all-topics list.
        if (MyApplication.getInstance().isModuleChanged()) {
            MyApplication.getInstance().setModuleChanged(false);
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setText("全部"));
            tabLayout.addTab(tabLayout.newTab().setText("精华"));
            //重新加载模块
            if (plateIdMap != null)
                plateIdMap.clear();
            if (plateListPresenter == null)
                plateListPresenter = new ModuleChoosePresenter(this, this);
            plateListPresenter.loadModules();
            showLoading();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, patchRedirect, false, 2959)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, patchRedirect, false, 2959);
            return;
        }
        // The row's model is read from the view tag stored under R.id.model rather than from the
        // adapter position. A visitor who is not signed in is sent to the login screen instead of
        // the topic detail.
        DiscussionTopicListItemModel item = (DiscussionTopicListItemModel) view.getTag(R.id.model);
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            ActivityUtils.openActivity(DiscussionZoneActivity.this, LoginActivity.class);
        } else {
            if (item != null) {
                DiscussionTopicDetailActivity.startFromActivity(DiscussionZoneActivity.this,
                        item.getTopic_id(), 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2960)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 2960);
            return;
        }
        // modeTag is the mode value passed to PublishDiscussionTopicActivity.launch: 2 for the
        // theme action and 1 for the case action.
        int modeTag;
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.action_theme:
                modeTag = 2;
                PublishDiscussionTopicActivity.launch(DiscussionZoneActivity.this
                        , "", null, null, "", "", modeTag);
                break;
            case R.id.action_case:
                modeTag = 1;
                PublishDiscussionTopicActivity.launch(DiscussionZoneActivity.this
                        , "", null, null, "", "", modeTag);
                break;
            case R.id.rl_see_more_module:
                ActivityUtils.openActivity(DiscussionZoneActivity.this, DiscussionModuleManageActivity.class);
                break;
            case R.id.iv_menu:
                SearchActivity.launch(DiscussionZoneActivity.this, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 2961)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 2961);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with a TopicResultEntry extra is handled. The entry names the
        // topic and says whether it was deleted, or else carries its new like and related counts.
        if (data != null) {
            switch (requestCode) {
                case 200:
                    TopicResultEntry result = data.getParcelableExtra("TopicResultEntry");
                    if (result != null) {
                        boolean hasDelete = result.isDelete();
                        int likeCount = result.getLikeCount();
                        int relatedCount = result.getRelatedCount();
                        String topicId = result.getTopicId();
                        if (hasDelete) {
                            // Removing a row shifts every later row up by one, so the map is
                            // cleared and rebuilt from the adapter. For example, deleting the row
                            // at index 2 of 5 moves the topics at indexes 3 and 4 to 2 and 3.
                            topicAdapter.remove(topicPositions.get(topicId).intValue());
                            topicAdapter.notifyDataSetChanged();
                            topicPositions.clear();
                            for (int i = 0; i < topicAdapter.getCount(); i++) {
                                topicPositions.put(topicAdapter.getItem(i).getTopic_id(), i);
                            }
                        } else {
                            // For a topic that still exists, the counts on its row are overwritten
                            // in place and the list is redrawn.
                            DiscussionTopicListItemModel listItemModel =
                                    topicAdapter.getItem(topicPositions.get(topicId));
                            if (listItemModel != null) {
                                listItemModel.setLike_cnt(likeCount);
                                listItemModel.setDiscus_cnt(relatedCount);
                                topicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Switches to a default tab's list: it leaves module mode, records the filter, restarts paging
     * and empties the adapter before requesting page 1.
     */
    private void filterBySelectType(int type) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(type)}, this, patchRedirect, false, 2962)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, patchRedirect, false, 2962);
            return;
        }
        plateMode = false;
        selectType = type;
        pageNum = 0;
        topicAdapter.removeAll();
        loadTopics();
    }

    @Override
    protected void onDestroy() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2963)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2963);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void clickItem(View view, int position) {
    }

    @Override
    public void showTopics(TopicListModel topicList) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{topicList}, this, patchRedirect, false, 2964)) {
            PatchProxy.accessDispatchVoid(new Object[]{topicList}, this, patchRedirect, false, 2964);
            return;
        }
        // With no data, or with a total_cnt of 0, the empty layout is shown and the adapter keeps
        // any rows it already has.
        if (topicList == null || topicList.getData() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            totalCount = topicList.getData().getTotal_cnt();
            if (totalCount == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                List<DiscussionTopicListItemModel> list = topicList.getData().getTopic_list();
                emptyLayout.setVisibility(View.GONE);
                // New rows are appended to those already loaded, then topicPositions is refreshed
                // for every row. Ids from earlier pages keep their indexes and the new ids get
                // theirs.
                topicAdapter.addList(list);
                for (int i = 0; i < topicAdapter.getCount(); i++) {
                    topicPositions.put(topicAdapter.getItem(i).getTopic_id(), i);
                }
            }
        }
    }

    @Override
    public void resetPlateTopics() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2965)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2965);
            return;
        }
        // Ends the loading state of refreshLayout; resetTopics does the same for the default-tab
        // list.
        refreshLayout.setLoading(false);
    }

    @Override
    public void resetTopics() {
        resetPlateTopics();
    }

    @Override
    public void hideProgress() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2966)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2966);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String errorCode) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), errorCode}, this, patchRedirect, false, 2967)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), errorCode}, this, patchRedirect, false, 2967);
            return;
        }
        // The empty layout is shown only when the first page failed; a failure on a later page
        // hides it and leaves the rows already loaded. plateMode picks which page counter is
        // checked.
        if (!plateMode) {
            if (1 == pageNum) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else if (1 == focusPageNum) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{tab}, this, patchRedirect, false, 2968)) {
            PatchProxy.accessDispatchVoid(new Object[]{tab}, this, patchRedirect, false, 2968);
            return;
        }
        // The tab text decides the source. The two default labels set selectType to 0 or 1 through
        // filterBySelectType; any other label is taken as a module name and starts that module's
        // list from page 1.
        String name = (String) tab.getText();
        if (!TextUtils.isEmpty(name))
            switch (name) {
                case "全部":
                    filterBySelectType(0);
                    break;
                case "精华":
                    filterBySelectType(1);
                    break;
                default:
                    plateMode = true;
                    focusPageNum = 0;
                    topicAdapter.removeAll();
                    loadPlateTopics(name);
                    break;
            }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void showModule(DiscussionZoneModuleChooseModelRes.DataBean data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 2969)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, patchRedirect, false, 2969);
            return;
        }
        // The all-modules text stays set only when the user follows no modules. Otherwise it is
        // blanked, and one tab per followed module is added after the existing tabs.
        List<DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean> dataList = data.getMy_focus_list();
        allModuleText.setText(R.string.all_module);
        if (dataList != null && dataList.size() != 0) {
            allModuleText.setText("");
            int size = dataList.size();
            // The map is built locally and assigned at the end, so plateIdMap is replaced only
            // when the list is non-empty. Two modules with the same name share one key, and the
            // later id wins.
            HashMap<String, String> plateIdMap = new HashMap<>();
            for (int i = 0; i < size; i++) {
                DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean moduleModel =
                        dataList.get(i);
                tabLayout.addTab(tabLayout.newTab().setText(moduleModel.getPlate_name()));
                plateIdMap.put(moduleModel.getPlate_name(), moduleModel.getPlate_id());
            }
            this.plateIdMap = plateIdMap;
        }
    }

    @Override
    public void showModuleError(String errorCode) {
    }

    @Override
    public void showPlateTopics(List<me.drakeet.multitype.Item> list, DiscussionPlateTopicListModel.DataModel model) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{list, model}, this, patchRedirect, false, 2970)) {
            PatchProxy.accessDispatchVoid(new Object[]{list, model}, this, patchRedirect, false, 2970);
            return;
        }
        // Mirrors showTopics for a module tab: rows come from model's topic list and the count
        // from model's total_cnt, and topicPositions is rebuilt the same way.
        if (model == null) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            plateTotalCount = model.getTotal_cnt();
            if (plateTotalCount == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                List<DiscussionTopicListItemModel> plateList = model.getTopic_list();
                emptyLayout.setVisibility(View.GONE);
                topicAdapter.addList(plateList);
                for (int i = 0; i < topicAdapter.getCount(); i++) {
                    topicPositions.put(topicAdapter.getItem(i).getTopic_id(), i);
                }
            }

        }
    }

    @Override
    public void showPlateError(int code, String errorMsg) {
    }
}
