/*
 * Shows one check report. start passes a title and a report id; initData shows the title, turns on
 * the progress indicator and loads report items through ClinicItemsPresenter. showItems binds the
 * loaded items to the list, and showNetworkError shows a toast instead. The screen registers with
 * ActivityStack, so commitPaper can close it together with the rest of the stack.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.CheckReportAdapter;
import com.tordeza.clinic.loader.ClinicItemsPresenter;
import com.tordeza.clinic.loader2.ReportItemsLoader;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.view2.ItemListCallback;

import java.util.ArrayList;

/**
 * 检查报告页面
 */
public class ClinicCheckReportActivity extends ClinicBaseActivity implements ItemListCallback {

    private TextView reportTitleView;
    private RecyclerView reportRecycler;

    private ClinicItemsPresenter reportPresenter;
    private me.drakeet.multitype.MultiTypeAdapter reportAdapter;


    /**
     * 进入报告页面
     *
     * @param activity 上下文
     * @param title    标题
     * @param reportId 报告id
     */
    public static void start(Activity activity, String title, String reportId) {
        Intent intent = new Intent(activity, ClinicCheckReportActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("reportId", reportId);
        // Uses a plain start with no request code, so the report returns no result to its caller.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.clinic_dispose_in, R.anim.clinic_dispose_out);
    }

    @Override
    protected void initActivity() {
        //报告页面需要清空activity
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.activity_clinic_check_report);
    }


    @Override
    protected void initView() {
        reportTitleView = (TextView) findViewById(R.id.tv_title);
        reportRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        // ClinicCheckReportCloseListener handles the back button.
        findViewById(R.id.ib_back).setOnClickListener(new ClinicCheckReportCloseListener(this));
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        String reportId = getIntent().getStringExtra("reportId");

        reportTitleView.setText(title);

        // Progress stays visible until showItems or showNetworkError hides it.
        ReportItemsLoader reportItemsLoader = new ReportItemsLoader(this, reportId);
        showProgress();
        reportPresenter = new ClinicItemsPresenter(this, getSupportLoaderManager());
        reportPresenter.loadSource(reportItemsLoader);
    }

    @Override
    public void showItems(ArrayList<me.drakeet.multitype.Item> items) {
        hideProgress();
        // The adapter and layout manager are created only when the items arrive, so the list stays
        // empty until then.
        reportAdapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        reportAdapter.register(CheckReportAdapter.ReportItem.class, new CheckReportAdapter());
        reportRecycler.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        reportRecycler.setAdapter(reportAdapter);
    }

    @Override
    public void showNetworkError() {
        hideProgress();
        // The load failed, so the progress indicator is hidden and a toast replaces the list.
        CommUtils.showToast(getApplication(), R.string.clinic_error_network);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is replaced after super.finish, so the report leaves with the
        // action-sheet exit animation and no enter animation.
        overridePendingTransition(0,R.anim.actionsheet_dialog_out);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the screen from ActivityStack so a later finishAll does not reach a destroyed
        // activity.
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void commitPaper() {
        // Stores preventCheatDischarge as true, then closes every activity that ActivityStack
        // still holds.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();

    }


}
