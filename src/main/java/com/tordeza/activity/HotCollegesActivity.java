/*
 * Shows a pull-to-refresh list of colleges, fetched through HotCollegesPresenter for the current
 * user and an integer mode taken from the launching intent, plus a header row for the user's
 * exam-history college. The presenter reports back through the HotCollegesView callbacks:
 * showHotColleges fills the adapter and sets the header, showHotCollegesError shows a toast, and
 * the reset and hide callbacks stop the refresh and load-more indicators. A pull-down fetches
 * again only while the list is still empty. Both gestures stop early with a toast when
 * getNetworkStatus returns -1.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.CollegeAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.CollegeInfo;
import com.tordeza.model.response.HotCollegesDataResModel;
import com.tordeza.presenter.HotCollegesPresenter;
import com.tordeza.view2.HotCollegesView;

import java.util.List;

/**
 * 热报大学
 */
public class HotCollegesActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener,HotCollegesView {
    private TextView examHistoryText;

    private LinearLayout examHistoryLayout;

    private SwipeRefreshLayout refreshLayout;
    private ImageButton backButton;

    //数据列表
    private ListView collegeListView;
    private CollegeAdapter adapter;

    /**
     * Read from the "mode" extra, with 0 when the extra is absent, and passed unchanged to
     * requestHotColleges on every fetch.
     */
    private int mode;

    /**
     * Set from each non-empty response; a null value hides the history row instead of filling it.
     */
    private Integer historySchoolId;
    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_hot_colleges);
        mode = getIntent().getIntExtra("mode", 0);
    }

    @Override
    protected void initView() {
        backButton = (ImageButton) findViewById(R.id.ib_back);
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.hot_college);

        examHistoryText = (TextView) findViewById(R.id.tv_exam_his);
        examHistoryLayout = (LinearLayout) findViewById(R.id.ll_exam_his);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_hot_colleges);
        collegeListView = (ListView) findViewById(R.id.lv_hot_colleges);
        adapter = new CollegeAdapter(this);
        collegeListView.setAdapter(adapter);

        bindListeners();
    }

    private void bindListeners() {
        //返回键
        backButton.setOnClickListener(this);
        //考试过的大学
        examHistoryLayout.setOnClickListener(this);
        //考试过的大学
        examHistoryLayout.setOnClickListener(this);
        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
        //加载更多的监听
        refreshLayout.setOnLoadListener(this);
        //刷新动画颜色
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //下拉刷新
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
        refreshLayout.setLoadNoFull(false);
        //大学列表项监听
        collegeListView.setOnItemClickListener(new HotCollegesItemClickListener(this));

    }

    @Override
    protected void initData() {

        // A new presenter is built on every call, including calls from onRefresh. The request is
        // sent, and the loading view shown, only when getCurrentUserId is non-empty; otherwise nothing
        // is requested.
        HotCollegesPresenter hotCollegesPresenter=new HotCollegesPresenter(this,this);
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())){
            hotCollegesPresenter.requestHotColleges(MyApplication.getInstance().getCurrentUserId(),mode);
            showLoading();
        }
    }


    @Override
    public void onClick(View view) {
        // The back button and the history row both just close the screen.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_exam_his:
                finish();
                break;
        }
    }



    @Override
    public void onLoad() {
        // With no network, both indicators are cleared so the spinner does not stay on; when the
        // network is up, this method issues no request.
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, R.string.error_network);
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
            return;
        }
    }

    @Override
    public void onRefresh() {
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, R.string.error_network);
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
            return;
        }
        // A refresh fetches again only when nothing has loaded yet; with rows present the spinner
        // is stopped at once and the existing rows stay. For example, after 20 colleges have
        // loaded, a pull-down only clears the indicator.
        if (adapter.getCount() == 0) {
            initData();
        } else {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
        }
    }

    @Override
    public void showFailure(int status, String msg) {

    }
    @Override
    public void showHotColleges(HotCollegesDataResModel hotCollegesDataResModel) {
        List<CollegeInfo> list=hotCollegesDataResModel.getData().getList();
        // A null or empty list returns before touching the adapter, so any rows already shown and
        // the history row's visibility are left as they were.
        if(list==null||list.size()==0){
            return;
        }
        adapter.setList(list);
        historySchoolId=hotCollegesDataResModel.getData().getHistorySchoolId();
        if(historySchoolId!=null){
            examHistoryLayout.setVisibility(View.VISIBLE);
            for (CollegeInfo collegeInfo:list) {
                // The loop stops at the first college whose id matches. If none matches, the row
                // is still made visible but keeps its earlier text. For example, a college "A"
                // with 12 finish times and rank 3 gives "A 12次报考  排名:3名".
                if(collegeInfo.getId()==historySchoolId){
                    examHistoryText.setText(collegeInfo.getName()+" "+collegeInfo.getFinishTimes()+"次报考" +
                            "  排名:"+hotCollegesDataResModel.getData().getHistorySchoolRank()+"名") ;
                    break;
                }

            }
        }else{
            examHistoryLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showHotCollegesError(String msg) {
        // The raw message is passed through ResponseCode.getMsg, and that lookup's result is what
        // the toast shows.
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void resetHotColleges() {
        // Stops only the pull-down refresh indicator; hideHotColleges stops the load-more
        // indicator.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideHotColleges() {
        refreshLayout.setLoading(false);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
