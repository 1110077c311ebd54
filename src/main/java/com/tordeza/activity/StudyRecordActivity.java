/*
 * Shows a study record screen. initView registers one provider per row class, and initData shows
 * loading and asks StudyPresenter for the records. The presenter answers through showStudyRecord,
 * or through showStudyWarning on error. showStudyRecord flattens the response into a summary row,
 * a titled bar chart, and a titled list of records grouped under day headers. Most other StudyView
 * callbacks do nothing here.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.response.StudyCommentListModel;
import com.tordeza.model.response.StudyInfoModel;
import com.tordeza.model.response.StudyRecordModel;
import com.tordeza.presenter.StudyPresenter;
import com.tordeza.provider.BarChartItemProvider;
import com.tordeza.provider.DayItemProvider;
import com.tordeza.provider.ExploreItemProvider;
import com.tordeza.provider.RecordInfoItemProvider;
import com.tordeza.provider.TitleItemProvider;
import com.tordeza.view2.StudyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StudyRecordActivity extends BaseActivity implements View.OnClickListener, StudyView {
    public static ChangeQuickRedirect patchRedirect;
    RecyclerView recyclerView;
    ImageButton backButton;
    TextView titleView;
    View titleLayout;

    StudyPresenter presenter;
    BaseMultiTypeAdapter adapter;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_studyrecord);
    }

    /**
     * Returns {month, day} as unpadded strings in the default time zone, with the month made
     * one-based. For example, a time on 5 March gives {"3", "5"}.
     */
    public String[] splitDate(long timestamp) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, patchRedirect, false, 4369)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, patchRedirect, false, 4369);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            return new String[]{(cal.get(Calendar.MONTH) + 1) + "", cal.get(Calendar.DAY_OF_MONTH) + ""};
        }
    }

    @Override
    protected void initView() {
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.studyrecord_title));
        titleLayout = findViewById(R.id.title_layout);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        adapter = new BaseMultiTypeAdapter(new ArrayList<Object>());
        adapter.register(ExploreItemProvider.ExploreItem.class, new ExploreItemProvider());
        adapter.register(BarChartItemProvider.BarItem.class, new BarChartItemProvider());
        adapter.register(TitleItemProvider.TitleItem.class, new TitleItemProvider());
        adapter.register(DayItemProvider.DayItem.class, new DayItemProvider());
        adapter.register(StudyRecordModel.RecordInfo.class, new RecordInfoItemProvider());
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(this);
        initScrollListener();
    }

    @Override
    protected void initData() {
        presenter = new StudyPresenter(this, this);

        showLoading();
        presenter.loadStudyRecords();
    }

    @Override
    public void showStudyRecord(StudyRecordModel dataTo) {
        List<Object> dataItems = new ArrayList<>();
        // The summary row is built from the total study time, read count and run of consecutive
        // days.
        ExploreItemProvider.ExploreItem item = new ExploreItemProvider.ExploreItem(dataTo.data.study_time, dataTo.data.read_count, dataTo.data.continuity_day_count);
        dataItems.add(item);

        dataItems.add(new TitleItemProvider.TitleItem("每日学习时间 (分钟)"));
        dataItems.add(new BarChartItemProvider.BarItem(dataTo.data.getStudy_times()));
        dataItems.add(new TitleItemProvider.TitleItem("学习记录"));

        String[] dates;
        String lastDate = "";
        // Records are grouped by month-day. A DayItem header goes before the first record of each
        // new date, and both are flagged isFirst. A record with the same date as the one before is
        // appended alone. For example, dates 3-5, 3-5, 3-4 give a 3-5 header with two records,
        // then a 3-4 header with one record. A date that comes back after a different date gets a
        // second header, and years are ignored.
        for (int i = 0; i < dataTo.data.getRecord_infos().size(); i++) {
            StudyRecordModel.RecordInfo recordInfo = dataTo.data.getRecord_infos().get(i);
            // create_time is in seconds. Multiplying by 1000L gives milliseconds and keeps the
            // product a long.
            dates = splitDate(recordInfo.create_time * 1000L);
            String currentDate = dates[0] + "-" + dates[1];
            if (!TextUtils.equals(currentDate, lastDate)) {
                DayItemProvider.DayItem dayItem = new DayItemProvider.DayItem(dates[0], dates[1]);
                dayItem.isFirst = true;
                recordInfo.isFirst = true;
                dataItems.add(dayItem);
                dataItems.add(recordInfo);
                lastDate = currentDate;
            } else {
                dataItems.add(recordInfo);
            }
        }

        // Items are appended to whatever the adapter already holds.
        adapter.addItems(dataItems);
        adapter.notifyDataSetChanged();

        hideLoading();
    }

    @Override
    public void showStudyWarning(String error) {
        // Shows a generic error string instead of the passed text, then hides loading.
        CommUtils.showToast(getApplicationContext(), R.string.error_common);
        hideLoading();
    }

    @Override
    public void showStudyComments(StudyCommentListModel dataTo) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    private void initScrollListener() {
        // The scroll listener gets this activity to call back into.
        recyclerView.addOnScrollListener(new StudyRecordScrollListener(this));
    }

    @Override
    public void showStudyInfo(StudyInfoModel.Data dataTo) {

    }

    @Override
    public void showStudyTip(String tip) {

    }

    @Override
    public void showStudyBody(String tip) {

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
    public void loadMoreStudy() {

    }

    @Override
    public void showStudyNotice(String tip) {

    }

    @Override
    public void showStudyAlert(String tip) {

    }
}
