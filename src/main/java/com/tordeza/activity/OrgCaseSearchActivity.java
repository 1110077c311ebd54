/*
 * Searches organization cases by keyword and keeps a stored history of past keywords. A single
 * ListView shows either history rows or case rows, and onItemClick tells them apart by view tags.
 * SearchLoaderCallbacks is restarted in initData as loader 1. A search first runs resetResults to
 * zero pageNum and totalCount. requestSearch then records the keyword and asks
 * OrganizationCaseListPresenter for the next page of 10. showOrgCases and showOrgCasesError update
 * the list and paging counters, and onLoad compares them to decide whether another page exists.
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
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.CaseListAdapter3;
import com.tordeza.adapter.DiscussionSearchHistoryAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.data.local.OrgCaseSearchHistoryDao;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.entry.OrgCaseSearchHistoryRecordModel;
import com.tordeza.model.request.OrganizationCaseListReqModel;
import com.tordeza.model.response.OrganizationCaseListModel;
import com.tordeza.presenter.OrganizationCaseListPresenter;
import com.tordeza.view2.OrgCaseView;

import java.util.List;

public class OrgCaseSearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, IClickItemListener, SwipeRefreshLayout.OnLoadListener, OrgCaseView
{
    private SwipeRefreshLayout refreshLayout;

    private EditText searchInput;

    private Button searchButton;

    private ImageButton clearButton;

    /**
     * Hosts the history rows with their footer until the first non-empty result, when showOrgCases
     * swaps in the case adapter.
     */
    ListView resultList;

    private View emptyView;

    View footerView;

    TextView clearHistoryView;

    private OrgCaseSearchHistoryDao historyDao;

    private OrganizationCaseListPresenter presenter;

    /**
     * Cleared in place and rebound by resetResults; this class never assigns it.
     */
    List<OrgCaseSearchHistoryRecordModel> historyRecords;

    /**
     * Last page requested, pre-incremented by requestSearch; together with totalCount it drives
     * onLoad.
     */
    private int pageNum = 0;

    private int totalCount;

    String keyword;

    DiscussionSearchHistoryAdapter historyAdapter;

    private CaseListAdapter3 caseAdapter;
    private List<CaseListInfoModel> caseList;

    /**
     * Created at construction, so restartLoader in initData can use it.
     */
    private LoaderManager.LoaderCallbacks loaderCallbacks = new SearchLoaderCallbacks(this);

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, OrgCaseSearchActivity.class));
    }

    @Override
    protected void initActivity()
    {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_org_case_search);
    }

    @Override
    protected void initView()
    {
        searchButton = (Button) findViewById(R.id.btn_cancel_search);
        searchInput = (EditText) findViewById(R.id.et_search_content);
        resultList = (ListView) findViewById(R.id.lv_search_result);
        emptyView = findViewById(R.id.v_empty);

        // Inflated without a parent; it is attached elsewhere and detached in showOrgCases.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer_discussion_search, null);
        clearHistoryView = (TextView) footerView.findViewById(R.id.tv_clear_history);
        clearButton = (ImageButton) findViewById(R.id.ib_clear_search);

        clearHistoryView.setVisibility(View.GONE);
        clearHistoryView.setPadding(0, CommUtils.dip2px(this, 19.0F), 0, CommUtils.dip2px(this, 19.0F));

        findViewById(R.id.btn_back).setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_search);
        if (refreshLayout != null)
        {
            refreshLayout.setColor(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // PULL_FROM_END gives only the load-more gesture; a new search replaces
            // pull-to-refresh.
            refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
            refreshLayout.setOnLoadListener(this);
        }

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        clearHistoryView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        resultList.setOnItemClickListener(this);

        searchInput.addTextChangedListener(this);
    }

    @Override
    protected void initData()
    {
        presenter = new OrganizationCaseListPresenter(this, this);

        caseAdapter = new CaseListAdapter3(this);
        historyAdapter = new DiscussionSearchHistoryAdapter(this);
        historyAdapter.setItemClickListener(this);

        historyDao = new OrgCaseSearchHistoryDao(MyApplication.getInstance());

        // Passes no arguments; the loader id is 1.
        getSupportLoaderManager().restartLoader(1, null, loaderCallbacks);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_clear_history:
                historyDao.clearRecords();
                resetResults();
                break;
            case R.id.ib_clear_search:
                // Clearing the text runs onTextChanged, which hides the clear button and switches
                // the button label back to R.string.cancel.
                searchInput.setText(null);
                break;
            case R.id.btn_cancel_search:
                // The button's label, set by onTextChanged, decides the action: when it equals
                // this literal the screen closes; otherwise the input is searched.
                if ("取消".equals(searchButton.getText().toString()))
                {
                    finish();
                }
                else
                {
                    keyword = searchInput.getText().toString().trim();
                    // An empty or all-whitespace input only shows a toast, so the previous results
                    // and counters stay.
                    if (TextUtils.isEmpty(keyword))
                    {
                        CommUtils.showToast(getApplicationContext(), R.string.please_input_about_content_to_search);
                        return;
                    }

                    // The reset must come before the request, so that requestSearch asks for page
                    // 1.
                    resetResults();
                    requestSearch();
                }
                break;
        }
    }

    final void requestSearch()
    {
        showLoading();
        // Runs on every page request, including load-more, so repeated calls must not duplicate
        // the keyword.
        historyDao.addRecordIfAbsent(keyword);

        OrganizationCaseListReqModel reqModel = new OrganizationCaseListReqModel();
        reqModel.setPage_num(++pageNum);
        reqModel.setPage_size(10);
        reqModel.setKey_word(keyword);
        presenter.loadCaseList(reqModel);
    }

    final void resetResults()
    {
        // Both lists are cleared in place and handed back to their adapters, so the adapters stop
        // showing stale rows.
        if (historyRecords != null)
        {
            historyRecords.clear();
            historyAdapter.removeAll();
            historyAdapter.setList(historyRecords);
        }
        // The paging counters are reset whether or not a result list has been received.
        pageNum = 0;
        totalCount = 0;
        if (caseList != null)
        {
            caseList.clear();
            caseAdapter.removeAll();
            caseAdapter.setList(caseList);
        }

        if (clearHistoryView != null)
        {
            clearHistoryView.setVisibility(View.GONE);
        }
    }

    void setEmptyVisible(boolean isVisible)
    {
        if (isVisible)
        {
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Only space characters are stripped, so input such as three spaces counts as empty and
        // shows the cancel label.
        if (s.toString().replaceAll(" ", "").length() > 0)
        {
            clearButton.setVisibility(View.VISIBLE);
            searchButton.setText(R.string.search);
        }
        else
        {
            clearButton.setVisibility(View.INVISIBLE);
            searchButton.setText(R.string.cancel);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void onLoad()
    {
        if (CommUtils.getNetworkStatus(this) == -1)
        {
            CommUtils.showToast(this, R.string.error_network);
            refreshLayout.setLoading(false);
        }
        else if (pageNum * 10 < totalCount)
        {
            requestSearch();
        }
        else
        {
            CommUtils.showToast(this, R.string.no_more);
            refreshLayout.setLoading(false);
        }
    }

    @Override
    public void clickItem(View view, int position)
    {
        // History rows carry their record as a tag keyed by the history item layout id; rows
        // without one are not deleted.
        OrgCaseSearchHistoryRecordModel recordModel = (OrgCaseSearchHistoryRecordModel) view.getTag(R.layout.item_discussion_search_history);
        if (recordModel != null)
        {
            historyDao.deleteRecord(recordModel);
            historyAdapter.remove(position);
            historyAdapter.notifyDataSetChanged();
        }

        // The clear-history footer is hidden once the last history row is removed.
        if (historyAdapter.getCount() == 0)
        {
            clearHistoryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrgCases(OrganizationCaseListModel.DataModel dataModel)
    {
        // Overwritten by each page; caseList holds only the latest page, which resetResults later
        // clears in place.
        totalCount = dataModel.getTotal();
        caseList = dataModel.getCase_list();

        // A zero total shows the empty view and leaves the adapter untouched.
        if (totalCount == 0)
        {
            setEmptyVisible(true);
        }
        else
        {
            setEmptyVisible(false);

            if (!TextUtils.isEmpty(keyword))
            {
                caseAdapter.setHighlightKeyword(keyword);
            }

            resultList.setPadding(0, CommUtils.dp2px(this, 3), 0, CommUtils.dp2px(this, 3));
            resultList.setDividerHeight(0);
            if (footerView != null)
            {
                // The history footer must leave the list before the case adapter takes over.
                resultList.removeFooterView(footerView);
            }
            resultList.setAdapter(caseAdapter);
            caseAdapter.addList(caseList);
            // Scrolls to the first row of the new page; for example, page 3 selects position 20.
            resultList.setSelection((pageNum - 1) * 10);
        }

        refreshLayout.setLoading(false);
        hideLoading();

    }

    @Override
    public void showOrgCasesError(String message)
    {
        // The guard keeps pageNum from going below 0, so the next request starts again at page 1.
        if (pageNum > 0)
        {
            pageNum--;
        }
        setEmptyVisible(true);
        refreshLayout.setLoading(false);
        hideLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Case rows are tagged with the case_list layout id; their image view is passed along so
        // the detail screen can open with a shared-element transition.
        CaseListInfoModel model = (CaseListInfoModel) view.getTag(R.layout.item_case_list);
        if(model != null)
        {
            CaseDetailActivity.launchWithTransition((Activity) view.getContext(), model.getCase_id(), model.getCase_icon(), view.findViewById(R.id.iv_image));
        }
        // History rows carry their keyword string as a tag. Rerunning it sets the field and the
        // input text, so the button label becomes R.string.search, then starts a fresh search from
        // page 1.
        String keyword = (String) view.getTag(R.layout.item_discussion_search_history);
        if (!TextUtils.isEmpty(keyword))
        {
            this.keyword = keyword;
            searchInput.setText(keyword);

            resetResults();
            requestSearch();
        }

    }

}
