/*
 * Shows an organization's cases filtered by speciality, with a slide-in panel for picking the
 * speciality. initView wires both RecyclerViews, the refresh and load listeners and the click
 * targets; initData then asks the presenter for specialities. When the list arrives in
 * showOrgSpeciality, an "all" entry is prepended and selected at once, which clears the case list,
 * sets pageIndex to 1 and requests page 1. Each page then reaches showOrgCaseDetail and is
 * appended. specialityId and pageIndex are shared state between the selection and the paging
 * callbacks.
 */
package com.tordeza.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCodeShow;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.response.OrganizationCaseListModel;
import com.tordeza.model.response.OrganizationSpecialityModel;
import com.tordeza.model.response.OrganizationSpecialityModel.SpecialityModel;
import com.tordeza.presenter.OrganizationDataPresenter;
import com.tordeza.provider.CaseListAdapter2;
import com.tordeza.provider.CaseListAdapter2.CaseListItem;
import com.tordeza.provider.CategoryIconAdapter;
import com.tordeza.provider.SpecialityAdapter;
import com.tordeza.provider.SpecialityAdapter.SpecialityItem;
import com.tordeza.view2.OrgSpecialityView;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

public class OrganizationCaseActivity extends BaseActivity implements View.OnClickListener, OrgSpecialityView {
    OrganizationDataPresenter presenter;
    RelativeLayout rootLayout;
    RelativeLayout departmentPanel;
    View overlayView;
    BaseMultiTypeAdapter caseAdapter;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout emptyLayout;
    private BaseMultiTypeAdapter departmentAdapter;
    int pageIndex;
    int totalCount;
    /**
     * Starts empty, which equals the "all" entry's id, so selectSpeciality relies on its isEmpty
     * check to still run the first load.
     */
    String specialityId = "";
    private TextView currentDepartmentText;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_organization_case);
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.rl_layout);
        // mutate() gives this view its own drawable state, so setting alpha 0 does not also change
        // other views that share the same background resource.
        rootLayout.getBackground().mutate().setAlpha(0);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        RecyclerView caseList = findViewById(R.id.rv_case);
        RecyclerView departmentList = findViewById(R.id.rv_department);
        departmentPanel = findViewById(R.id.rl_department);
        currentDepartmentText=findViewById(R.id.tv_current_department);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.zone_organization);
        emptyLayout = findViewById(R.id.rl_empty);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_check_department).setOnClickListener(this);
        overlayView = findViewById(R.id.view_bg);
        overlayView.setOnClickListener(this);

        departmentList.setLayoutManager(new LinearLayoutManager(this));
        caseList.setLayoutManager(new LinearLayoutManager(this));


        //初始化科室列表
        departmentAdapter = new BaseMultiTypeAdapter(new ArrayList());
        // Each item type must be registered before the adapter is attached; items of an
        // unregistered class would have no view provider.
        departmentAdapter.register(SpecialityItem.class, new SpecialityAdapter(new 
            SpecialitySelectListener
(this)));
        departmentList.setAdapter(departmentAdapter);


        // The case list mixes two row types: a CategoryIcon header that only page 1 adds, and one
        // CaseListItem per case.
        caseAdapter = new BaseMultiTypeAdapter(new ArrayList());
        caseAdapter.register(CaseListItem.class, new CaseListAdapter2());
        caseAdapter.register(CategoryIconAdapter.CategoryIcon.class, new CategoryIconAdapter());
        caseList.setAdapter(caseAdapter);

        //下拉刷新最新数据
        refreshLayout.setOnRefreshListener(new 
            CaseRefreshListener
(this));

        //上拉加载更多数据
        refreshLayout.setOnLoadListener(new 
            CaseLoadListener
(this));

        caseList.addOnScrollListener(new 
            CaseScrollListener
(this));
    }


    @Override
    protected void initData() {
        presenter = new OrganizationDataPresenter(this, this);
        // Starts the chain: specialities, then auto-selection of "all", then the first case page.
        // If the speciality list comes back empty, no cases are ever requested.
        presenter.loadSpecialities();

    }

    
