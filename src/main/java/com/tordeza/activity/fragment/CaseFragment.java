/*
 * Shows two paged lists on one screen: the signed-in user's cases and the case store, switched by
 * a radio group whose checked id is mirrored in checkedTab. Loads start from initData on each
 * resume and from the pull-to-refresh and load-more callbacks, each of which picks a list by
 * checkedTab. Requests go through one lazily made ApiRequest, and replies come back to onSuccess
 * or onFailure, which stop the refresh spinners and adjust the page counters. Store loads use
 * either a plain first-page request or a search that carries searchKeyword, freeFilter and
 * subjectId, which the search bar and the two popups set. A logout receiver is registered on the
 * first resume and unregistered on destroy.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.a.ClassifyAdapter;
import com.tordeza.a.CaseStoreAdapter;
import com.tordeza.adapter.MyCaseAdapter;
import com.tordeza.activity.MainActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.c.ResponseCallback;
import com.tordeza.net.response.CaseClipResModel;
import com.tordeza.net.response.CaseStoreResModel;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.model.entry.CaseStatisticFromCaseStore;
import com.tordeza.receiver.LogoutReceiver;
import com.tordeza.base.view.refresh.SwipeRefreshLayout.OnLoadListener;
import com.tordeza.base.view.refresh.SwipeRefreshLayout.OnRefreshListener;
import com.tordeza.base.view.refresh.SwipeRefreshLayout.Mode;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.tools.ResponseListener;

import java.util.List;

import org.json.JSONObject;

/**
 * Two tabs, "my cases" and the case store, sharing one ApiRequest. Replies arrive in
 * onSuccess, where type 10 is parsed as store data and 11 as my-case data.
 */
