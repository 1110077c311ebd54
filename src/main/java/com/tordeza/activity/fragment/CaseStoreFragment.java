/*
 * Shows the case store home list in a RecyclerView through CaseHomeAdapter, filled from the
 * results of SpecialtyListPresenter. initData shows the host activity's loading state, starts the
 * specialty load and sets up the adapter. Results arrive through showFilters, showCaseList and
 * appendCases. Each one stores its piece and calls refreshContent, which rebuilds the list only
 * once both the specialty header and the case list are present. showFilters also starts a
 * background thread that rewrites the stored disease table. Each method first checks the static
 * patchRedirect; when it is set and PatchProxy reports support for that method's id, the call is
 * forwarded there and the body is skipped.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.activity.HotRecommendActivity;
import com.tordeza.activity.LimitTimeFreeActivity;
import com.tordeza.adapter.CaseHomeAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.db.TordeZaDbHelper;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.callback.LoadingView;
import com.tordeza.data.dao.CaseDiseaseDao;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.model.response.CaseSpecialListResModel;
import com.tordeza.presenter.SpecialtyListPresenter;
import com.tordeza.view2.CaseListView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CaseStoreFragment extends BaseFragment implements CaseHomeAdapter.ClickCallback, CaseListView2 {

    SpecialtyListPresenter presenter;
    private LoadingView fragmentCallback;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private CaseHomeAdapter caseStoreAdapter;
    /**
     * Null until showCaseList runs; refreshContent builds nothing while this or specialtyHeader is
     * still null.
     */
    private List<CaseInfoFromCaseStore> caseInfos;
    /**
     * Not part of refreshContent's readiness check, so it may still be null when the list is first
     * built and is passed on as it is.
     */
    private List<CaseSpecialListResModel.DataBean.ListBean> specialList;
    /**
     * Built in showFilters from the specialty list, and added as the second row on every rebuild.
     */
    private CaseHomeAdapter.CategoryModel specialtyHeader;
    /**
     * Static and shared by all instances; while null, every method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent, savedInstanceState}, this, patchRedirect, false, 3128)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, parent, savedInstanceState}, this, patchRedirect, false, 3128);
        } else {
            // attachToRoot is false, so parent only supplies layout params and the fragment base
            // class attaches the view.
            return inflater.inflate(R.layout.fragment_case, parent, false);
        }
    }

    @Override
    protected void initView(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3129)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3129);
        } else {
            refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
            // Pull-to-refresh stays off until the first hideLoading switches it to
            // PULL_FROM_START.
            refreshLayout.setMode(SwipeRefreshLayout.Mode.DISABLED);
            refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        }
    }

    @Override
    protected void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3130)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3130);
        } else {
            // fragmentCallback is set in onAttach and cleared in onDetach, hence the null check.
            if (fragmentCallback != null) {
                fragmentCallback.showLoading();
            }
            presenter = new SpecialtyListPresenter(getContext(), this);
            presenter.loadSpecialtyList();
            recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getContext()));
            caseStoreAdapter = new CaseHomeAdapter(getContext());
            recyclerView.setAdapter(caseStoreAdapter);
            caseStoreAdapter.setClickCallback(this);
            refreshLayout.setOnRefreshListener(new CaseStoreRefreshListener(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 3131)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, patchRedirect, false, 3131);
        } else {
            super.onAttach(context);
            // The host context must implement LoadingView; any other context makes the cast fail,
            // and this is rethrown as a RuntimeException, so attachment fails fast.
            try {
                fragmentCallback = (LoadingView) context;
            } catch (Exception e) {
                throw new RuntimeException("Activity must implements IFragmentCallback");
            }
        }
    }

    @Override
    public void onDetach() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3132)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3132);
        } else {
            super.onDetach();
            // Cleared so that later hideLoading or showEmpty calls after detach skip the activity,
            // since both check for null.
            fragmentCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3133)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3133);
        } else {
            super.onDestroy();
            // The adapter is null if the fragment is destroyed before initData ran.
            if (null != caseStoreAdapter) {
                caseStoreAdapter.clearClickCallback();
                caseStoreAdapter.releaseResources();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{hidden}, this, patchRedirect, false, 3134)) {
            PatchProxy.accessDispatchVoid(new Object[]{hidden}, this, patchRedirect, false, 3134);
        } else {
            super.onHiddenChanged(hidden);
            // The adapter's auto scrolling runs only while the fragment is shown, and is paused
            // whenever it is hidden.
            if (hidden) {
                caseStoreAdapter.stopAutoScroll();
            } else {
                caseStoreAdapter.startAutoScroll();
            }
        }
    }

    @Override
    public void onBannerClick(int type) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{type}, this, patchRedirect, false, 3135)) {
            PatchProxy.accessDispatchVoid(new Object[]{type}, this, patchRedirect, false, 3135);
        } else {
            // These values match the numbers refreshContent passes to BannerModel (1) and
            // HotRecommendModel (5); any other type, such as 0, does nothing.
            if (1 == type) {
                ActivityUtils.openActivity(getActivity(), LimitTimeFreeActivity.class);
            } else if (5 == type) {
                HotRecommendActivity.start(this);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3136)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3136);
        } else {
            if (null != fragmentCallback) {
                fragmentCallback.hideLoading();
            }
            // Ends the spinner and turns pull-to-refresh on; a later refreshContent switches it
            // back to DISABLED.
            refreshLayout.setRefreshing(false);
            refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
        }
    }

    /**
     * Called from all three result callbacks, so it is synchronized on the fragment. It starts
     * with removeAll and adds rows in a fixed order: special cases, specialty header, spacer, hot
     * recommend, banner, spacer, latest cases. Repeated calls therefore replace the rows rather
     * than duplicate them. Example: if showCaseList arrives first, the header is still null and
     * nothing happens; the later showFilters then completes the full build.
     */
    private synchronized void refreshContent() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3137)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3137);
        } else if (specialtyHeader != null && caseInfos != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setMode(SwipeRefreshLayout.Mode.DISABLED);
            caseStoreAdapter.removeAll();
            CaseHomeAdapter.SpecialCaseModel specialCaseModel = new CaseHomeAdapter.SpecialCaseModel(specialList);
            caseStoreAdapter.add(specialCaseModel);
            caseStoreAdapter.add(specialtyHeader);

            caseStoreAdapter.add(new CaseHomeAdapter.BaseItemModel(0));
            caseStoreAdapter.add(new CaseHomeAdapter.HotRecommendModel(5));
            caseStoreAdapter.add(new CaseHomeAdapter.BannerModel(1));
            caseStoreAdapter.add(new CaseHomeAdapter.BaseItemModel(0));

            CaseHomeAdapter.LatestItemsModel latestItemsModel = new CaseHomeAdapter.LatestItemsModel(caseInfos);
            caseStoreAdapter.add(latestItemsModel);
            // The whole row list was replaced, so a full notify is used rather than ranged
            // updates.
            caseStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3138)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3138);
        } else {
            if (null != fragmentCallback) {
                fragmentCallback.hideLoading();
            }
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setRefreshMode(SwipeRefreshLayout.Mode mode) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{mode}, this, patchRedirect, false, 3139)) {
            PatchProxy.accessDispatchVoid(new Object[]{mode}, this, patchRedirect, false, 3139);
        } else {
            // Lets the presenter set the pull-to-refresh mode directly.
            refreshLayout.setMode(mode);
        }
    }

    @Override
    public void showFilters(List<CaseSpecialtyModel> specialties, ArrayList<CaseDiseaseModel> diseaseList) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{specialties, diseaseList}, this, patchRedirect, false, 3140)) {
            PatchProxy.accessDispatchVoid(new Object[]{specialties, diseaseList}, this, patchRedirect, false, 3140);
        } else {
            // The header is set before refreshContent so that this call can complete the build if
            // the case list is already in.
            this.specialtyHeader = new CaseHomeAdapter.CategoryModel(specialties);
            refreshContent();
            //save disease
            CaseInsertThread thread = new CaseInsertThread(diseaseList);
            // Each showFilters call starts a new thread, so the disease rewrite stays off the
            // calling thread.
            thread.start();
        }
    }

    @Override
    public void showCaseList(List<CaseInfoFromCaseStore> caseInfos) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{caseInfos}, this, patchRedirect, false, 3141)) {
            PatchProxy.accessDispatchVoid(new Object[]{caseInfos}, this, patchRedirect, false, 3141);
        } else {
            this.caseInfos = caseInfos;
            refreshContent();
        }
    }

    @Override
    public void appendCases(List<CaseSpecialListResModel.DataBean.ListBean> specialList) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{specialList}, this, patchRedirect, false, 3142)) {
            PatchProxy.accessDispatchVoid(new Object[]{specialList}, this, patchRedirect, false, 3142);
        } else {
            this.specialList = specialList;
            refreshContent();
        }
    }

    /**
     * Static nested class, so the thread holds only its disease list and no reference to the
     * fragment.
     */
    static class CaseInsertThread extends Thread {

        private ArrayList<CaseDiseaseModel> diseases;
        public static ChangeQuickRedirect patchRedirect;

        public CaseInsertThread(ArrayList<CaseDiseaseModel> diseases) {
            this.diseases = diseases;
        }

        @Override
        public void run() {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3127)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3127);
            } else {
                super.run();
                // Uses the application context, so the work does not depend on the fragment's
                // context while the thread runs.
                TordeZaDbHelper helper = TordeZaDbHelper.getInstance(MyApplication.getAppContext());
                if (helper != null) {
                    // The table is dropped before any check on the list; a null or empty list
                    // leaves nothing written afterwards.
                    helper.dropTable(CaseDiseaseModel.class);
                    CaseDiseaseDao diseaseDao = new CaseDiseaseDao(MyApplication.getAppContext());
                    if (null != diseases && !diseases.isEmpty()) {
                        try {
                            if (false) {
                                throw (SQLException) null;
                            }
                            // Writes the whole list in one call; an SQLException is only printed,
                            // and the thread then ends quietly.
                            diseaseDao.createOrUpdate(diseases);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
