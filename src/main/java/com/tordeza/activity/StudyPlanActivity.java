/*
 * Shows a paged list of study plan entries and case entries in a multi-type RecyclerView, and gets
 * the pages from a StudyPresenter that answers through the StudyView callbacks. initView builds
 * the views and registers one provider per item class, and initData creates the presenter and asks
 * for page 0. Each loadPage raises pageIndex before asking for that page. showStudyInfo clears the
 * list for page 0 and appends for later pages, and an empty or failed response steps pageIndex
 * back so the next load asks for the same page again. The static day helpers compare timestamps by
 * calendar date in the default time zone, and formatTime uses them against the static todayTime.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.StudyCommentListModel;
import com.tordeza.model.response.StudyInfoModel;
import com.tordeza.model.response.StudyRecordModel;
import com.tordeza.presenter.StudyPresenter;
import com.tordeza.provider.CaseInfoAdapter;
import com.tordeza.provider.ExplorAdapter;
import com.tordeza.provider.FinishAdapter;
import com.tordeza.provider.StudyCalendarAdapter;
import com.tordeza.provider.StudyPlanAdapter;
import com.tordeza.provider.StudyPlanProgressProvider;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.tordeza.view2.StudyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StudyPlanActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, StudyView {
    /**
     * When this is set and PatchProxy reports support for a method, the static helpers return the
     * dispatched result instead of running their own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    RecyclerView recyclerView;
    ImageButton backButton;
    TextView titleInfoView;
    ProgressBar progressBar;
    View progressLayout;
    View titleLayout;
    View titleView;
    SwipeRefreshLayout refreshLayout;

    StudyPresenter presenter;
    BaseMultiTypeAdapter adapter;

    /**
     * Index of the last page asked for. It starts at -1 so the first loadPage asks for page 0, and
     * it goes back down by one when a page comes back empty or fails.
     */
    int pageIndex = -1;
    int scrollY = 0;
    /**
     * Server "today" timestamp from the latest showStudyInfo. It is static so the static
     * formatTime can read it, and it stays 0 until the first page arrives.
     */
    public static long todayTime;

    /**
     * Wall-clock bounds of this screen, set in initView and onDestroy, used to report how long the
     * user studied.
     */
    long startTime;
    long endTime;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_studyplan);
    }

    @Override
    protected void initView() {
        startTime = System.currentTimeMillis();

        titleView = findViewById(R.id.tv_title);
        titleLayout = findViewById(R.id.title_layout);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        progressLayout = findViewById(R.id.progress_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        titleInfoView = (TextView) findViewById(R.id.tv_titleinfo);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initScrollListener();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Loading more is started by pulling at the end of the list, and StudyPlanLoadListener
        // gets this activity to call back into.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setColor(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnLoadListener(new StudyPlanLoadListener(this));

        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        // showStudyInfo adds only items of the six classes registered below.
        adapter = new BaseMultiTypeAdapter(new ArrayList<Object>());
        adapter.register(ExplorAdapter.ExplorItem.class, new ExplorAdapter());
        adapter.register(StudyPlanProgressProvider.StudyPlanProgressItem.class, new StudyPlanProgressProvider());
        adapter.register(StudyInfoModel.Data.StudyInfoItem.class, new StudyPlanAdapter(this));
        adapter.register(StudyInfoModel.Data.StudyCalendarItem.class, new StudyCalendarAdapter(this));
        adapter.register(StudyInfoModel.Data.CaseInfoItem.class, new CaseInfoAdapter(this));
        adapter.register(FinishAdapter.FinishItem.class, new FinishAdapter());
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The presenter must exist before loadPage, because loadPage calls it directly.
        presenter = new StudyPresenter(this, this);

        loadPage();
    }

    /**
     * pageIndex is raised before the call, so after a reset to -1 this asks for page 0 and
     * showStudyInfo will clear the list.
     */
    public void loadPage() {
        showLoading();
        presenter.loadStudyInfo(++pageIndex);
    }

    public void praiseItem(String id) {
        presenter.praise(id);
    }

    public void readPlan(String id) {
        showLoading();
        presenter.readPlan(id);
    }

    public void submitShare(String planId){
        presenter.sharePlan(planId);
    }

    ShareDialog shareDialog;
    public String sharePlanId;

    /**
     * The dialog is created once and then reused. sharePlanId is kept so clickItem can submit the
     * share once a target is picked.
     */
    public void showShareDialog(String planId) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, this);
        }

        sharePlanId = planId;
        shareDialog.show();
    }

    @Override
    public void showStudyInfo(StudyInfoModel.Data data) {
        // pageIndex already holds the page that was asked for, so 0 means the list starts fresh.
        boolean firstPage = pageIndex == 0;
        if (firstPage) {
            adapter.removeAll();
        }

        List<Object> items = new ArrayList<>();

        todayTime = data.today_time;

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(data.today_time);
        // The header (progress bar, title count and ExplorItem) is added only when the server's
        // today and current day match and the list is still empty. For example, have_learn_count 2
        // with renew_count 5 sets the title count to 2/5.
        if (isSameDay(data.today_time, data.current_time)) {
            if (adapter.getItems().size() == 0) {
                progressBar.setProgress(data.have_learn_count);
                progressBar.setMax(data.renew_count);
                String formatString = "今天%s篇";

                titleInfoView.setText(String.format(formatString, data.have_learn_count + "/" + data.renew_count));
                items.add(new ExplorAdapter.ExplorItem());
            }
        }

        // A page with no study entries and no case entries adds at most the header, and steps
        // pageIndex back so the next pull asks for the same page.
        if (data.getStudy_infos().size() + data.getCase_infos().size() != 0) {
            // dayLabel(current_time, today_time) gives the section its day: a difference of 0
            // gives 今天, 1 gives 昨天, and anything else gives month-day. The boolean is true for
            // every day other than today.
            items.add(new StudyPlanProgressProvider.StudyPlanProgressItem(String.format(dayLabel(data.current_time, data.today_time) + " • 更新%s篇 , 已学%s篇", data.renew_count, data.have_learn_count), !isSameDay(data.today_time, data.current_time)));

            for (StudyInfoModel.Data.StudyInfoItem studyInfoItem : data.getStudy_infos()) {
                // Entries of study_type 1 are shown as they are. Every other type becomes a
                // StudyCalendarItem stamped with the date of current_time, and its url, abstract
                // and title go into the fields near the end of the class, so after the loop those
                // fields hold the last such entry.
                if (studyInfoItem.study_type == 1) {
                    items.add(studyInfoItem);
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(data.current_time);
                    StudyInfoModel.Data.StudyCalendarItem calendarItem = new StudyInfoModel.Data.StudyCalendarItem().cover(studyInfoItem);
                    calendarItem.study_plan_content = calendarItem.study_plan_content;
                    // Calendar.MONTH is zero-based, hence the +1. DAY_OF_WEEK runs from 1 (Sunday)
                    // to 7 (Saturday).
                    calendarItem.month = cal.get(Calendar.MONTH) + 1;
                    calendarItem.week = cal.get(Calendar.DAY_OF_WEEK);
                    calendarItem.day = cal.get(Calendar.DAY_OF_MONTH) + "";
                    abstractUrl = calendarItem.abstract_url;
                    planAbstract = calendarItem.study_plan_abstract;
                    planTitle = calendarItem.study_plan_title;
                    items.add(calendarItem);
                }
            }

            // The first case entry gets 4:30 as its publish time and every later one gets 4:00.
            // The times are set on the model objects before those objects are added.
            for (int i = 0; i < data.getCase_infos().size(); i++) {
                StudyInfoModel.Data.CaseInfoItem caseItem = data.getCase_infos().get(i);
                if (i == 0) {
                    caseItem.publishTime = "4:30";
                } else {
                    caseItem.publishTime = "4:00";
                }
            }
            items.addAll(data.getCase_infos());
            // The closing FinishItem is added only on the page whose current day is the server's
            // today.
            if (isSameDay(data.today_time, data.current_time)) {
                items.add(new FinishAdapter.FinishItem());

            }
        } else {
            pageIndex -= 1;
        }
        // Items are appended. On page 0 the list was cleared above, so here they replace it.
        adapter.addItems(items);
        adapter.notifyDataSetChanged();

        if (firstPage) {
            scrollY = 0;
            recyclerView.scrollToPosition(0);
        }

        // Both the pull-to-load indicator and the loading overlay are cleared whether or not the
        // page had entries.
        refreshLayout.setLoading(false);
        hideLoading();
    }

    @Override
    public void showStudyTip(String tip) {
        // Error path for a page: pageIndex steps back so a later load retries that page. A generic
        // error string is shown, not the tip text.
        pageIndex -= 1;
        CommUtils.showToast(getApplicationContext(), R.string.error_common);
        refreshLayout.setLoading(false);
        hideLoading();
    }

    @Override
    public void showStudyComments(StudyCommentListModel dataTo) {

    }

    @Override
    public void showStudyBody(String tip) {
        CommUtils.showToast(StudyPlanActivity.this, "赞失败");
        // Drops the entry that loadMoreStudy would otherwise update.
        calendarItem = null;
        hideLoading();
    }

    /**
     * Public. This class only clears it, in showStudyBody and loadMoreStudy, and loadMoreStudy
     * needs it to be non-null.
     */
    public StudyInfoModel.Data.StudyCalendarItem calendarItem;

    @Override
    public void loadMoreStudy() {
        // If the entry was released today, the progress goes up by one and both the title and the
        // section heading at position 1 are rewritten. Position 1 holds the progress item only
        // when the ExplorItem header sits at position 0. For example, 2 of 5 becomes 3, and the
        // title reads 3/5.
        if (isSameDay(todayTime, calendarItem.release_time)) {
            progressBar.setProgress(progressBar.getProgress() + 1);
            String formatString = "今天%s篇";
            titleInfoView.setText(String.format(formatString, progressBar.getProgress() + "/" + progressBar.getMax()));
            ((StudyPlanProgressProvider.StudyPlanProgressItem) adapter.getItems().get(1)).text = String.format("今天 • 更新%s篇 , 已学%s篇", progressBar.getMax(), progressBar.getProgress());
        }
        // Marks the entry as praised and raises its count, then redraws the whole list.
        calendarItem.if_fabulous = 1;
        calendarItem.fabulous_count += 1;
        adapter.notifyDataSetChanged();
        CommUtils.showToast(this, "点赞成功");
        calendarItem = null;
        hideLoading();
    }

    @Override
    public void showStudyWarning(String warning) {

    }

    @Override
    public void clearStudy() {

    }

    @Override
    public void resetStudy() {

    }

    @Override
    public void showStudyError(String warning) {

    }

    @Override
    public void showStudyHint(String hints) {

    }

    @Override
    public void showStudyTitle(String mStrTitle) {

    }

    @Override
    public void resetStudyList() {

    }

    @Override
    public void showStudyFooter(String warning) {

    }

    @Override
    public void showStudyLabel(String labelCount) {

    }

    @Override
    public void hideStudy() {

    }

    @Override
    public void refreshStudy() {

    }

    @Override
    public void hideStudyList() {

    }

    @Override
    public void showStudyNotice(String tip) {

    }

    @Override
    public void showStudyAlert(String tip) {

    }

    @Override
    public void showStudyRecord(StudyRecordModel dataTo) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads from page 0, which clears and rebuilds the list.
        if (requestCode == 1) {
            pageIndex = -1;
            loadPage();
        }
    }

    @Override
    public void clickItem(View view, int position) {
        // Positions 0 to 3 pick the share target. submitShare runs for every position, with the
        // plan id saved by showShareDialog.
        switch (position) {
            case 0:
                QQShareLauncher.shareAppDownloadTitleToZone(this);
                break;
            case 1:
                QQShareLauncher.shareAppDownloadTitle(this);
                break;
            case 2:
                WxShare.shareDownloadToFriend(getApplicationContext());
                break;
            case 3:
                WxShare.shareDownloadToTimeline(getApplicationContext());
                break;
        }
        submitShare(sharePlanId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        endTime = System.currentTimeMillis();
        // Integer division gives whole seconds, and stays of 10 seconds or less are not reported.
        // For example, 25400 ms gives 25, which is sent.
        long duration = (endTime - startTime) / 1000;
        if (duration > 10){
            presenter.updateStudyDuration(duration);
        }
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new StudyPlanScrollListener(this));
    }

    String abstractUrl;
    String planAbstract;
    String planTitle;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Counts how many calendar days destTime falls after srcTime. Within one year this is the
     * DAY_OF_YEAR difference: day 40 to day 42 gives 2, and an earlier destTime gives a negative
     * number.
     */
    public static int dayDiff(long srcTime, long destTime) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(srcTime), new Long(destTime)}, null, patchRedirect, true, 4357)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Long(srcTime), new Long(destTime)}, null, patchRedirect, true, 4357);
        } else {
            Calendar srcCal = Calendar.getInstance();
            srcCal.setTimeInMillis(srcTime);

            Calendar destCal = Calendar.getInstance();
            destCal.setTimeInMillis(destTime);

            int diff;
            int year1 = destCal.get(Calendar.YEAR);
            int year2 = srcCal.get(Calendar.YEAR);
            if (year1 != year2) {
                // Across a year boundary only 1 (within a day) or 2 (older) is reported
                long diffTime = destTime - srcTime;
                diff = (diffTime / (1000 * 60 * 60)) >= 24 ? 2 : 1;
            } else {
                int day1 = destCal.get(Calendar.DAY_OF_YEAR);
                int day2 = srcCal.get(Calendar.DAY_OF_YEAR);
                diff = day1 - day2;
            }
            return diff;
        }
    }

    /**
     * A difference of 0 gives the today label and 1 gives the yesterday label. Any other
     * difference, negative ones included, gives month-day without padding, such as 3-7.
     */
    public static String dayLabel(long srcTime, long destTime) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(srcTime), new Long(destTime)}, null, patchRedirect, true, 4358)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(srcTime), new Long(destTime)}, null, patchRedirect, true, 4358);
        } else {
            int diff = dayDiff(srcTime, destTime);
            String result;
            if (diff == 0) {
                result = "今天";
            } else if (diff == 1) {
                result = "昨天";
            } else {
                Calendar srcCal = Calendar.getInstance();
                srcCal.setTimeInMillis(srcTime);
                result = (srcCal.get(Calendar.MONTH) + 1) + "-" + srcCal.get(Calendar.DAY_OF_MONTH);
            }
            return result;
        }
    }

    /**
     * True when year, month and day of month all match in the default time zone, whatever the time
     * of day.
     */
    public static boolean isSameDay(long srcTime, long destTime) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(srcTime), new Long(destTime)}, null, patchRedirect, true, 4359)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Long(srcTime), new Long(destTime)}, null, patchRedirect, true, 4359);
        } else {
            Calendar srcCal = Calendar.getInstance();
            srcCal.setTimeInMillis(srcTime);

            Calendar destCal = Calendar.getInstance();
            destCal.setTimeInMillis(destTime);

            boolean yearSame = srcCal.get(Calendar.YEAR) == destCal.get(Calendar.YEAR);
            boolean monthSame = srcCal.get(Calendar.MONTH) == destCal.get(Calendar.MONTH);
            boolean daySame = srcCal.get(Calendar.DAY_OF_MONTH) == destCal.get(Calendar.DAY_OF_MONTH);

            return yearSame && monthSame && daySame;
        }
    }

    /**
     * Formats relative to the static todayTime and passes the chosen pattern to
     * CommUtils.formatTime2. The same day gives HH:mm, the previous day adds the yesterday prefix,
     * and any other day adds MM-dd.
     */
    public static String formatTime(long timestamp) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(timestamp)}, null, patchRedirect, true, 4360)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, null, patchRedirect, true, 4360);
        } else {
            String formatedTime = (dayDiff(timestamp, todayTime) == 0) ? CommUtils.formatTime2(timestamp, "HH:mm")
                    : (dayDiff(timestamp, todayTime) == 1) ? CommUtils.formatTime2(timestamp, "昨天 HH:mm")
                    : CommUtils.formatTime2(timestamp, "MM-dd HH:mm");

            return formatedTime;
        }
    }
}