public class CaseFragment extends BaseFragment implements View.OnClickListener,
        ResponseCallback, OnRefreshListener, OnLoadListener,ResponseListener {

    private RadioGroup tabGroup;
    private ListView myCaseList;
    ImageButton searchButton;
    TextView subjectChooseText;
    LinearLayout myCaseLayout;
    LinearLayout caseStoreLayout;
    private ListView caseStoreList;
    SwipeRefreshLayout caseStoreRefresh;
    SwipeRefreshLayout myCaseRefresh;
    TextView totalCountText;
    private LinearLayout emptyLayout;


    private EditText searchInput;

    CaseStoreAdapter caseStoreAdapter;
    private RelativeLayout tabLayout;
    private RelativeLayout searchLayout;
    private ImageButton clearSearchButton;
    private Button cancelSearchButton;
    private View rootView;
    private Button addCaseButton;
    /**
     * Half-screen dropdown listing the classify statistics; its adapter is filled from each
     * successful store reply in onSuccess.
     */
    PopupWindow classifyPopup;
    /**
     * Holds the all, free and not-free buttons, whose clicks set freeFilter and search the store
     * again.
     */
    private PopupWindow freePopup;
    private ListView classifyList;
    private ClassifyAdapter classifyAdapter;
    /**
     * Per-classify counts from the last store reply, with a total entry inserted at index 0. In
     * onRefresh a non-empty list makes the store tab refresh by search instead of by plain reload.
     */
    private List<CaseStatisticFromCaseStore> statistics;
    MyCaseAdapter myCaseAdapter;
    /**
     * Keyword sent with every store search; cancelling search sets it back to null.
     */
    String searchKeyword;
    /**
     * Subject sent with every store search; it starts at 0 and is not assigned anywhere in this
     * class.
     */
    int subjectId;
    private RadioButton myCaseRadio;
    private RadioButton caseStoreRadio;

    /**
     * Page counters hold the next page to request: raised right after a request is sent, lowered
     * again when that page comes back empty or fails.
     */
    int storePage = 1;
    int myCasePage = 1;
    private int freeFilter;
    /**
     * Page size for store requests only; loadMyCases passes its own literal 10.
     */
    private int pageSize = 10;
    /**
     * Radio id of the tab that load-more and refresh act on. It is seeded from the group in
     * initViews and set to a tab id in initData for signed-out and signed-in users.
     */
    int checkedTab;
    private ApiRequest caseLoader;
    private boolean viewCreated;
    private boolean myCaseRequested;
    /**
     * Created and registered once in initData; the null check in onDestroy skips unregistering
     * when no resume ever ran.
     */
    private LogoutReceiver logoutReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_case, container, false);
        // initViews must run before bindListeners, because the listeners are attached to the views
        // it looks up.
        initViews(rootView);
        bindListeners();
        viewCreated = true;
        loadData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the loader and receiver are made lazily and the current tab's
        // list may be reloaded each time.
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from a launched screen requests my cases again at the current myCasePage.
        if (resultCode == Activity.RESULT_OK) {
            loadMyCases();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logoutReceiver != null) {
            getActivity().unregisterReceiver(logoutReceiver);
        }
    }

    private void initViews(View rootView) {
        // The header is inflated without a parent so it can be attached as a list header later.
        // totalCountText is found in this header, not in rootView.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_case_head, null);
        tabGroup = (RadioGroup) rootView.findViewById(R.id.rg_case_store);
        searchButton = (ImageButton) rootView.findViewById(R.id.ib_case_search);
        myCaseList = (ListView) rootView.findViewById(R.id.lv_my_case);
        caseStoreLayout = (LinearLayout) rootView.findViewById(R.id.ll_case_store);
        myCaseLayout =  (LinearLayout) rootView.findViewById(R.id.ll_my_case);
        subjectChooseText = (TextView) rootView.findViewById(R.id.btn_subject_choose);
        caseStoreList = (ListView) rootView.findViewById(R.id.lv_case_store);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_case_empty);

        tabLayout = (RelativeLayout) rootView.findViewById(R.id.rl_tab_layout);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.rl_search_layout);

        searchInput = (EditText) rootView.findViewById(R.id.et_search_content);
        clearSearchButton = (ImageButton) rootView.findViewById(R.id.ib_clear_search);
        cancelSearchButton = (Button) rootView.findViewById(R.id.btn_cancel_search);
        addCaseButton = (Button) rootView.findViewById(R.id.btn_add_case);
        totalCountText = (TextView) header.findViewById(R.id.tv_my_case_total);

        myCaseRadio = (RadioButton) rootView.findViewById(R.id.rb_my_case);
        caseStoreRadio = (RadioButton) rootView.findViewById(R.id.rb_case_store);

        myCaseRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_my_case);
        caseStoreRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_case_store);

        myCaseRefresh.setOnRefreshListener(this);
        myCaseRefresh.setOnLoadListener(this);
        myCaseRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        myCaseRefresh.setMode(Mode.BOTH);
        myCaseRefresh.setLoadNoFull(false);

        caseStoreRefresh.setOnRefreshListener(this);
        caseStoreRefresh.setOnLoadListener(this);
        caseStoreRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        caseStoreRefresh.setMode(Mode.BOTH);
        caseStoreRefresh.setLoadNoFull(false);

        // The header is added before setAdapter, which older ListView versions require. Passing
        // false keeps it unselectable, and item-click positions count it as position 0.
        myCaseList.addHeaderView(header, null, false);
        caseStoreAdapter = new CaseStoreAdapter(getContext());
        caseStoreList.setAdapter(caseStoreAdapter);
        myCaseAdapter = new MyCaseAdapter(getContext());
        myCaseList.setAdapter(myCaseAdapter);

        // Takes whichever radio button the layout checks at start, or -1 if none is checked.
        checkedTab = tabGroup.getCheckedRadioButtonId();
        initPopups();
    }

    private void bindListeners() {
        searchButton.setOnClickListener(this);
        subjectChooseText.setOnClickListener(this);
        clearSearchButton.setOnClickListener(this);
        cancelSearchButton.setOnClickListener(this);
        addCaseButton.setOnClickListener(this);

        myCaseRadio.setOnCheckedChangeListener(new MyCaseCheckedListener(this));
        caseStoreRadio.setOnCheckedChangeListener(new CaseStoreCheckedListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        caseStoreList.setOnItemClickListener(new CaseStoreItemClickListener(this));
        myCaseList.setOnItemClickListener(new MyCaseItemClickListener(this));
    }

    private void initData() {
        // The loader is made here rather than in onCreateView. Until the first resume,
        // loadStoreCases and searchStoreCases find caseLoader null and do nothing.
        if (caseLoader == null) {
            caseLoader = new ApiRequest(getContext(), this);
        }
        if (logoutReceiver == null) {
            logoutReceiver = new LogoutReceiver(this);
            IntentFilter intentFilter = new IntentFilter("com.tordeza.logout");
            getActivity().registerReceiver(logoutReceiver, intentFilter);
        }

        // Offline, this branch only switches the group to the store tab and warns; checkedTab is
        // not assigned here.
        if (CommonUtils.getNetworkType(getContext()) == -1) {
            tabGroup.check(R.id.rb_case_store);
            CommonUtils.showToast(getContext(), R.string.error_network);
        } else if (MyApplication.getLoginUser() == null) {
            checkedTab = R.id.rb_case_store;
            tabGroup.check(R.id.rb_case_store);
            myCaseLayout.setVisibility(View.GONE);
            caseStoreLayout.setVisibility(View.VISIBLE);
            if (caseStoreAdapter.getCount() == 0) {
                loadStoreCases();
            }
        } else if (checkedTab != R.id.rb_case_store) {
            checkedTab = R.id.rb_my_case;
            tabGroup.check(R.id.rb_my_case);
            myCaseLayout.setVisibility(View.VISIBLE);
            caseStoreLayout.setVisibility(View.GONE);

            myCasePage = 1;
            myCaseAdapter.removeAll();
            loadMyCases();
        }
    }

    @Override
    public void onClick(View view) {
        // While offline every button here, including the popup filters, does nothing beyond the
        // toast.
        if (CommonUtils.getNetworkType(getContext()) == -1) {
            CommonUtils.showToast(getContext(), R.string.error_network);
        } else {
            switch (view.getId()) {
                case R.id.ib_case_search:
                    tabLayout.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                    subjectChooseText.setVisibility(View.GONE);
                    // Resetting the page means the next store search starts from page 1.
                    storePage = 1;
                    //show keyboard and request focus
                    searchInput.requestFocus();
                    setSoftInputShown(searchInput, true);
                    break;
                case R.id.btn_cancel_search:
                    // Cancelling restores the tab bar and drops the keyword, so later store
                    // searches send null. If my cases was the active tab, its layout is brought
                    // back.
                    tabLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    subjectChooseText.setVisibility(View.VISIBLE);
                    storePage = 1;
                    searchKeyword = null;
                    if (checkedTab == R.id.rb_my_case) {
                        myCaseLayout.setVisibility(View.VISIBLE);
                        caseStoreLayout.setVisibility(View.GONE);
                    }
                    //hide keyboard
                    setSoftInputShown(searchInput, false);
                    break;
                case R.id.ib_clear_search:
                    searchInput.setText(null);
                    break;
                case R.id.btn_add_case:
                    //clear data, jump to case store
                    caseStoreAdapter.clear();
                    tabGroup.check(R.id.rb_case_store);
                    break;
                case R.id.btn_subject_choose:
                    // The view is the anchor button, so the popup drops down beneath it, and a
                    // second tap dismisses it.
                    toggleClassifyPopup(view);
                    break;
                case R.id.btn_all:
                    // Each filter choice is clicked inside the showing popup, so the toggle
                    // dismisses it. The choice then empties the store list and searches from page
                    // 1; searchStoreCases sends page 1 and leaves storePage at 2.
                    toggleFreePopup(view);
                    caseStoreAdapter.clear();
                    // freeFilter is sent as-is to searchStoreCases: 0 for btn_all, 1 for
                    // btn_free, 2 for btn_not_free.
                    freeFilter = 0;
                    storePage = 1;
                    searchStoreCases();
                    break;
                case R.id.btn_free:
                    toggleFreePopup(view);
                    caseStoreAdapter.clear();
                    freeFilter = 1;
                    storePage = 1;
                    searchStoreCases();
                    break;
                case R.id.btn_not_free:
                    toggleFreePopup(view);
                    caseStoreAdapter.clear();
                    freeFilter = 2;
                    storePage = 1;
                    searchStoreCases();
                    break;
            }
        }
    }

    private void initPopups() {
        // Null checks let repeated calls reuse the existing popups.
        if (classifyPopup == null) {
            View classifyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_classify_pop, null);
            // Half the screen wide and half high, and focusable. A background drawable is set
            // because older platform versions only dismiss a popup on an outside touch when it has
            // one.
            classifyPopup = new PopupWindow(classifyView, CommonUtils.getScreenWidth(getContext()) / 2,
                    CommonUtils.getScreenHeight(getContext()) / 2, true);
            classifyPopup.setTouchable(true);
            classifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            classifyList = (ListView) classifyView.findViewById(R.id.lv_classify);
            classifyAdapter = new ClassifyAdapter(getContext());
            classifyList.setAdapter(classifyAdapter);

            classifyList.setOnItemClickListener(new ClassifyItemClickListener(this));
        }

        if (freePopup == null) {
            View freeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_if_free_pop, null);
            // Half the screen wide, with the height wrapping the three filter buttons.
            freePopup = new PopupWindow(freeView, CommonUtils.getScreenWidth(getContext()) / 2,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            freePopup.setTouchable(true);
            freePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button allButton = (Button) freeView.findViewById(R.id.btn_all);
            Button freeButton = (Button) freeView.findViewById(R.id.btn_free);
            Button notFreeButton = (Button) freeView.findViewById(R.id.btn_not_free);

            // The filter buttons share onClick with the rest of the screen, which tells them apart
            // by view id.
            allButton.setOnClickListener(this);
            freeButton.setOnClickListener(this);
            notFreeButton.setOnClickListener(this);
        }
    }

    private void toggleClassifyPopup(View anchor) {
        if (!classifyPopup.isShowing()) {
            classifyPopup.showAsDropDown(anchor);
        } else {
            classifyPopup.dismiss();
        }
    }

    private void toggleFreePopup(View anchor) {
        if (!freePopup.isShowing()) {
            freePopup.showAsDropDown(anchor);
        } else {
            freePopup.dismiss();
        }
    }

    final void loadStoreCases() {
        LogUtils.d("TAG", "init case");
        if (CommonUtils.getNetworkType(getContext()) != -1 && caseLoader != null) {
            // Always restarts from page 1: it requests page 1 and leaves storePage at 2 for the
            // next load-more. Offline, or before the loader exists, nothing is sent.
            storePage = 1;
            ((MainActivity) getActivity()).showLoading();
            caseLoader.requestStoreCases(storePage, pageSize);
            storePage++;
        }
    }

    final void searchStoreCases() {
        LogUtils.d("TAG", "search case");
        if (CommonUtils.getNetworkType(getContext()) != -1 && caseLoader != null) {
            ((MainActivity) getActivity()).showLoading();
            // Uses the current storePage without resetting it, so callers reset it when a fresh
            // search is wanted. All filters go out together, for example page 3, size 10, keyword
            // null, freeFilter 0 and subjectId 0.
            caseLoader.searchStoreCases(storePage, pageSize, searchKeyword, freeFilter, subjectId);
            storePage++;
        }
    }

    final void loadMyCases() {
        myCaseRequested = true;
        if (CommonUtils.getNetworkType(getContext()) != -1) {
            // Requests need both the loader and a signed-in user. The page size is fixed at 10,
            // the first and fourth arguments at 0, and the user id comes from the login user.
            if (caseLoader != null && MyApplication.getLoginUser() != null) {
                ((MainActivity) getActivity()).showLoading();
                caseLoader.requestMyCases(0, myCasePage, 10, 0,
                        MyApplication.getLoginUser().getUser_id());
                myCasePage++;
            } else if (MyApplication.getLoginUser() == null) {
                showMyCases(null);
                totalCountText.setText("0");
            }
        }
    }

    public void showStoreCases(List<CaseInfoFromCaseStore> newData) {
        // Null means reset: the store list is emptied and storePage goes back to 1. Otherwise the
        // page is handed to addData.
        if (newData == null) {
            caseStoreAdapter.clear();
            storePage = 1;
        } else {
            caseStoreAdapter.addData(newData);
        }
    }

    public void showMyCases(List<CaseInfoFromCaseClip> newData) {
        // Null means reset: the total is set to 0, the list is emptied and myCasePage goes back to
        // 1. clearData and signed-out loads use this case.
        if (newData == null) {
            totalCountText.setText("0");
            myCaseAdapter.removeAll();
            myCasePage = 1;
        } else {
            myCaseAdapter.addList(newData);
        }
    }

    @Override
    public void onSuccess(int requestType, JSONObject response) {
        // Replies that arrive once the activity is gone or finishing are dropped without touching
        // views, spinners or page counters.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((MainActivity) getActivity()).hideLoading();
            // Both lists' spinners are stopped, whichever request type replied.
            caseStoreRefresh.setRefreshing(false);
            caseStoreRefresh.setLoading(false);
            myCaseRefresh.setRefreshing(false);
            myCaseRefresh.setLoading(false);
            // Only result code "0000" is parsed; any other code becomes a toast through
            // ResponseCode.getMsg.
            String code = ApiRequest.getResultCode(response);
            switch (requestType) {
                case 10:
                    if (code.equals("0000")) {
                        CaseStoreResModel data = JsonUtils.fromJson(response.toString(), CaseStoreResModel.class);
                        if (data != null && data.getData() != null) {
                            // An empty page steps storePage back, because it was raised when the
                            // request went out. For example, an empty page 3 has left storePage at
                            // 4, and it returns to 3 for the next try.
                            if (data.getData().getList().size() > 0) {
                                showStoreCases(data.getData().getList());
                            } else {
                                storePage --;
                                CommonUtils.showToast(getContext(), R.string.arrive_last_page);
                            }

                            // A leading entry with classify 0 and the overall total is added, so
                            // counts [5, 7] with a total of 20 become [20, 5, 7] in the popup.
                            // statistics is the same list object, so the field also holds the
                            // added entry.
                            statistics = data.getStatistics();
                            if (statistics != null && statistics.size() > 0) {
                                CaseStatisticFromCaseStore item = new CaseStatisticFromCaseStore();
                                item.setClassify(0);
                                item.setCount(data.getData().getTotal());
                                data.getStatistics().add(0, item);
                                classifyAdapter.setData(data.getStatistics());
                            }
                        }

                    } else {
                        CommonUtils.showToast(getContext(), ResponseCode.getMsg(code));
                    }
                    break;

                case 11:
                    if (code.equals("0000")) {
                        CaseClipResModel data = JsonUtils.fromJson(response.toString(), CaseClipResModel.class);
                        if (data != null && data.getData() != null) {
                            // The reply's total is shown in the header. A total of 0 swaps the
                            // refresh layout for the empty view and adds no list data.
                            totalCountText.setText("" + data.getData().getTotal());
                            if (data.getData().getTotal() == 0) {
                                myCaseRefresh.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                myCaseRefresh.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                // A total above 0 with an empty page means paging ran past the
                                // end, so myCasePage steps back by one.
                                if (data.getData().getList().size() > 0) {
                                    showMyCases(data.getData().getList());
                                } else {
                                    myCasePage --;
                                    CommonUtils.showToast(getContext(), R.string.arrive_last_page);
                                }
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
        // Only hiding the loader needs the activity; the page step-back and the spinner resets
        // below run in every case.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((MainActivity) getActivity()).hideLoading();
        }
        // Steps back over the failed page so the next load-more asks for it again.
        if (requestType == 10 && storePage > 1) {
            // The guard keeps the counters at 1 or more. A failed request for page 2 has left the
            // counter at 3, and it drops back to 2.
            storePage--;
        } else if (requestType == 11 && myCasePage > 1) {
            myCasePage--;
        }
        caseStoreRefresh.setRefreshing(false);
        caseStoreRefresh.setLoading(false);
        myCaseRefresh.setRefreshing(false);
        myCaseRefresh.setLoading(false);
    }

    @Override
    public void clearData() {
        // Both lists and both page counters are reset through the null case of each show method.
        showMyCases(null);
        showStoreCases(null);
    }

    @Override
    public void onLoad() {
        // Offline, all spinners are stopped so the gesture indicator does not stay on.
        if(CommonUtils.getNetworkType(getContext()) == -1){
            CommonUtils.showToast(getContext(), R.string.error_network);
            caseStoreRefresh.setRefreshing(false);
            caseStoreRefresh.setLoading(false);
            myCaseRefresh.setRefreshing(false);
            myCaseRefresh.setLoading(false);
        } else if (checkedTab == R.id.rb_my_case) {
            loadMyCases();
        } else if (checkedTab == R.id.rb_case_store){
            searchStoreCases();
        }
    }

    @Override
    public void onRefresh() {
        if(CommonUtils.getNetworkType(getContext()) == -1){
            CommonUtils.showToast(getContext(), R.string.error_network);
            caseStoreRefresh.setRefreshing(false);
            caseStoreRefresh.setLoading(false);
            myCaseRefresh.setRefreshing(false);
            myCaseRefresh.setLoading(false);
        } else if (checkedTab == R.id.rb_my_case) {
            // Refresh empties the chosen list and restarts its counter at 1 before loading.
            myCaseAdapter.removeAll();
            myCasePage = 1;
            loadMyCases();
        } else if (checkedTab == R.id.rb_case_store){
            caseStoreAdapter.clear();
            storePage = 1;
            // Once a store reply has supplied statistics, refresh uses searchStoreCases so the
            // keyword and filters are kept; before that it uses the plain first-page request.
            if (statistics != null && statistics.size() > 0) {
                searchStoreCases();
            } else {
                loadStoreCases();
            }
        } else {
            // No known tab is checked, so only the spinners are stopped.
            caseStoreRefresh.setRefreshing(false);
            caseStoreRefresh.setLoading(false);
            myCaseRefresh.setRefreshing(false);
            myCaseRefresh.setLoading(false);
        }
    }
}
