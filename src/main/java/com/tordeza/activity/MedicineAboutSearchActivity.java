/*
 * Lets the user search one kind of medical reference, chosen by the knowledgeType extra, and shows
 * matching results in a paged list. Typing switches the right-hand button from cancel to search;
 * pressing it stores the trimmed keyword, clears the list and asks CaseListListener for page one
 * of diseases, drugs or guides. The presenter calls back into one of the showGuide methods, which
 * wrap each bean in a CombinedItem and append it to the shared adapter. Errors and failures clear
 * the list and show the empty view, and tapping an item opens MedicineDetailWebActivity for it.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.GetCaseGuideListResModel;
import com.tordeza.model.response.GetCaseKnowledgeListResModel;
import com.tordeza.model.response.GetDrugHelperListResModel;
import com.tordeza.presenter.CaseListListener;
import com.tordeza.provider.CombinedListAdapter;
import com.tordeza.view2.GuideHelperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关疾病、药品、指南搜索界面
 */
public class MedicineAboutSearchActivity extends BaseActivity implements
        TextWatcher, View.OnClickListener, GuideHelperView,
        CombinedListAdapter.OnCombinedClickListener {
    private EditText searchEdit;
    private ImageButton clearButton;
    private Button cancelButton;
    /**
     * Pull-from-end loading, attached to MedicineAboutSearchLoadListener, is set up on this layout
     * in setupRefresh.
     */
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Normally created in initData; requestPage also creates it if it is still null.
     */
    private CaseListListener presenter;
    /**
     * Holds the results of every page fetched since the last resetList, all as CombinedItem
     * entries.
     */
    private BaseMultiTypeAdapter adapter;
    private LinearLayout emptyView;
    /**
     * Number of the last page requested; it is 0 after a reset and is raised before each request,
     * so the first request asks for page 1.
     */
    private int pageIndex = 0;
    // 1：疾病，2：药品，3：指南
    private int knowledgeType;
    /**
     * emptyHint stays null when knowledgeType is not 1, 2 or 3. searchKeyword is set only when the
     * search button is pressed, so later page requests reuse the last submitted keyword, not the
     * text currently in the box.
     */
    String emptyHint, searchKeyword;

    /**
     * Callers must pass 1, 2 or 3 as the type; it picks the hint, the request and the value later
     * passed to the detail screen.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MedicineAboutSearchActivity.class);
        intent.putExtra("knowledgeType", type);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_medicine_about_search);
        // Defaults to -1 when the extra is missing, which matches none of the three types.
        // initView reads this field, so it must be set first.
        knowledgeType = getIntent().getIntExtra("knowledgeType", -1);
    }

    @Override
    protected void initView() {
        searchEdit = (EditText) findViewById(R.id.et_search_content);
        CommUtils.showKeyboard(searchEdit);
        clearButton = (ImageButton) findViewById(R.id.ib_clear_search);
        cancelButton = (Button) findViewById(R.id.btn_cancel_search);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        emptyView = (LinearLayout) findViewById(R.id.v_empty);
        setupRefresh();
        setupRecycler();
        // The hint chosen here is also the toast shown when the user searches with an empty box.
        if (1 == knowledgeType) {
            emptyHint = "请输入疾病名称";
        } else if (2 == knowledgeType) {
            emptyHint = "请输入药品名称";
        } else if (3 == knowledgeType) {
            emptyHint = "请输入指南名称";
        }
        searchEdit.setHint(emptyHint);
        clearButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(new MedicineAboutSearchEditorActionListener(this));
    }

    private void setupRefresh() {
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Loading happens only by pulling at the end of the list; there is no pull-to-refresh at
        // the top.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_END);
        refreshLayout.setOnLoadListener(new MedicineAboutSearchLoadListener(this));
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        // CombinedItem is the only item type ever added to this adapter, so it is the only one
        // registered.
        adapter.register(CombinedListAdapter.CombinedItem.class, new CombinedListAdapter(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new CaseListListener(this, this);
    }

    /**
     * Raises pageIndex before sending, so two calls after a reset request pages 1 and 2. For a
     * knowledgeType other than 1, 2 or 3 no request is sent.
     */
    final void requestPage() {
        if (null == presenter) {
            presenter = new CaseListListener(this, this);
        }
        showLoading();
        if (1 == knowledgeType) {
            presenter.requestKnowledge(++pageIndex, searchKeyword);
        } else if (2 == knowledgeType) {
            presenter.requestDrugHelper(++pageIndex, searchKeyword);
        } else if (3 == knowledgeType) {
            presenter.requestCaseGuide(++pageIndex, searchKeyword);
        }
    }

    /**
     * Clears the shown results and the page counter together, so the next requestPage starts again
     * at page 1.
     */
    final void resetList() {
        adapter.removeAll();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
    }

    @Override
    public void onClick(View v) {
        String cancelText;
        switch (v.getId()) {
            case R.id.ib_clear_search:
                searchEdit.setText(null);
                break;
            case R.id.btn_cancel_search:
                cancelText = cancelButton.getText().toString();
                // The one button does two jobs: onTextChanged labels it cancel when the box is
                // empty and search otherwise, and this comparison of its label picks the action.
                if (getString(R.string.cancel).equals(cancelText)) {
                    finish();
                } else {
                    searchKeyword = searchEdit.getText().toString().trim();
                    // Trimming first means a box holding only spaces counts as empty, shows the
                    // hint as a toast and sends nothing.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        CommUtils.showToast(getApplicationContext(), emptyHint);
                        return;
                    }
                    // Each new search resets first so its results do not mix with pages from the
                    // previous keyword.
                    resetList();
                    requestPage();
                }
                break;
        }
    }

    /**
     * Each disease bean goes into the first slot of a CombinedItem. An empty or null page is
     * judged by pageIndex: on page 1 (pageIndex 1) the empty view is shown; on page 2 or later the
     * list is kept and a no-more toast appears.
     */
    @Override
    public void showGuideKnowledge(List<GetCaseKnowledgeListResModel.DataBean> beanList) {
        if (null != beanList && 0 != beanList.size()) {
            emptyView.setVisibility(View.GONE);
            List<CombinedListAdapter.CombinedItem> adaList = new ArrayList<>();
            for (GetCaseKnowledgeListResModel.DataBean bean : beanList) {
                adaList.add(new CombinedListAdapter.CombinedItem(bean, null, null));
            }
            adapter.addItems(adaList);
            adapter.notifyDataSetChanged();
        } else {
            if (1 < pageIndex) {
                CommUtils.showToast(this, R.string.no_more);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        stopRefreshing();
    }

    /**
     * Any error drops all loaded pages, so a failed later page also clears results already on
     * screen.
     */
    @Override
    public void showGuideError(String msg) {
        stopRefreshing();
        resetList();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as showGuideKnowledge, with each drug bean in the second slot of a CombinedItem.
     */
    @Override
    public void showGuideDrugs(List<GetDrugHelperListResModel.DataBean> beanList) {
        if (null != beanList && 0 != beanList.size()) {
            emptyView.setVisibility(View.GONE);
            List<CombinedListAdapter.CombinedItem> adaList = new ArrayList<>();
            for (GetDrugHelperListResModel.DataBean bean : beanList) {
                adaList.add(new CombinedListAdapter.CombinedItem(null, bean, null));
            }
            adapter.addItems(adaList);
            adapter.notifyDataSetChanged();
        } else {
            if (1 < pageIndex) {
                CommUtils.showToast(this, R.string.no_more);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        stopRefreshing();
    }

    @Override
    public void showGuideTip(String msg) {
        stopRefreshing();
        resetList();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as showGuideKnowledge, with each guide bean in the third slot of a CombinedItem.
     */
    @Override
    public void showGuideCases(List<GetCaseGuideListResModel.DataBean> beanList) {
        if (null != beanList && 0 != beanList.size()) {
            emptyView.setVisibility(View.GONE);
            List<CombinedListAdapter.CombinedItem> adaList = new ArrayList<>();
            for (GetCaseGuideListResModel.DataBean bean : beanList) {
                adaList.add(new CombinedListAdapter.CombinedItem(null, null, bean));
            }
            adapter.addItems(adaList);
            adapter.notifyDataSetChanged();
        } else {
            if (1 < pageIndex) {
                CommUtils.showToast(this, R.string.no_more);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        stopRefreshing();
    }

    @Override
    public void showGuideWarning(String msg) {
        stopRefreshing();
        resetList();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Unlike the other error callbacks, this one also tells the user why, using the message mapped
     * by ResponseCode.
     */
    @Override
    public void showFailure(int code, String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
        stopRefreshing();
        resetList();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Each item carries exactly one non-null bean, so its slot tells which kind it is. Diseases
     * and drugs open by id and name, while a guide passes its whole bean. knowledgeType goes along
     * to the detail screen too.
     */
    @Override
    public void onItemClick(CombinedListAdapter.CombinedItem item) {
        GetCaseKnowledgeListResModel.DataBean knowledge = item.getCaseKnowledge();
        GetDrugHelperListResModel.DataBean drug = item.getDrugHelper();
        GetCaseGuideListResModel.DataBean guide = item.getCaseGuide();
        if (null != knowledge) {
            MedicineDetailWebActivity.startByDetail(this, knowledge.getKnowledge_id(),
                    knowledge.getDisease_name(), knowledgeType);
        } else if (null != drug) {
            MedicineDetailWebActivity.startByDetail(this, drug.getDrug_helper_id(),
                    drug.getDrug_name(), knowledgeType);
        } else if (null != guide) {
            MedicineDetailWebActivity.startByGuide(this, guide, knowledgeType);
        }
    }

    /**
     * Ends both the pull-to-load indicator and the loading dialog started in requestPage.
     */
    private void stopRefreshing() {
        refreshLayout.setLoading(false);
        hideLoading();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Clearing the box, by typing or with the clear button, clears the results and hides the empty
     * view too, so no old list or empty view is left over.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            clearButton.setVisibility(View.VISIBLE);
            cancelButton.setText(R.string.search);
        } else {
            resetList();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            // Setting the label back to cancel makes the next press of the button close the screen
            // instead of searching.
            cancelButton.setText(R.string.cancel);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
