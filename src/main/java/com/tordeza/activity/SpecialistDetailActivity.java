/*
 * Shows one specialist's detail page as a single multi-type RecyclerView list, then pages in that
 * specialist's discussion topics below it. initView hides the title bar, wires the pull-from-end
 * loader, touch and scroll listeners and registers one provider per row class; initData stores
 * default filter flags, creates the presenter and requests the detail. The presenter answers
 * through the SpecialistView callbacks. showSpecialistInfo replaces the rows and requests the
 * first topic page, and showSpecialistTopics appends pages that loadMore keeps requesting while
 * pageNum * 10 < totalCount. clickItem routes share-dialog choices to QQ or WeChat sharing, or to
 * the filter dialog whose selectTypes and sortTypes flags shape later topic requests.
 */
package com.tordeza.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.view2.SpecialistView;
import com.tordeza.model.request.QryTopicListByCaseListReqModel;
import com.tordeza.model.response.DiscussionPlateTopicListModel;
import com.tordeza.model.response.SpecialistDetailModel;
import com.tordeza.presenter.SpecialistPresenter;
import com.tordeza.provider.DiscussionAdapter;
import com.tordeza.provider.DiscussionAdapter.DiscussionItem;
import com.tordeza.provider.DiscussionAdapter.OnTopicClickListener;
import com.tordeza.provider.SpecialistDiscussionAdapter;
import com.tordeza.provider.SpecialistDiscussionAdapter.SpecialistDiscussionItem;
import com.tordeza.provider.SpecialistDividerAdapter;
import com.tordeza.provider.SpecialistDividerAdapter.SpecialistDividerItem;
import com.tordeza.provider.SpecialistIntroduceAdapter;
import com.tordeza.provider.SpecialistIntroduceAdapter.SpecialistIntroduceItem;
import com.tordeza.provider.SpecialistTitleAdapter;
import com.tordeza.provider.SpecialistTitleAdapter.SpecialistTitleItem;
import com.tordeza.provider.TalkCaseListAdapter;
import com.tordeza.provider.TalkCaseListAdapter.TalkCaseItem;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.tordeza.view.TypeSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家详情页
 */