/**
     * 用户选择科室，触发加载更新
     *
     * @param speciality
     */
    void selectSpeciality(SpecialityModel speciality) {
       // 根据选择科室重新获取病例，避免重复加载
        if (!specialityId.equals(speciality.getSpeciality_id()) || TextUtils.isEmpty(speciality.getSpeciality_id())) {
            // Old rows are cleared before page 1 is fetched, so rows from the previous speciality
            // never mix with the new ones.
            caseAdapter.removeAll();
            caseAdapter.notifyDataSetChanged();
            specialityId = speciality.getSpeciality_id();
            pageIndex = 1;

            currentDepartmentText.setText(speciality.getSpeciality_name());
            presenter.loadCaseList(speciality.getSpeciality_id(),pageIndex);
            hideDepartmentPanel();
        }
    }

    @Override
    public void showOrgSpeciality(OrganizationSpecialityModel specialityList) {
        List<SpecialityModel> data = specialityList.getData();
        List departmentList = new ArrayList<>();
        int length = data.size();
        if (length != 0) {
            // Synthetic entry with an empty id, meaning no speciality filter. It is built only
            // when the server list is non-empty.
            SpecialityModel allDepartment = new SpecialityModel();
            allDepartment.setSpeciality_name(getString(R.string.all_speciality));
            allDepartment.setSpeciality_id("");
            departmentList.add(new SpecialityItem(allDepartment));
            for (int i = 0; i < length; i++) {
                SpecialityModel item = data.get(i);
                departmentList.add(new SpecialityItem(item));
            }
            departmentAdapter.addItems(departmentList);
            departmentAdapter.notifyDataSetChanged();
            // Selecting it here triggers the first case load and closes the panel.
            selectSpeciality(allDepartment);
        }

    }

    
/**
     * 获取数据加载到页面上
     *
     * @param organizationCaseDetail
     */
    @Override
    public void showOrgCaseDetail(OrganizationCaseListModel.DataModel organizationCaseDetail) {
        // Both indicators are stopped before any other check, so a null case list still ends a
        // pending refresh or load.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        //获取总数，判断是否还能够继续加载更多
        totalCount = organizationCaseDetail.getTotal();
        List<CaseListInfoModel> caseList = organizationCaseDetail.getCase_list();
        if (caseList != null) {
            int itemLength = caseList.size();
            List caseListData = new ArrayList<>();
            // Only the first page gets the header row. Later pages are appended without a header.
            if(pageIndex == 1){
                caseListData.add(new CategoryIconAdapter.CategoryIcon(4));//分类标签
            }

            // Any page that comes back with zero items makes the empty layout visible, whatever
            // its page number.
            if (itemLength == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {

                emptyLayout.setVisibility(View.GONE);
                for (int i = 0; i < itemLength; i++) {
                    CaseListInfoModel item = caseList.get(i);
                    // The flag is true only for the final item of this page. Example: with 3
                    // items, only index 2 gets true.
                    caseListData.add(new CaseListItem(item, (i == itemLength - 1)));
                }
            }
            caseAdapter.addItems(caseListData);
            caseAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showFailure(int reason, String msg) {
        // The toast is shown for every failure. Only reason 222 also stops the refresh and load
        // indicators.
        CommUtils.showToast(getApplicationContext(), ResponseCodeShow.getMsg(msg));
        if(reason==222) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_close:
                hideDepartmentPanel();
                break;
            case R.id.view_bg:
            case R.id.btn_check_department:
                // Alpha is exactly 1 only after a show animation has finished. A tap during either
                // animation therefore calls showDepartmentPanel.
                if (departmentPanel.getAlpha() == 1) {
                    hideDepartmentPanel();
                } else {
                    showDepartmentPanel();
                }
        }
    }

    
/**
     * 隐藏科室列表
     */
    private void hideDepartmentPanel() {
        // The panel slides down by a distance equal to its own width while it and the overlay fade
        // out together over 300 ms.
        ViewAnimator.animate(departmentPanel)
                .translationY(0, (float) (departmentPanel.getWidth()))
                .alpha(1, 0)
                .onStop(new 
                    AnimationStopListener
(this))
                .andAnimate(overlayView)
                .alpha(1, 0)
                .duration(300)
                .start();
    }

    
/**
     * 显示科室列表
     */
    private void showDepartmentPanel() {
        // The reverse of hide: the panel slides up from a width-sized offset to 0 while it and the
        // overlay fade in.
        ViewAnimator.animate(departmentPanel)
                .translationY((float) (departmentPanel.getWidth()), 0)
                .alpha(0, 1)
                .onStart(new 
                    AnimationStartListener
(this))
                .andAnimate(overlayView)
                .alpha(0, 1)
                .duration(300)
                .start();
    }


    
}
