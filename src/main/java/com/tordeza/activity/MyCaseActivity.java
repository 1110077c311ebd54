/*
 * Paged list of the user's cases with a header showing the case total and the study count.
 * Requests go through CaseClipRequester: loadData raises pageIndex before each fetch,
 * showCaseClipDetail fills the header and appends the page, and a failure or an empty page lowers
 * pageIndex again. A refresh flag on the application, set in initActivity, makes onResume reset to
 * page 0, clear the list and reload, so the first load happens there. Without a user id, the list
 * and counts are reset, the login screen opens and this one closes.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.MyCaseAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.entry.CaseDataFromCaseClip;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.tordeza.presenter.CaseClipRequester;
import com.tordeza.view2.CaseClipDetailView;

import java.util.List;

/**
 * <h1>我的案例列表</h1><br>
 */
public class MyCaseActivity extends BaseRefreshListActivity implements CaseClipDetailView {

    private TextView caseCountView;
    private TextView studyCountView;
    private CaseClipRequester casePresenter;
    private MyCaseAdapter caseAdapter;

    @Override
    protected void initActivity() {
        casePresenter = new CaseClipRequester(this, this);
        // Set true so the first onResume loads data; onResume reads and clears it.
        MyApplication.getInstance().setNeedRefreshCase(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading so each set of the flag causes one reload.
        if (MyApplication.getInstance().isNeedRefreshCase()) {
            MyApplication.getInstance().setNeedRefreshCase(false);
            // Reset to 0 because loadData pre-increments, so the first request asks for page 1.
            pageIndex = 0;
            caseAdapter.removeAll();
            loadData();
        }
    }

    @Override
    protected void initView() {
        // Header is added to the list, so onItemClick reads the item from the row's tag rather
        // than by position.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_my_case_head, null);
        caseCountView = (TextView) view.findViewById(R.id.tv_my_case_total);
        studyCountView = (TextView) view.findViewById(R.id.tv_study_total);
        getListView().addHeaderView(view);
        view.findViewById(R.id.tv_go_to_case_lib).setOnClickListener(new MyCaseClickListener(this));
        findViewById(R.id.layout_title).setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        ((ImageButton) findViewById(R.id.ib_back)).setImageResource(R.mipmap.ic_back);
        ((TextView) findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(this, R.color.white));
        findViewById(R.id.divider).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.my_case));

        caseAdapter = new MyCaseAdapter(this);
        setAdapter(caseAdapter);
    }

    /**
     * Null resets both counts, clears the list and sets pageIndex to 0; otherwise the page is
     * appended to what is shown.
     */
    public void showCases(List<CaseInfoFromCaseClip> result) {
        if (result == null) {
            caseCountView.setText("0");
            studyCountView.setText("0");
            caseAdapter.removeAll();
            pageIndex = 0;
        } else {
            caseAdapter.addList(result);
        }
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            showLoading();
            // Ten items per page; from pageIndex 0 this requests page 1, and the next load
            // requests page 2.
            casePresenter.fetchCaseClip(++pageIndex, 10, MyApplication.getInstance().getCurrentUserId());
        } else if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            showCases(null);
            caseCountView.setText("0");
            studyCountView.setText("0");
            ActivityUtils.openActivity(this, LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A view with no tag under this key yields null and the click is ignored; isFastClick also
        // drops rapid repeat taps.
        CaseInfoFromCaseClip item = (CaseInfoFromCaseClip) view.getTag(R.layout.item_my_case);
        if (item != null && !CommUtils.isFastClick()) {

            CaseDetailActivity.launchWithTransition((Activity) view.getContext(),
                    item.getCase_id(), item.getCase_icon(), view.findViewById(R.id.iv_avatar));
        }
    }

    @Override
    public void showCaseClipDetail(CaseDataFromCaseClip data) {
        // totalCount is kept from the response, and both header numbers are formatted through
        // R.string.blank.
        totalCount = data.getTotal();
        caseCountView.setText(getString(R.string.blank, totalCount));
        studyCountView.setText(getString(R.string.blank, data.getStudy_count()));
        // A total of 0 shows the empty state; a nonzero total with an empty page means the end was
        // passed, so pageIndex is lowered to retry the same page. Example: total 15, pages 1 and 2
        // hold 10 and 5, page 3 comes back empty and pageIndex returns to 2.
        if (data.getTotal() == 0) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
            if (data.getList().size() > 0) {
                showCases(data.getList());
            } else {
                pageIndex--;
                CommUtils.showToast(this, R.string.no_data_toast);
            }
        }
    }

    @Override
    public void showCaseClipTip(String errorCode) {
        CommUtils.showToast(this, ResponseCode.getMsg(errorCode));
    }

    @Override
    public void finishRefresh() {
        stopRefreshing();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int errno, String msg) {
        // Undoes loadData's pre-increment so the next load asks for the same page again.
        pageIndex--;
    }
}
