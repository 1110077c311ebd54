/*
 * Runs a keyword search screen that can look up cases, diseases or discussion topics, shows every
 * kind of result in one shared ListView and keeps a local search history. Typing into searchInput
 * switches the action button between cancel and search; pressing it, or tapping a history row,
 * sets keyword, clears old results and calls search(). search() records the keyword, picks a
 * request on searchPresenter from the category label, and advances pageNumber for case and topic
 * searches. The presenter answers through the SearchResultView callbacks, which store totalCount
 * and the received page, swap the list's adapter and scroll to the new page. onLoad asks for
 * further pages while pageNumber * 10 is below totalCount, and showFailure steps pageNumber back
 * when a later page fails.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.LoaderManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.CaseListAdapter;
import com.tordeza.adapter.DiscussionListAdapter;
import com.tordeza.adapter.HistoryAdapter;
import com.tordeza.adapter.SearchResultAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.PopMenu;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.data.local.HistoryRecordDao;
import com.tordeza.model.entry.CaseInfoFromCaseStore;
import com.tordeza.model.entry.HistoryRecordModel;
import com.tordeza.model.request.TopicListSearchReqModel;
import com.tordeza.model.response.CaseStoreResModel;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.model.response.SearchDiseaseResModel;
import com.tordeza.model.response.TopicListModel;
import com.tordeza.presenter.CaseListHandler;
import com.tordeza.view2.SearchResultView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener,
        IClickItemListener, SwipeRefreshLayout.OnLoadListener, SearchResultView {

    /**
     * While this is null every method runs its own body; once it is set and PatchProxy.isSupport
     * accepts a method's number, PatchProxy.accessDispatch handles the call and that method
     * returns without running the code below its check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageButton clearButton;
    EditText searchInput;
    PopMenu categoryMenu;
    /**
     * History rows given to historyAdapter; clearSearchResults empties this list in place rather
     * than replacing it.
     */
    List<HistoryRecordModel> searchHistory;
    int savedIndex;
    String savedKeyword;
    /**
     * Trimmed text of the current search; search() stores and sends it, and each result callback
     * passes it to its adapter's setKeyword when it is not empty.
     */
    String keyword;
    String[] categoryNames;
    HistoryAdapter historyAdapter;
    TextView categoryText;
    View footerView;
    TextView clearHistoryText;
    ListView resultList;
    int selectedCategory;
    private CaseListAdapter caseAdapter;
    /**
     * Taken from the "from" extra, -1 when absent; only 1 opens the screen on discussion search,
     * and every other value opens it on case search.
     */
    private int sourceFrom;
    private View emptyView;
    private RelativeLayout topLayout;
    private ImageView categoryIcon;

    /**
     * Last page requested. search() and requestTopics pre-increment it before sending, so 0 means
     * no page has been asked for yet; clearSearchResults puts it back to 0, so the next request is
     * page 1.
     */
    private int pageNumber = 0;
    /**
     * Total hits reported for the current case or topic search; onLoad compares it with pageNumber
     * * 10 to decide whether another page exists.
     */
    private int totalCount;
    private Button cancelButton;
    private CaseListHandler searchPresenter;
    private SearchResultAdapter diseaseAdapter;// 疾病

    /**
     * Holds only the page most recently received, not every row shown; the adapters receive each
     * page through addList.
     */
    private List<CaseInfoFromCaseStore> caseList;
    private List<SearchDiseaseResModel.InfolistBean> diseaseList;
    private SwipeRefreshLayout refreshLayout;
    private DiscussionListAdapter discussionAdapter;
    private HistoryRecordDao searchHistoryStore;
    /**
     * Used by initData, which restarts loader id 1 with it; the callbacks class is given this
     * activity.
     */
    private LoaderManager.LoaderCallbacks loaderCallbacks = new SearchHistoryLoaderCallbacks(this);
    private TextView emptyTitle;
    private ImageView notFoundImage;
    private List<DiscussionTopicListItemModel> topicList;

    /**
     * Starts the screen with the "from" extra; 1 selects discussion search in initView, and any
     * other value selects case search.
     */
    public static void launch(Context context, int from) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(from)}, null, changeQuickRedirect, true, 4093)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(from)}, null, changeQuickRedirect, true, 4093);
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4094)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4094);
            return;
        }
        // The layout shrinks above the keyboard instead of being covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_search);
        // Falls back to -1 when the caller passed no extra, which initView handles the same way as
        // case search.
        this.sourceFrom = getIntent().getIntExtra("from", -1);
    }

    @Override
    protected void initView() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4095)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4095);
            return;
        }
        this.categoryIcon = (ImageView) findViewById(R.id.iv_search_category);
        this.searchInput = (EditText) findViewById(R.id.et_search_content);
        this.clearButton = (ImageButton) findViewById(R.id.ib_clear_search);
        this.cancelButton = (Button) findViewById(R.id.btn_cancel_search);
        this.categoryText = (TextView) findViewById(R.id.tv_category_result);
        if (1 == sourceFrom) {
            this.categoryText.setText(R.string.discussion);
        } else {
            this.categoryText.setText(R.string.disease_case);
        }
        this.resultList = (ListView) findViewById(R.id.lv_search_result);
        this.emptyView = findViewById(R.id.v_empty);
        this.topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_search);
        // findViewById returns null when the layout has no such view, so the paging setup is
        // skipped in that case.
        if (refreshLayout != null) {
            refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            // With PULL_FROM_END, pulling at the bottom of the list calls onLoad, which fetches
            // the next page.
            refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
            refreshLayout.setOnLoadListener(this);
        }
        initCategoryMenu();
        emptyTitle = (TextView) findViewById(R.id.tv_empty_title);
        notFoundImage = (ImageView) findViewById(R.id.iv_not_find);
        // Inflated without a parent; it carries the clear-history row, and the case and disease
        // result callbacks detach this footer from the list before setting their adapter.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer_discussion_search, null);
        clearHistoryText = (TextView) footerView.findViewById(R.id.tv_clear_history);
        clearHistoryText.setVisibility(View.GONE);
        // Gives 19dp of padding above and below, converted to pixels for this screen's density.
        clearHistoryText.setPadding(0, CommUtils.dip2px(this, 19.0F), 0, CommUtils.dip2px(this, 19.0F));
        findViewById(R.id.btn_back).setOnClickListener(this);
        // 设置关于搜索功能界面的点击事件
        setListeners();
    }

    @Override
    protected void initData() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4096)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4096);
            return;
        }
        // The presenter takes this activity for both arguments; its results come back through the
        // SearchResultView callbacks below.
        searchPresenter = new CaseListHandler(this, this);
        caseAdapter = new CaseListAdapter(this);
        diseaseAdapter = new SearchResultAdapter(this);
        discussionAdapter = new DiscussionListAdapter(this);
        // The discussion and history adapters both report row clicks through clickItem.
        discussionAdapter.setItemListener(this);
        historyAdapter = new HistoryAdapter(this);
        historyAdapter.setItemClickListener(this);
        // Uses the application instance rather than this activity as the store's context.
        searchHistoryStore = new HistoryRecordDao(MyApplication.getInstance());
        // restartLoader drops any earlier loader with id 1 and starts the history load again, with
        // the results going to loaderCallbacks.
        getSupportLoaderManager().restartLoader(1, null, loaderCallbacks);
    }

    @Override
    protected void onDestroy() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4097)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4097);
            return;
        }
        super.onDestroy();
        if (categoryMenu != null) {
            // Dismissing the popup here means it is not left showing once the activity is
            // destroyed.
            categoryMenu.dismiss();
        }
    }

    private void setListeners() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4098)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4098);
            return;
        }
        clearHistoryText.setOnClickListener(this);
        categoryText.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        categoryIcon.setOnClickListener(this);
        resultList.setOnItemClickListener(this);
        searchInput.addTextChangedListener(this);
        // Keyboard editor actions go to a separate listener class that is given this activity.
        searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));
    }

    /**
     * Empties every list that has been loaded and hands the same, now empty, list back to its
     * adapter. pageNumber and totalCount are always reset, even when no list has been received.
     */
    final void clearSearchResults() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4099)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4099);
            return;
        }
        // These resets run even when no list has arrived yet, so a first search also starts from
        // page 1.
        this.pageNumber = 0;
        this.totalCount = 0;
        if (this.caseList != null) {
            this.pageNumber = 0;
            this.totalCount = 0;
            this.caseList.clear();
            this.caseAdapter.removeAll();
            this.caseAdapter.setList(this.caseList);
        }
        if (this.diseaseList != null) {
            this.diseaseList.clear();
            this.diseaseAdapter.removeAll();
            this.diseaseAdapter.setList(this.diseaseList);
        }
        if (this.topicList != null) {
            this.pageNumber = 0;
            this.totalCount = 0;
            this.topicList.clear();
            this.discussionAdapter.removeAll();
            this.discussionAdapter.setList(this.topicList);
        }
        if (this.searchHistory != null) {
            this.searchHistory.clear();
            this.historyAdapter.removeAll();
            this.historyAdapter.setList(this.searchHistory);
        }
        // Each time the results are cleared the clear-history row is hidden; clickItem also hides
        // it once the history adapter is empty.
        if (this.clearHistoryText != null) {
            this.clearHistoryText.setVisibility(View.GONE);
        }
    }

    void setEmptyVisible(boolean visible) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(visible)}, this, changeQuickRedirect, false, 4100)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(visible)}, this, changeQuickRedirect, false, 4100);
            return;
        }
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a time-sorted topic search for the next page of 10. An empty keyword sends nothing and
     * leaves pageNumber unchanged, because the increment sits inside the check.
     */
    private void requestTopics(String keyword) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 4101)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword}, this, changeQuickRedirect, false, 4101);
            return;
        }
        TopicListSearchReqModel model = new TopicListSearchReqModel();
        if (!TextUtils.isEmpty(keyword)) {
            model.setKey_word(keyword);
            model.setSort_type(TopicListSearchReqModel.SORT_TYPE_TIME);
            // Example: right after clearSearchResults pageNumber is 0, so page 1 is requested
            // here; the next onLoad then asks for page 2.
            model.setPage_num(++pageNumber);
            model.setPage_size(10);
            searchPresenter.searchTopics(model);
        }
    }

    /**
     * Saves the keyword to history and shows the loading indicator first, then picks the request
     * by comparing categoryText's label with fixed strings. That means the label text alone
     * decides which kind of search runs.
     */
    final void search() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4102)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4102);
            return;
        }
        searchHistoryStore.addRecord(keyword);
        showLoading();
        if (categoryText.getText().toString().equals(getString(R.string.disease_case))) {
            // Case search sends the incremented page number with 10 rows per page.
            searchPresenter.searchCases(++pageNumber, 10, keyword);
        } else {
            if (categoryText.getText().toString().equals("疾病")) {
                // Disease search sends only the keyword and does not advance pageNumber.
                searchPresenter.searchDiseaseInfo(keyword);
            } else {
                if (categoryText.getText().toString().equals(getString(R.string.discussion))) {
                    requestTopics(keyword);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4103)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4103);
            return;
        }
        // A single listener serves every clickable view, and the view id selects the action.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ib_clear_search:
                // Clearing the text fires onTextChanged, which hides the clear button and sets the
                // action button back to cancel.
                this.searchInput.setText(null);
                break;
            case R.id.iv_search_category:
            case R.id.tv_category_result:
                toggleCategoryMenu();
                break;
            case R.id.btn_cancel_search:
                // The same button either cancels or searches, depending on the label that
                // onTextChanged last set. The label is compared with a fixed literal, so finish()
                // runs only when the text equals it exactly.
                if ("取消".equals(this.cancelButton.getText().toString())) {
                    finish();
                    break;
                }
                // Trimmed first, so input made only of whitespace shows the toast instead of
                // starting a search.
                this.keyword = this.searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(this.keyword)) {
                    CommUtils.showToast(getApplicationContext(), R.string.please_input_about_content_to_search);
                    return;
                } else {
                    // Old results are cleared before searching, which resets pageNumber so the new
                    // search asks for page 1.
                    clearSearchResults();
                    search();
                    break;
                }
            case R.id.tv_clear_history:
                // Deletes the stored history, then empties every list on screen, search results
                // included.
                this.searchHistoryStore.clearRecords();
                clearSearchResults();
                break;
        }
    }

    private void initCategoryMenu() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4104)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4104);
            return;
        }
        this.selectedCategory = -1;
        // Menu labels in display order; the chosen item is passed to SearchMenuClickListener.
        this.categoryNames = new String[]{"搜疾病", "搜病例", "搜讨论"};
        this.categoryMenu = new PopMenu(this, this.categoryNames);
        this.categoryMenu.setMenuListener(new SearchMenuClickListener(this));
    }

    private void toggleCategoryMenu() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4105)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4105);
            return;
        }
        // Shows the menu below topLayout when it is hidden and dismisses it otherwise, so both the
        // icon and the label toggle it.
        if (!this.categoryMenu.isShowing()) {
            this.categoryMenu.showAsDropDown(this.topLayout, 0, 0);
        } else {
            this.categoryMenu.dismiss();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 4106)) {
            PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 4106);
            return;
        }
        // Only the space character is removed before the length check, so input made of spaces
        // alone counts as empty.
        if (s.toString().replaceAll(" ", "").length() > 0) {
            // INVISIBLE rather than GONE, so the hidden clear button keeps its space and the
            // input does not resize.
            this.clearButton.setVisibility(View.VISIBLE);
            this.cancelButton.setText(R.string.search);
        } else {
            this.clearButton.setVisibility(View.INVISIBLE);
            this.cancelButton.setText(R.string.cancel);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Each row type keeps its model under its own tag key, so the tags on the clicked view decide
     * the action: a case row opens case detail, a disease row opens the disease page, a topic row
     * opens that topic, and a history row runs its keyword again.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4107)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4107);
            return;
        }
        CaseInfoFromCaseStore caseInfoFromCaseStore = (CaseInfoFromCaseStore) view.getTag(R.layout.item_case_list);
        SearchDiseaseResModel.InfolistBean infolistBean = (SearchDiseaseResModel.InfolistBean) view.getTag(R.layout.item_search_result);
        if (caseInfoFromCaseStore != null) {
            CaseDetailActivity.launchWithTransition((Activity) view.getContext(), caseInfoFromCaseStore.getCase_id(), caseInfoFromCaseStore.getCase_icon(), view.findViewById(R.id.iv_image));
        }
        if (infolistBean != null) {
            DiseaseActivity.start(this, infolistBean.getDiseaseId(), infolistBean.getName());
        }
        DiscussionTopicListItemModel tag = (DiscussionTopicListItemModel) view.getTag(R.id.model);
        // Rows that are neither case nor disease need a signed-in user: when the current user id
        // is empty the login screen opens, and any topic or history tag is ignored.
        if (caseInfoFromCaseStore == null && infolistBean == null && TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            ActivityUtils.openActivity(this, LoginActivity.class);
        } else {
            if (tag != null) {
                DiscussionTopicDetailActivity.startFromActivity(this, tag.getTopic_id(), 0);
            }
            // A history row sets both keyword and the input text, then clears the results so the
            // repeated search starts at page 1.
            String str = (String) view.getTag(R.layout.item_discussion_search_history);
            if (!TextUtils.isEmpty(str)) {
                this.keyword = str;
                this.searchInput.setText(str);
                clearSearchResults();
                search();
            }
        }
    }

    /**
     * Example: with pageNumber 2 and totalCount 25, 20 < 25, so search() asks for page 3; with
     * totalCount 20 a no-more toast is shown instead.
     */
    @Override
    public void onLoad() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4108)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4108);
            return;
        }
        // A status of -1 counts as no network. Both refusal branches stop the loading state so the
        // list can be pulled again.
        if (-1 == CommUtils.getNetworkStatus(this)) {
            CommUtils.showToast(this, R.string.error_network);
            refreshLayout.setLoading(false);
        } else if (this.pageNumber * 10 < this.totalCount) {
            search();
        } else {
            CommUtils.showToast(this, R.string.no_more);
            refreshLayout.setLoading(false);
        }
    }

    @Override
    public void showSearchCases(CaseStoreResModel resModel) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{resModel}, this, changeQuickRedirect, false, 4109)) {
            PatchProxy.accessDispatchVoid(new Object[]{resModel}, this, changeQuickRedirect, false, 4109);
            return;
        }
        // caseList becomes only this page; a total of 0 shows the empty view and returns before
        // the list is reconfigured.
        this.totalCount = resModel.getData().getTotal();
        this.caseList = resModel.getData().getList();
        if (this.totalCount == 0) {
            setEmptyVisible(true);
            return;
        }
        setEmptyVisible(false);
        if (!TextUtils.isEmpty(this.keyword)) {
            this.caseAdapter.setKeyword(this.keyword);
        }
        // Case rows get 3dp of vertical padding and no divider. Each result kind sets its own
        // spacing because all of them share one ListView.
        this.resultList.setPadding(0, CommUtils.dp2px(this, 3), 0, CommUtils.dp2px(this, 3));
        this.resultList.setDividerHeight(0);
        if (this.footerView != null) {
            this.resultList.removeFooterView(this.footerView);
        }
        // The adapter is set again for every page, then setSelection scrolls to the first row of
        // the new page. Example: for page 3 that is position (3 - 1) * 10 = 20.
        this.resultList.setAdapter(this.caseAdapter);
        this.caseAdapter.addList(this.caseList);
        this.resultList.setSelection((this.pageNumber - 1) * 10);
    }

    @Override
    public void showCaseSearchFailed() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4110)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4110);
            return;
        }
        // The empty view appears only when the first page fails; on later pages it is hidden and
        // the rows already loaded stay in view.
        if (1 == this.pageNumber) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchTopic(TopicListModel.DataModel data) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4111)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4111);
            return;
        }
        // 保存为field
        this.totalCount = data.getTotal_cnt();
        topicList = data.getTopic_list();
        if (this.totalCount == 0) {
            this.setEmptyVisible(true);
            return;
        }
        this.setEmptyVisible(false);
        if (!TextUtils.isEmpty(this.keyword)) {
            this.discussionAdapter.setKeyword(this.keyword);
        }
        // Topic rows use 8dp side padding, 10dp top and bottom padding, and 10dp gaps between
        // rows.
        this.resultList.setPadding(CommUtils.dp2px(this, 8), CommUtils.dp2px(this, 10), CommUtils.dp2px(this, 8), CommUtils.dp2px(this, 10));
        this.resultList.setDividerHeight(CommUtils.dp2px(this, 10));
        this.resultList.setAdapter(this.discussionAdapter);
        this.discussionAdapter.addList(this.topicList);
        this.resultList.setSelection((this.pageNumber - 1) * 10);
    }

    @Override
    public void showTopicSearchFailed() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4112)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4112);
            return;
        }
        // Every topic failure shows the empty view, whatever the page.
        setEmptyVisible(true);
    }

    @Override
    public void stopLoadingMore() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4113)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4113);
            return;
        }
        // Clears the loading state that onLoad leaves set while a page is being fetched.
        refreshLayout.setLoading(false);
    }

    /**
     * totalCount is never set here. Because the search is always cleared first, it stays 0 for
     * disease results, so onLoad finds 0 * 10 < 0 false and reports that no more pages exist.
     */
    @Override
    public void showSearchDiseases(List<SearchDiseaseResModel.InfolistBean> infolist) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{infolist}, this, changeQuickRedirect, false, 4114)) {
            PatchProxy.accessDispatchVoid(new Object[]{infolist}, this, changeQuickRedirect, false, 4114);
            return;
        }
        // An empty result shows the empty view and returns before diseaseList or the adapter is
        // changed.
        if (infolist.size() == 0) {
            setEmptyVisible(true);
            return;
        }
        setEmptyVisible(false);
        if (!TextUtils.isEmpty(keyword)) {
            this.diseaseAdapter.setKeyword(keyword);
        }
        this.diseaseList = infolist;
        // Disease rows get a 1px divider and 3dp of vertical padding.
        this.resultList.setDividerHeight(1);
        this.resultList.setPadding(0, CommUtils.dp2px(getApplicationContext(), 3), 0, CommUtils.dp2px(getApplicationContext(), 3));
        if (this.footerView != null) {
            this.resultList.removeFooterView(this.footerView);
        }
        this.resultList.setAdapter(this.diseaseAdapter);
        this.diseaseAdapter.addList(this.diseaseList);
        this.resultList.setSelection((this.pageNumber - 1) * 10);
    }

    @Override
    public void showDiseaseSearchFailed() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4115)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4115);
            return;
        }
        setEmptyVisible(true);
    }

    @Override
    public void hideProgress() {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4116)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4116);
            return;
        }
        // Hides the indicator that search() showed before sending its request.
        hideLoading();
    }

    @Override
    public void showFailure(int code, String message) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 4117)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 4117);
            return;
        }
        // Same rule as showCaseSearchFailed: the empty view appears only when the first page fails.
        if (1 == pageNumber) {
            this.setEmptyVisible(true);
        } else {
            // Example: if page 3 fails, pageNumber drops to 2, so the next onLoad checks 20
            // against totalCount and search() asks for page 3 again.
            this.setEmptyVisible(false);
            // The failed page is requested again on the next load.
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    /**
     * Called by the discussion and history adapters; the tags on v tell which. A topic tag opens
     * the linked case, and a history record tag deletes that record from both the store and the
     * adapter.
     */
    @Override
    public void clickItem(View v, int position) {
        // Robust插桩
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 4118)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 4118);
            return;
        }
        // 查看病例
        DiscussionTopicListItemModel tag = (DiscussionTopicListItemModel) v.getTag(R.id.model);
        if (tag != null) {
            CaseDetailActivity.launch(this, tag.getCase_id());
        }
        // 删除一条搜索历史
        HistoryRecordModel record = (HistoryRecordModel) v.getTag(R.layout.item_discussion_search_history);
        if (record != null) {
            searchHistoryStore.deleteRecord(record);
            // Relies on position being the record's index in historyAdapter.
            historyAdapter.remove(position);
            historyAdapter.notifyDataSetChanged();
        }
        // Runs after every click and hides the clear-history row once no history rows are left.
        if (historyAdapter.getCount() == 0) {
            clearHistoryText.setVisibility(View.GONE);
        }
    }
}
