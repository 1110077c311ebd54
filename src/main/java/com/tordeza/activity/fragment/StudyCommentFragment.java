/*
 * Shows the paged comment list of one study plan. initData reads the plan id from the fragment
 * arguments, builds a StudyPresenter and requests the first page; later pages are fetched through
 * loadComments. The presenter answers through the StudyView callbacks. showStudyComments replaces
 * the rows for page 1 and appends later pages, while showStudyNotice rolls the page counter back
 * after a failed request. The host activity is cast once in onActivityCreated and then used for
 * the loading overlay, the layout manager and the presenter, so it must be set before initView and
 * initData run.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.StudyInfoActivity;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.StudyCommentListModel;
import com.tordeza.model.response.StudyInfoModel;
import com.tordeza.model.response.StudyRecordModel;
import com.tordeza.presenter.StudyPresenter;
import com.tordeza.provider.StudyCommentAdapter;
import com.tordeza.view2.StudyView;
import com.hwangjr.rxbus.RxBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class StudyCommentFragment extends BaseFragment implements StudyView {
  public static ChangeQuickRedirect patchRedirect;

  View backButton;
  TextView titleView;
  TextView totalView;

  /**
   * StudyView callbacks with empty bodies are ignored by this screen; the ones that do work are
   * showStudyComments and showStudyNotice.
   */
  @Override
  public void showStudyInfo(StudyInfoModel.Data data) {

  }

  /**
   * 学习记录
   */
  @Override
  public void showStudyRecord(StudyRecordModel data) {

  }

  @Override
  public void showStudyTitle(String title) {

  }

  @Override
  public void showStudyBody(String body) {

  }

  @Override
  public void showStudyLabel(String label) {

  }

  @Override
  public void resetStudyList() {

  }

  @Override
  public void showStudyHint(String text) {

  }

  @Override
  public void showStudyWarning(String text) {

  }

  @Override
  public void showStudyFooter(String text) {

  }

  @Override
  public void hideStudyList() {

  }

  @Override
  public void showStudyError(String msg) {

  }

  @Override
  public void showStudyAlert(String msg) {

  }

  @Override
  public void showStudyTip(String msg) {

  }

  @Override
  public void clearStudy() {

  }

  @Override
  public void hideStudy() {

  }

  @Override
  public void resetStudy() {

  }

  @Override
  public void refreshStudy() {

  }

  @Override
  public void loadMoreStudy() {

  }

  RecyclerView recyclerView;
  SwipeRefreshLayout refreshLayout;
  BaseMultiTypeAdapter adapter;
  /**
   * Holds the number of the last page requested, and is 0 before any load. loadComments
   * pre-increments it, so the first request asks for page 1 and the next for page 2.
   * showStudyComments compares it with 1 to choose between replacing and appending.
   */
  public int pageNum = 0;
  String studyPlanId;

  String commentTotal;

  StudyPresenter presenter;
  /**
   * Cast from getActivity in onActivityCreated; hosting this fragment in any other activity type
   * throws ClassCastException there.
   */
  StudyInfoActivity activity;

  @Override
  protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // When a Robust redirect is installed and PatchProxy.isSupport accepts the call, each method
    // hands its arguments to PatchProxy and skips its own body.
    if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 3474)) {
      return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 3474);
    }
    View view = inflater.inflate(R.layout.fragment_study_comment, container, false);
    return view;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    if (patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 3475)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, patchRedirect, false, 3475);
      return;
    }
    super.onActivityCreated(savedInstanceState);
    activity = (StudyInfoActivity) getActivity();
  }

  @Override
  protected void initView(View view) {
    if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3476)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3476);
      return;
    }
    backButton = view.findViewById(R.id.ib_back);
    titleView = (TextView) view.findViewById(R.id.tv_title);
    titleView.setText(getString(R.string.studyplan_info_comment));
    totalView= (TextView) view.findViewById(R.id.total_tv);
    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    backButton.setOnClickListener(backClickListener);
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
    refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
    //颜色设置
    refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    refreshLayout.setOnLoadListener(new StudyCommentLoadListener(this));
    refreshLayout.setOnRefreshListener(new StudyCommentRefreshListener(this));
    recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(activity));
    // The adapter starts empty, and the only row class registered is
    // StudyCommentListModel.CommentItem, which the lists given to showStudyComments must hold.
    adapter = new BaseMultiTypeAdapter(new ArrayList<>());
    adapter.register(StudyCommentListModel.CommentItem.class, new StudyCommentAdapter());
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3477)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3477);
      return;
    }
    Bundle bundle = getArguments();
    presenter = new StudyPresenter(activity, this);
    // getArguments must hold "art_id". A fragment created without arguments fails here with a
    // NullPointerException, before any request is made.
    studyPlanId = bundle.getString("art_id");
    commentTotal=bundle.getString("art_comment_total");

    loadComments();
  }

  public void loadComments() {
    if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3478)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3478);
      return;
    }
    // The loading overlay shown here is hidden again in showStudyComments or in showStudyNotice.
    activity.showLoading();
    com.tordeza.model.request.StudyCommentListModel model = new com.tordeza.model.request.StudyCommentListModel();
    model.study_plan_id = studyPlanId;
    model.page_num = ++pageNum;
    model.page_size = 10;
    presenter.loadCommentList(model);
  }

  @Override
  public void showStudyComments(StudyCommentListModel model) {
    if (patchRedirect != null && PatchProxy.isSupport(new Object[]{model}, this, patchRedirect, false, 3479)) {
      PatchProxy.accessDispatchVoid(new Object[]{model}, this, patchRedirect, false, 3479);
      return;
    }
    // %d requires getTotal to return an integral type. The same total is posted on the RxBus tag
    // "STUDY_COMMENT_COUNT" as a String, so subscribers to that tag receive text, not a number.
    totalView.setText(String.format("全部评论(%d)",model.data.getTotal()));
    RxBus.get().post("STUDY_COMMENT_COUNT", "" + model.data.getTotal());
    // Page 1 replaces whatever rows are shown; any later page is appended after them.
    if (pageNum == 1) {
      adapter.setItems(model.data.list);
    } else {
      adapter.addItems(model.data.list);
    }
    adapter.notifyDataSetChanged();
    refreshLayout.setLoading(false);
    activity.hideLoading();
  }

  @Override
  public void showStudyNotice(String msg) {
    if (patchRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 3480)) {
      PatchProxy.accessDispatchVoid(new Object[]{msg}, this, patchRedirect, false, 3480);
      return;
    }
    // Undoes the pre-increment from loadComments. If pageNum went from 2 to 3 and that request
    // failed, it returns to 2, so the next load asks for page 3 again.
    pageNum--;
    CommUtils.showToast(activity, R.string.error_common);
    refreshLayout.setLoading(false);
    activity.hideLoading();
  }

  /**
   * This is a field initializer, so the listener exists from construction and is ready when
   * initView attaches it to the back button.
   */
  View.OnClickListener backClickListener = new StudyCommentBackClickListener(this);
}
