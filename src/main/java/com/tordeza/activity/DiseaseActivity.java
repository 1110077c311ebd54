/*
 * Shows a paged list of cases for one disease, with a header that links to the disease's general
 * information and its treatment guide. start passes the id and name as extras, initActivity reads
 * them, initView adds the header, and initData sets the title, creates the presenter and adapter
 * and calls loadData. Paging uses pageIndex and totalCount from BaseRefreshListActivity. loadData
 * increments pageIndex before requesting 10 cases, showCaseStore appends the page, and showFailure
 * steps pageIndex back so the same page is asked for again. Tapping a case opens
 * CaseDetailActivity with its image as a shared transition element.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.adapter.CaseListAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.model.response.CaseStoreResModel;
import com.tordeza.presenter.CaseStorePresenter;
import com.tordeza.view2.CaseStoreView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiseaseActivity extends BaseRefreshListActivity implements View.OnClickListener, CaseStoreView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once from the "id" and "name" extras. diseaseId is sent with every page request and
     * both header links, and both fields stay null if the extras are missing.
     */
    private String diseaseId;
    private String diseaseName;

    private CaseStorePresenter presenter;
    private CaseListAdapter caseAdapter;

    public static void start(Context context, String diseaseId, String diseaseName){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, diseaseId, diseaseName}, null, changeQuickRedirect, true, 2999)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, diseaseId, diseaseName}, null, changeQuickRedirect, true, 2999);
            return;
        }
        Intent intent = new Intent(context, DiseaseActivity.class);
        intent.putExtra("id", diseaseId);
        intent.putExtra("name", diseaseName);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3000)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3000);
            return;
        }
        // These values are used later by initData and by the header click handlers.
        diseaseId = getIntent().getStringExtra("id");
        diseaseName = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3001)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3001);
            return;
        }
        View topView = LayoutInflater.from(this).inflate(R.layout.layout_disease_head, null);
        topView.findViewById(R.id.tv_disease_general_situation).setOnClickListener(this);
        topView.findViewById(R.id.tv_treat_guide).setOnClickListener(this);
        // The header takes list position 0, which shifts every case row by one. onItemClick
        // therefore reads the row's tag rather than using position.
        getListView().addHeaderView(topView);
        // A divider height of 0 removes the lines between rows.
        getListView().setDividerHeight(0);
    }

    @Override
    protected void initData(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3002)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3002);
            return;
        }
        setTitle(diseaseName);

        presenter = new CaseStorePresenter(this, this);
        caseAdapter = new CaseListAdapter(this);
        setAdapter(caseAdapter);

        // The first load goes through the same loadData path as later pages. showPageError and
        // showFailure treat pageIndex 1 as the first page.
        loadData();
    }

    @Override
    protected void loadData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3003)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3003);
            return;
        }
        // Loading is shown before each page request and hidden again in hideProgress.
        showLoading();
        // Loads the next page, 10 cases per page
        presenter.loadCaseStore(++pageIndex, 10, diseaseId);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3004)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3004);
            return;
        }
        // Each case row carries its CaseInfoFromCaseStore under the R.layout.item_case_list key.
        // Rows without it return early.
        Object object = view.getTag(R.layout.item_case_list);
        if (object == null) {
            return;
        }
        // Returns without opening anything when CommUtils.isFastClick reports a repeated tap.
        if (CommUtils.isFastClick()) {
            return;
        }

        CaseInfoFromCaseStore caseInfo = (CaseInfoFromCaseStore) object;
        // The row's iv_image view is passed as the shared element, and the row's context is cast
        // to Activity for the transition.
        CaseDetailActivity.launchWithTransition((Activity) view.getContext(), caseInfo.getCase_id(), caseInfo.getCase_icon(), view.findViewById(R.id.iv_image));

    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3005)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3005);
            return;
        }
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_disease_general_situation:
                // Opens the disease detail screen of type TYPE_DISEASE for diseaseId.
                DiseaseDetailActivity.launch(this, RouterUtils.RouterConstants.TYPE_DISEASE, diseaseId, 1, -1);
                break;
            case R.id.tv_treat_guide:
                TreatGuideActivity.start(this, diseaseId);
                break;
        }
    }


    @Override
    public void showCaseStore(CaseStoreResModel model) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3006)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3006);
            return;
        }
        // totalCount is refreshed from every page response, and model.getData() must be non-null.
        // A total of 0 shows the empty view and leaves the adapter untouched; otherwise the page's
        // cases are appended and the list redraws.
        totalCount = model.getData().getTotal();
        if (totalCount == 0) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
            caseAdapter.addList(model.getData().getList());
            caseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPageError() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3007)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3007);
            return;
        }
        // On the first page the empty view is shown; on later pages the cases already loaded stay
        // visible. Unlike showFailure, pageIndex is left unchanged here.
        if (1 == pageIndex) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
    }

    @Override
    public void finishRefresh() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3008)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3008);
            return;
        }
        // Ends the list's refresh indicator when the presenter reports that a request is done.
        stopRefreshing();
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3009)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3009);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 3010)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 3010);
            return;
        }
        // Example: a failure while loading page 3 keeps the list visible and moves pageIndex from
        // 3 back to 2, so the next loadData asks for page 3 again. A failure on page 1 shows the
        // empty view and resets pageIndex to 0.
        if (1 == pageIndex) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
        // The failed page was not loaded, so the next load asks for it again.
        pageIndex--;
    }
}
