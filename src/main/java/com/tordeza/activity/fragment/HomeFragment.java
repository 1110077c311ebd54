/*
 * Home screen with an auto-advancing banner of five fixed images above a list of recommended cases
 * fetched as store case pages. onCreateView builds the views, schedules the banner task and
 * requests the first page. Replies reach onSuccess, which appends a non-empty page to the adapter,
 * or onFailure, which stops the spinner and the loader. The banner task is a Runnable posted on a
 * Handler five seconds out; it is removed when the fragment is hidden or destroyed and posted
 * again when it is shown. Tapping a recommended case opens CaseDetailActivity with that case's id.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.a.BannerAdapter;
import com.tordeza.a.RecommendAdapter;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.activity.MainActivity;
import com.tordeza.net.response.CaseStoreResModel;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.base.view.refresh.SwipeRefreshLayout.OnLoadListener;
import com.tordeza.base.view.refresh.SwipeRefreshLayout.OnRefreshListener;
import com.tordeza.base.view.refresh.SwipeRefreshLayout.Mode;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.tools.ResponseListener;
import com.tordeza.base.view.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener, ResponseListener,
        OnRefreshListener, OnLoadListener {

    private CircleIndicator bannerIndicator;
    ViewPager bannerPager;
    private SwipeRefreshLayout recommendRefresh;

    BannerAdapter bannerAdapter;
    private RecommendAdapter recommendAdapter;
    int currentBanner;

    private boolean viewCreated;
    private ApiRequest caseLoader;
    /**
     * Page sent with each recommend request; onRefresh puts it back to 1.
     */
    private int recommendPage = 1;

    /**
     * The Handler is bound to the looper of the thread constructing the fragment, and
     * autoScrollTask is posted on it.
     */
    Handler handler = new Handler();
    Runnable autoScrollTask = new AutoScrollTask(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        loadData();

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(rootView);
        bindBannerListener();

        // The first recommend page is requested as soon as the views exist, before onResume.
        loadRecommendCases();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On a re-attach, an adapter kept from an earlier view gets this fragment as its click
        // listener again. On the first attach it is still null, and initViews sets the listener.
        if(recommendAdapter != null){
            recommendAdapter.setClickListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(recommendAdapter != null)
            recommendAdapter.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // super keeps visible and the onShown/onHidden hooks in step. After that, the banner task
        // is removed while hidden and posted again 5 s after being shown.
        super.onHiddenChanged(hidden);
        if (hidden) {
            handler.removeCallbacks(autoScrollTask);
        } else {
            handler.postDelayed(autoScrollTask, 5000);
        }
    }

    @Override
    protected void loadData() {
        if (viewCreated && !visible) {
        }
    }

    private void initViews(View rootView) {
        RecyclerView recommendList = (RecyclerView) rootView.findViewById(R.id.rl_recommend_case);
        recommendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        bannerPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        bannerIndicator = (CircleIndicator) rootView.findViewById(R.id.indicator);
        recommendRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_rec_case);

        recommendAdapter = new RecommendAdapter(getContext());
        // Item clicks come back to onClick, which reads the case from the clicked view's tag.
        recommendAdapter.setClickListener(this);
        recommendList.setAdapter(recommendAdapter);

        List<ImageView> images = new ArrayList<>();
        images.add(createBannerImage(R.mipmap.banner_01));
        images.add(createBannerImage(R.mipmap.banner_02));
        images.add(createBannerImage(R.mipmap.banner_03));
        images.add(createBannerImage(R.mipmap.banner_04));
        images.add(createBannerImage(R.mipmap.banner_05));

        // The five banner images are shown in the order they were added.
        bannerAdapter = new BannerAdapter(images);
        bannerPager.setAdapter(bannerAdapter);
        bannerIndicator.setViewPager(bannerPager);

        recommendRefresh.setOnRefreshListener(this);
        recommendRefresh.setOnLoadListener(this);
        recommendRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        recommendRefresh.setMode(Mode.PULL_FROM_START);
        recommendRefresh.setLoadNoFull(false);

        //start auto scroll banner
        handler.postDelayed(autoScrollTask, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the task stops the banner from advancing after destroy. Pending loader requests
        // are then cancelled.
        handler.removeCallbacks(autoScrollTask);
        if(bannerAdapter != null){
            bannerAdapter.release();
        }
        caseLoader.cancelRequests();
    }

    private ImageView createBannerImage(int resource) {
        ImageView image = new ImageView(getContext());
        // The image is set as a background, so it is stretched to the view's bounds rather than
        // following a scale type.
        image.setBackgroundResource(resource);
        return image;
    }

    private void bindBannerListener() {
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
    }

    private void loadRecommendCases() {

        // The loader is made on the first request and reused for load-more and refresh.
        if (caseLoader == null) {
            caseLoader = new ApiRequest(getContext(), this);
        }
        ((MainActivity) getActivity()).showLoading();
        caseLoader.requestStoreCases(recommendPage, 10);
    }

    @Override
    public void onSuccess(int requestType, JSONObject response) {
        // Unlike onFailure, this checks only that the activity exists, not whether it is
        // finishing.
        if(getActivity() != null) {
            recommendRefresh.setRefreshing(false);
            recommendRefresh.setLoading(false);
            ((MainActivity) getActivity()).hideLoading();
            String code = ApiRequest.getResultCode(response);
            switch (requestType) {
                case 10:
                    if (code.equals("0000")) {
                        CaseStoreResModel data = JsonUtils.fromJson(response.toString(), CaseStoreResModel.class);
                        if (data != null && data.getData() != null) {
                            // An empty page only shows the last-page toast; nothing else changes.
                            if(data.getData().getList().size() > 0) {
                                recommendAdapter.addCases(data.getData().getList());
                            } else {
                                CommonUtils.showToast(getContext(), R.string.arrive_last_page);
                            }
                        }

                    } else {
                        CommonUtils.showToast(getContext(), ResponseCode.getMsg(code));
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(int requestType, JSONObject response) {
        if(getActivity() != null && !getActivity().isFinishing()) {
            recommendRefresh.setRefreshing(false);
            recommendRefresh.setLoading(false);
            ((MainActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.rl_case_store:
                //show case detail
                CaseInfoFromCaseStore item = (CaseInfoFromCaseStore) view.getTag(R.layout.item_case_store);
                Intent intent = new Intent(getContext(), CaseDetailActivity.class);
                intent.putExtra("caseId", item.getCase_id());
                // Goes through BaseFragment's startActivity, so the slide transition plays.
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoad() {
        if(CommonUtils.getNetworkType(getContext()) == -1){
            CommonUtils.showToast(getContext(), R.string.error_network);
            recommendRefresh.setRefreshing(false);
            recommendRefresh.setLoading(false);
        } else {
            // Load-more repeats loadRecommendCases with the current recommendPage.
            loadRecommendCases();
        }
    }

    @Override
    public void onRefresh() {
        if(CommonUtils.getNetworkType(getContext()) == -1){
            CommonUtils.showToast(getContext(), R.string.error_network);
            recommendRefresh.setRefreshing(false);
            recommendRefresh.setLoading(false);
        } else if(recommendAdapter.getCaseCount() == 0){
            recommendPage = 1;
            loadRecommendCases();
        } else {
            recommendRefresh.setRefreshing(false);
            recommendRefresh.setLoading(false);
        }
    }
}
