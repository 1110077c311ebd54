/*
 * Shows a user's study record as one scrolling list: a performance radar, a paged exam-score
 * trend, a title row that opens a year-month picker, and day-by-day log rows. Loading is chained.
 * initData asks the presenter for performance, showTreatPerformance then asks for trend page 1,
 * and the first showExamTrend asks for log page 1. As a result the adapter holds the radar at
 * index 0, the trend at 1 and the title at 2 before any log row appears. Later trend pages only
 * replace the trend item's data, while each log page is merged into dayLogs and all log rows are
 * rebuilt from it.
 */
package com.tordeza.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.tordeza.R;
import com.tordeza.activity.fragment.StudyRecordRuleDialogFragment;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.GetExamScoreTrendResModel;
import com.tordeza.model.response.GetTreatPerformanceResModel;
import com.tordeza.model.response.GetUserLogInfoResModel;
import com.tordeza.presenter.TreatStatsPresenter;
import com.tordeza.provider.ExamScoreTrendProvider;
import com.tordeza.provider.StudyRecordEmptyProvider;
import com.tordeza.provider.StudyRecordLogLineProvider;
import com.tordeza.provider.StudyRecordLogProvider;
import com.tordeza.provider.StudyRecordTitleProvider;
import com.tordeza.provider.TreatPerformanceProvider;
import com.tordeza.view2.TreatmentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StudyRecordAllPlatformActivity extends BaseActivity implements View.OnClickListener,
        TreatmentView,
        ExamScoreTrendProvider.ExamScoreTrendCallback, StudyRecordTitleProvider.StudyRecordTitleCallback {

    private static final String DATE_FORMAT_TAIL = "yyyy-MM-dd";
    /**
     * Trend points per page; with pageIndex and the response total it decides whether the right
     * arrow is disabled.
     */
    private static final int PAGE_SIZE = 7;

    TreatStatsPresenter presenter;
    String userId;
    private RecyclerView recyclerView;
    private BaseMultiTypeAdapter adapter;
    private ExamScoreTrendProvider trendProvider;
    ImageButton backButton;
    RelativeLayout titleLayout;
    TextView titleView;
    TextView ruleButton;
    SwipeRefreshLayout refreshLayout;

    /**
     * Taken from the performance response and passed to the rule dialog; stays null until a
     * performance response with data arrives.
     */
    private String lastUpdateTime;
    /**
     * Every day loaded so far, in arrival order; each log page is merged into it and the log rows
     * are rebuilt from it.
     */
    ArrayList<GetUserLogInfoResModel.DataBean.ListBeanX> dayLogs;
    /**
     * Log total from the latest log response; 0 selects one of the two empty states in
     * showUserLogs.
     */
    int total;
    TimePickerView timePicker;
    String selectedDate;

    /**
     * Current trend page, starting at 0; showTreatPerformance moves it to 1 and the arrow
     * callbacks step it by one.
     */
    private int pageIndex = 0;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_study_record_all_platform);
    }

    @Override
    protected void initView() {
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        ruleButton = (TextView) findViewById(R.id.btn_rule);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        initSwipeRefresh();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        // Each item class registered below is drawn by its provider; the trend provider is kept in
        // a field so showExamTrend can toggle its arrows.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        adapter.register(TreatPerformanceProvider.RadarItem.class, new TreatPerformanceProvider());
        trendProvider = new ExamScoreTrendProvider(this);
        adapter.register(ExamScoreTrendProvider.ExamScoreTrendItem.class, trendProvider);
        adapter.register(StudyRecordTitleProvider.StudyRecordTitleItem.class, new StudyRecordTitleProvider(this));
        adapter.register(StudyRecordLogProvider.StudyRecordLogItem.class, new StudyRecordLogProvider());
        adapter.register(StudyRecordEmptyProvider.StudyRecordEmptyItem.class, new StudyRecordEmptyProvider());
        adapter.register(StudyRecordLogLineProvider.StudyRecordLogLineItem.class, new StudyRecordLogLineProvider());
        recyclerView.setAdapter(adapter);

        ruleButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        initScrollListener();
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new StudyRecordAllPlatformScrollListener(this));
    }

    private void initSwipeRefresh() {
        // Loading more is triggered by pulling at the end of the list, not at the top.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnLoadListener(new StudyRecordAllPlatformLoadListener(this));
    }

    /**
     * Despite its name this counts pages of the user log, and is the page number passed to
     * loadUserLog.
     */
    int trendPageIndex = 0;

    @Override
    protected void initData() {
        dayLogs = new ArrayList<>();
        initTimePicker();
        presenter = new TreatStatsPresenter(this, this);
        userId = MyApplication.getInstance().getCurrentUserId();
        // The indicator stays up through the first two chained steps and is hidden by showUserLogs
        // or by a tip, error, warning or notice callback.
        showLoading();
        presenter.loadTreatPerformance(userId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_rule:
                StudyRecordRuleDialogFragment.showDialog(getFragmentManager(), lastUpdateTime);
                break;
        }
    }

    @Override
    public void showTreatTip(String msg) {
        hideLoading();
    }

    @Override
    public void showTreatPerformance(GetTreatPerformanceResModel response) {
        ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();
        if (response.getData() != null) {
            lastUpdateTime = response.getData().getLast_update_time();
        }
        items.add(new TreatPerformanceProvider.RadarItem(response));
        adapter.addItems(items);

        // The first trend request therefore uses page 1, which is why the left arrow starts
        // disabled.
        pageIndex++;
        presenter.loadExamScoreTrend(userId, pageIndex);
    }

    /**
     * True until the first trend result, error or warning; it decides between adding the trend and
     * title rows and updating the existing trend row.
     */
    private boolean firstTrendLoad = true;

    @Override
    public void showExamTrend(GetExamScoreTrendResModel.DataBean response) {
        if (response == null) {
            return;
        }
        ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();

        int total = response.getTotal();
        List<GetExamScoreTrendResModel.DataBean.ListBean> list = response.getList();
        // Left is disabled on page 1; right is disabled once pageIndex * PAGE_SIZE reaches total,
        // e.g. with total 15, page 2 gives 14 so right stays on, and page 3 gives 21 so it turns
        // off.
        if (pageIndex == 1) {
            trendProvider.setLeftDisabled(true);
        } else {
            trendProvider.setLeftDisabled(false);
        }
        if (pageIndex * PAGE_SIZE >= total) {
            trendProvider.setRightDisabled(true);
        } else {
            trendProvider.setRightDisabled(false);
        }
        if (firstTrendLoad) {
            items.add(new ExamScoreTrendProvider.ExamScoreTrendItem(list));
            items.add(new StudyRecordTitleProvider.StudyRecordTitleItem());
            adapter.addItems(items);

            // Starts the log chain at page 1 with an empty date filter.
            trendPageIndex++;
            presenter.loadUserLog(userId, trendPageIndex, "");
        } else {
            List<? extends me.drakeet.multitype.Item> originItems = adapter.getItems();
            // Index 1 holds the trend row because the radar row was added first.
            if (originItems.size() > 0 && originItems.get(1) instanceof ExamScoreTrendProvider.ExamScoreTrendItem) {
                ((ExamScoreTrendProvider.ExamScoreTrendItem) originItems.get(1)).setItems(list);
            }
            hideLoading();
            adapter.notifyDataSetChanged();
        }

        firstTrendLoad = false;
    }

    @Override
    public void showTreatError(int errorCode, String errMsg) {
        refreshLayout.setLoading(false);
        // Clearing the flag makes a later trend result update the trend row instead of adding a
        // second trend and title.
        firstTrendLoad = false;
        hideLoading();
    }

    @Override
    public void showTreatWarning(String msg) {
        hideLoading();
        firstTrendLoad = false;
    }

    @Override
    public void showTreatNotice(String msg) {
        refreshLayout.setLoading(false);
        hideLoading();
    }

    /**
     * True until the first log response; only then does a zero total show the empty row with
     * false.
     */
    private boolean firstLogLoad = true;

    @Override
    public void showUserLogs(GetUserLogInfoResModel.DataBean response) {
        refreshLayout.setLoading(false);
        if (response == null) {
            return;
        }
        ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();
        total = response.getTotal();

        List<GetUserLogInfoResModel.DataBean.ListBeanX> tempList = response.getList();
        //添加数据到容器
        int templateSize = tempList.size();
        if (templateSize > 0) {
            if (dayLogs.size() <= 0) {
                for (int i = 0; i < templateSize; i++) {
                    GetUserLogInfoResModel.DataBean.ListBeanX data = tempList.get(i);
                    dayLogs.add(data);
                }
            } else {
                // A page whose day matches the last stored day has its logs appended to that day
                // rather than stored twice; oldDayBean is fixed before the loop, so any day in
                // this page equal to it is merged.
                GetUserLogInfoResModel.DataBean.ListBeanX oldDayBean = dayLogs.get(dayLogs.size() - 1);
                for (int i = 0; i < templateSize; i++) {
                    if (oldDayBean.getDay_id().equals(tempList.get(i).getDay_id())) {
                        oldDayBean.getList().addAll(tempList.get(i).getList());
                    } else {
                        dayLogs.add(tempList.get(i));
                    }
                }
            }
        }

        //展示在列表上
        if (firstLogLoad && total == 0) {
            // First response with no logs at all: only the empty row, flagged false, is added.
            items.add(new StudyRecordEmptyProvider.StudyRecordEmptyItem(false));
        } else if (total == 0) {   //第二比加载
            // A later zero total removes every log and empty row and shows the empty row flagged
            // true; iterating the copy tempData lets rows be removed from the adapter's list
            // without a concurrent modification error.
            List<? extends me.drakeet.multitype.Item> items1 = adapter.getItems();
            List<me.drakeet.multitype.Item> tempData = new ArrayList<>();
            tempData.addAll(items1);

            for (me.drakeet.multitype.Item item : tempData) {
                if (null != item && item instanceof StudyRecordLogProvider.StudyRecordLogItem) {
                    items1.remove(item);
                }
                if (null != item && item instanceof StudyRecordEmptyProvider.StudyRecordEmptyItem) {
                    items1.remove(item);
                }
            }
            items.add(new StudyRecordEmptyProvider.StudyRecordEmptyItem(true));
        } else {
            List<? extends me.drakeet.multitype.Item> items1 = adapter.getItems();
            List<me.drakeet.multitype.Item> tempData = new ArrayList<>();
            tempData.addAll(items1);

            for (me.drakeet.multitype.Item item : tempData) {
                if (null != item && item instanceof StudyRecordLogProvider.StudyRecordLogItem) {
                    items1.remove(item);
                }
                if (null != item && item instanceof StudyRecordEmptyProvider.StudyRecordEmptyItem) {
                    items1.remove(item);
                }
            }

            // All log rows are rebuilt from dayLogs after the old ones are removed, so the list
            // shows every day loaded so far, not only this page. lastDayId skips a day id equal to
            // the one just added, and only the first day gets true.
            int totalSize = dayLogs.size();
            String lastDayId = "";
            if (totalSize > 0) {
                for (int i = 0; i < totalSize; i++) {
                    GetUserLogInfoResModel.DataBean.ListBeanX dataBean = dayLogs.get(i);
                    List<GetUserLogInfoResModel.DataBean.ListBeanX.ListBean> logs = dataBean.getList();
                    String dayId = dataBean.getDay_id();
                    if (!TextUtils.equals(lastDayId, dayId)) {
                        items.add(new StudyRecordLogProvider.StudyRecordLogItem(dayId, logs, i == 0));
                        lastDayId = dayId;
                    }
                }
            }
        }
        // From here on a zero total goes to the second empty branch.
        firstLogLoad = false;
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void onLeftClick() {
        // The result comes back through showExamTrend, which with firstTrendLoad false only swaps
        // the trend row's data and resets both arrows.
        pageIndex--;
        presenter.loadExamScoreTrend(userId, pageIndex);
        showLoading();
    }

    @Override
    public void onRightClick() {
        pageIndex++;
        presenter.loadExamScoreTrend(userId, pageIndex);
        showLoading();
    }

    @Override
    public void onTitleClick() {
        // timePicker is built in initData, so it is null only if the title is tapped before that.
        if (timePicker != null) {
            timePicker.show();
        }
    }

    private void initTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(2016, 1, 0);
        Calendar maxDate = Calendar.getInstance();
        String currentDate = formatDate(maxDate.getTime(), DATE_FORMAT_TAIL);

        // Calendar months are zero-based, the formatted month is one-based
        maxDate.set(Integer.valueOf(currentDate.substring(0, 4)),
                Integer.valueOf(currentDate.substring(5, 7)) - 1,
                Integer.valueOf(currentDate.substring(8, currentDate.length())));

        timePicker = new TimePickerView.Builder(this, new StudyRecordDateSelectListener(this))
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new StudyRecordDatePickerLayoutListener(this))
                .setContentSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .isCyclic(false)//是否循环滚动
                .setTextColorOut(Color.parseColor("#a7aaaf"))
                .setDividerColor(Color.parseColor("#d1d4d9"))
                .build();
    }

    String formatDate(Date date, String dateFormat) {
        // Formats with Locale.CHINA whatever the device locale, building a new formatter on each
        // call.
        return new SimpleDateFormat(dateFormat, Locale.CHINA).format(date);
    }
}