public class SpecialistDetailActivity extends BaseActivity
    implements View.OnClickListener, IClickItemListener, SpecialistView,
    OnTopicClickListener {

  /**
   * One adapter holds every row: intro, section title, case, divider, discussion count and topic
   * rows; registerProviders maps each item class to the provider that binds it.
   */
  BaseMultiTypeAdapter adapter;
  List<me.drakeet.multitype.Item> dataList;
  private RecyclerView recyclerView;
  /**
   * Total topic count from the latest topic response; loadMore compares it with pageNum * 10 to
   * decide whether another page exists.
   */
  private int totalCount;
  private SwipeRefreshLayout refreshLayout;
  BaseWrapContentLinearLayoutManager layoutManager;
  /**
   * Pages requested so far; loadTopics pre-increments it, so the first request asks for page 1. It
   * advances when the request is sent, not when the response arrives.
   */
  int pageNum = 0;
  /**
   * True until the discussion title and count rows have been appended, so they are added exactly
   * once.
   */
  boolean firstLoad = true;
  private SpecialistPresenter presenter;
  RelativeLayout titleLayout;
  RelativeLayout rectangleLayout;
  float scrollOffset = 0;
  DisplayMetrics displayMetrics;
  TextView caseDetailText;
  TextView themeText;
  private ShareDialog shareDialog;
  TypeSelectDialog filterDialog;
  /**
   * Flag arrays read by getSortType and getSelectType; null means type 0, and the last true flag
   * within the range each getter reads decides the type.
   */
  Boolean[] sortTypes;
  Boolean[] selectTypes;
  Boolean hasLoaded = false;

  /**
   * Starts the page with no extras, so loadSpecialistDetail gets no id from this intent.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, SpecialistDetailActivity.class));
  }

  @Override protected void initActivity() {
    setContentView(R.layout.activity_specialist_deatil);
  }

  @Override protected void initView() {
    titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
    rectangleLayout = (RelativeLayout) findViewById(R.id.rl_rectangel);
    // mutate() gives this view its own drawable state, so setting alpha does not change other
    // views sharing the same background resource.
    titleLayout.getBackground().mutate().setAlpha(0); // 初始值为透明
    rectangleLayout.getBackground().mutate().setAlpha(0);
    caseDetailText = (TextView) findViewById(R.id.tv_case_detail);
    themeText = (TextView) findViewById(R.id.tv_specialist_theme);
    // Title texts start fully transparent, matching the transparent backgrounds above.
    caseDetailText.setTextColor(Color.argb(0, 0, 0, 0));
    themeText.setTextColor(Color.argb(0, 0, 0, 0));
    recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);

    // Only pulling past the bottom of the list fires the load listener, so this page pages in more
    // topics but has no pull-to-refresh from the top.
    refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
    refreshLayout.setColor(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    refreshLayout.setOnLoadListener(new SpecialistDetailLoadListener(this));

    layoutManager = new BaseWrapContentLinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new BaseMultiTypeAdapter(new ArrayList<me.drakeet.multitype.Item>());
    // Providers are registered before the adapter is attached, so the first bind finds a provider
    // for every item class.
    registerProviders();
    recyclerView.setAdapter(adapter);
    addScrollListener();
    bindTouchListener();

    findViewById(R.id.ib_back).setOnClickListener(this);
    findViewById(R.id.ib_share).setOnClickListener(this);
  }

  private void registerProviders() {
    adapter.register(SpecialistIntroduceItem.class, new SpecialistIntroduceAdapter(this));
    adapter.register(SpecialistTitleItem.class, new SpecialistTitleAdapter());
    adapter.register(TalkCaseItem.class, new TalkCaseListAdapter());
    adapter.register(SpecialistDividerItem.class, new SpecialistDividerAdapter());
    adapter.register(SpecialistDiscussionItem.class, new SpecialistDiscussionAdapter(this, this));
    adapter.register(DiscussionItem.class, new DiscussionAdapter(this, this));
  }

  @Override protected void initData() {
    // Resets the five stored flags under "typeDialogSelect" to this default each time the page
    // initialises, before any request is made.
    SharedPreferencesUtils.saveBoolsParam(this, "typeDialogSelect",
        new Boolean[] { true, false, true, false, false });
    presenter = new SpecialistPresenter(this, this);
    // The presenter must exist first; topics are requested only after showSpecialistInfo delivers
    // the detail, so they land below the intro rows.
    loadSavantInfo();
  }

  private void loadSavantInfo() {
    presenter.loadSpecialistDetail();
    showLoading();
  }

  /**
   * load discussion topicList
   */
  final void loadTopics() {
    // Builds the request for the next page of 10 topics, using the filter indexes currently
    // derived from selectTypes and sortTypes.
    QryTopicListByCaseListReqModel reqModel = new QryTopicListByCaseListReqModel();

    reqModel.setPage_num(++pageNum);
    reqModel.setPage_size(10);
    reqModel.setSelect_type(getSelectType());
    reqModel.setSort_type(getSortType());
    presenter.loadTopicList(reqModel);
    showLoading();
  }

  private void bindTouchListener() {
    recyclerView.setOnTouchListener(new SpecialistDetailTouchListener(this));
  }

  /**
   * Animates the layout from its current width and height to the full screen width and 270dp over
   * 200 ms. The update listener receives both endpoints and applies the 0→1 fraction. The layout
   * must sit in a LinearLayout, or the cast of its params fails.
   */
  void animateLayoutAlpha(RelativeLayout relativeLayout) {
    if (relativeLayout != null) {
      LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) relativeLayout.getLayoutParams());
      float startWidth = relativeLayout.getLayoutParams().width;
      float startHeight = relativeLayout.getLayoutParams().height;
      float endWidth = displayMetrics.widthPixels;
      float endHeight = CommUtils.dp2px(this, 270);
      ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0, 1).setDuration(200);
      valueAnimator.addUpdateListener(
          new SpecialistDetailAnimatorUpdateListener(this, layoutParams, startWidth, endWidth,
              startHeight, endHeight, relativeLayout));
      valueAnimator.start();
    }
  }

  /**
   * 添加ItemView滚动监听器
   */
  private void addScrollListener() {
    recyclerView.addOnScrollListener(new SpecialistDetailScrollListener(this));
  }

  /**
   * 加载更多话题
   */
  final void loadMore() {
    int networkStatus = CommUtils.getNetworkStatus(this);
    if (networkStatus == -1) { // 无网络
      CommUtils.showToast(this, R.string.error_network);
      // The loading indicator is stopped here so the user can pull again once the network returns.
      refreshLayout.setLoading(false);
      return;
    }

    // With 10 topics per page: pageNum 3 and totalCount 35 gives 30 < 35, so page 4 loads; with
    // totalCount 30 the list is complete and "no more" is shown.
    if (pageNum * 10 < totalCount) {
      loadTopics();
    } else {
      // 没有更多话题, toast提示
      CommUtils.showToast(this, R.string.no_more);
      refreshLayout.setLoading(false);
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_back:
        this.finish();
        break;
      case R.id.ib_share:
        showShare();
        break;
      default:
        break;
    }
  }

  private void showShare() {
    // Created on first use and reused on later share taps.
    if (shareDialog == null) {
      shareDialog = new ShareDialog(SpecialistDetailActivity.this, this);
    }
    shareDialog.show();
  }

  @Override public void clickItem(View view, int position) {

    // The flag is set for every position, including those that start no action.
    MyApplication.getInstance().setFlagW(true);
    // Positions 0 and 1 share through QQ, 2 and 3 through WeChat, 5 opens the filter dialog; 4 and
    // any other position do nothing.
    switch (position) {
      case 0:
        QQShareLauncher.shareAppDownloadToZone(this);
        break;
      case 1:
        QQShareLauncher.shareAppDownload(this);
        break;
      case 2:
        WxShare.shareCaseToFriend(getApplicationContext());
        break;
      case 3:
        WxShare.shareCaseToTimeline(getApplicationContext());
        break;
      case 5:
        showFilterDialog();
        break;

    }
  }

  public void showFilterDialog() {

    // A new dialog is built for every call; its confirm listener is attached after show().
    filterDialog = new TypeSelectDialog(SpecialistDetailActivity.this);
    filterDialog.show();

    filterDialog.setConfirmListener(new SpecialistDetailTypeSelectListener(this));
  }


  /**
   * Returns the index of the last true flag among the first two entries: {true, true} gives 1,
   * {false, false} gives 0, and null gives 0 on the first pass.
   */
  private int getSelectType() {
    int selectType = 0;
    for (int i = 0; i < 2; i++) {
      if (selectTypes == null) return 0;
      if (selectTypes[i]) {
        selectType = i;
      }
    }
    return selectType;
  }

  /**
   * Same rule over the first three flags: {true, false, true} gives 2, and all false or null gives
   * 0.
   */
  private int getSortType() {
    int sortType = 0;
    for (int i = 0; i < 3; i++) {
      if (sortTypes == null) return 0;
      if (sortTypes[i]) {
        sortType = i;
      }
    }
    return sortType;
  }

  @Override public void hideProgress() {
    hideLoading();
  }

  @Override public void showFailure(int code, String msg) {
    // Clears the loading state so a failed page request can be retried; the code argument is not
    // used.
    refreshLayout.setLoading(false);
    CommUtils.showToast(this, ResponseCode.getMsg(msg));
  }

  @Override public void showSpecialistInfo(List<me.drakeet.multitype.Item> listItems,
      SpecialistDetailModel.DataBean.SavantInfoBean savantInfoBean) {
    refreshLayout.setLoading(false);
    refreshLayout.setRefreshing(false);
    // The detail response replaces all rows, and loadTopics then appends the discussion section
    // after them.
    this.dataList = listItems;
    themeText.setText(savantInfoBean.getSavant_theme());
    caseDetailText.setText(savantInfoBean.getSavant_name());
    adapter.setItems(listItems);
    adapter.notifyDataSetChanged();
    loadTopics();
  }

  @Override public void showSpecialistError(String msg) {
    CommUtils.showToast(this, ResponseCode.getMsg(msg));
  }

  @Override
  public void showSpecialistTopics(List<me.drakeet.multitype.Item> topicList,
      DiscussionPlateTopicListModel.DataModel topicData) {
    refreshLayout.setLoading(false);
    // Refreshed on every page, so loadMore uses the latest total, while the count row keeps the
    // value from the first page.
    totalCount = topicData.getTotal_cnt();
    // The discussion title and count rows are added once, before the first page of topics. The
    // count shown is the total from that first response.
    // Taken before the header rows are added, so the inserted range below includes them.
    int previousSize = adapter.getItems().size();
    if (firstLoad) {
      List<me.drakeet.multitype.Item> topicTitle = new ArrayList<>();
      topicTitle.add(new SpecialistTitleItem(getString(R.string.discussion)));
      topicTitle.add(new SpecialistDiscussionItem(totalCount));
      this.adapter.addItems(topicTitle);
      firstLoad = false;
    }
    if (topicList.size() == 0) {
      // An empty page still needs a full refresh, because on the first load the two header rows
      // were just added without any insert notification.
      adapter.notifyDataSetChanged();
    } else {
      this.adapter.addItems(topicList);
      // Example: 5 intro rows, then 2 header rows and 10 topics gives size 17, so rows 5 to 16 are
      // announced as inserted.
      adapter.notifyItemRangeInserted(previousSize, adapter.getItems().size() - previousSize);
    }
  }

  @Override public void showSpecialistTip(String msg) {
    CommUtils.showToast(this, ResponseCode.getMsg(msg));
  }

  @Override public void onTopicClick(String topicId) {
    // Opens the topic detail page for the tapped topic id.
    DiscussionTopicDetailActivity.startFromActivity(this, topicId, 0);
  }
}
