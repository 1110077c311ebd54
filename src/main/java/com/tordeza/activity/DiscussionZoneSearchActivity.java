/*
 * Search screen for the discussion zone that lists past search records and returns a chosen
 * keyword to the caller as an activity result. initData creates SearchRecordPresenter, requests
 * the records and shows loading, and showSearchRecords fills the history list and reveals the
 * footer "clear" button. A keyword goes back as the "keyWord" extra with RESULT_OK, either from
 * the keyboard's search action or from a tapped history row. Deleting one record through the
 * adapter's item callback, or all of them through the footer button, both go through
 * presenter.deleteSearchRecord. selectedPosition remembers which delete was asked for, so
 * resetRecords can update the adapter when the presenter reports back. Typing non-space text hides
 * the history and clearing it shows the history again.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.SearchHistoryAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.DiscussionSearchRecordModel;
import com.tordeza.presenter.SearchRecordPresenter;
import com.tordeza.view2.SearchRecordView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DiscussionZoneSearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, IClickItemListener, SearchRecordView {

    /**
     * When set and supporting a method, that method forwards its call here and skips its own body.
     * It is null otherwise.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ListView historyList;
    private TextView clearHistoryButton;

    private SearchHistoryAdapter historyAdapter;
    // -1 means the whole history is being cleared
    private int selectedPosition;
    /**
     * Holds the records from the last showSearchRecords call. clickItem indexes into it by
     * position, so it stays null until records have loaded.
     */
    private List<DiscussionSearchRecordModel.SearchListModel> searchList;

    /**
     * Kept as a field because deletes are sent through the same presenter after the first load.
     */
    private SearchRecordPresenter presenter;

    @Override
    protected void initActivity(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2985)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2985);
            return;
        }
        // Turns off the window transition animation for this activity's entry.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_discussion_zone_search);
    }

    @Override
    protected void initView(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2986)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2986);
            return;
        }
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.discussion_zone);

        // The back button has its own listener rather than this activity, which is why onClick has
        // no back case.
        ZoneSearchBackListener searchBackListener = new ZoneSearchBackListener(this);
        findViewById(R.id.ib_back).setOnClickListener(searchBackListener);

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Pull-to-refresh is switched off on this screen.
        swipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.DISABLED);

        EditText searchEdit = (EditText) findViewById(R.id.et_search);
        historyList = (ListView) findViewById(R.id.lv_search_history);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer_discussion_search, null);

        clearHistoryButton = (TextView) footerView.findViewById(R.id.tv_clear_history);
        // Stays hidden until showSearchRecords receives a non-empty list or the search text is
        // cleared.
        clearHistoryButton.setVisibility(View.GONE);
        // 19dp of vertical padding is converted to pixels for the current screen density.
        clearHistoryButton.setPadding(0, CommUtils.dip2px(this, 19.0F), 0, CommUtils.dip2px(this, 19.0F));

        historyAdapter = new SearchHistoryAdapter(this);
        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        historyList.addFooterView(footerView);
        historyList.setAdapter(historyAdapter);
        // There are two click paths. Adapter item callbacks go to clickItem, which deletes a
        // record, and whole-row taps go to onItemClick, which returns the keyword.
        historyAdapter.setItemListener(this);
        historyList.setOnItemClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        clearHistoryButton.setOnClickListener(this);
    }

    @Override
    protected void initData(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2987)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2987);
            return;
        }
        presenter = new SearchRecordPresenter(this, this);
        presenter.loadSearchRecords();
        showLoading();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2988)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2988)).booleanValue();
        }
        // Only the keyboard's search action is handled here. Any other action returns false so
        // default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommUtils.hideKeyboard(v);
            // Only plain spaces are ignored when checking for empty input, so input of only spaces
            // counts as empty while other whitespace is kept.
            String text = v.getText().toString();
            String input = text.replaceAll(" ", "");
            if (TextUtils.isEmpty(input)) {
                CommUtils.showToast(getApplicationContext(), R.string.please_input_about_content_to_search);
            } else {
                Intent intent = new Intent();
                // Leading and trailing whitespace is trimmed from the returned keyword, so "  flu
                // " comes back as "flu". Input of "   " never gets here, because removing the
                // spaces leaves an empty string and the toast branch runs.
                intent.putExtra("keyWord", text.trim());
                setResult(RESULT_OK, intent);
                finish();
            }
            // Returning true consumes the search action.
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2989)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2989);
            return;
        }
        // The record model is read from the row's R.id.model tag. Rows without one, such as the
        // footer if it carries no tag, are ignored.
        Object tag = view.getTag(R.id.model);
        if (tag == null) {
            return;
        }

        DiscussionSearchRecordModel.SearchListModel model = (DiscussionSearchRecordModel.SearchListModel) tag;
        String searchString = model.getKey_value();
        Intent intent = new Intent();
        intent.putExtra("keyWord", searchString);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void clickItem(View v, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 2990)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 2990);
            return;
        }
        // position must be a valid index into searchList. It is stored before the request so that
        // resetRecords removes the same index from the adapter, which relies on the adapter and
        // searchList sharing the same order.
        DiscussionSearchRecordModel.SearchListModel model = searchList.get(position);
        if (model == null) {
            return;
        }
        selectedPosition = position;
        int id = model.getSort_id();
        // The record's sort_id is the value sent to the presenter to delete it.
        presenter.deleteSearchRecord(id);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2991)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2991);
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.tv_clear_history) {
            // -1 marks a full clear, and the presenter is called with 0 in place of a record id.
            // resetRecords later checks for -1 to empty the adapter.
            selectedPosition = -1;
            presenter.deleteSearchRecord(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2992)) {
            PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 2992);
            return;
        }
        // Uses the same rule as onEditorAction, where only plain spaces are ignored. Any other
        // character hides the history and the clear button, and an empty or all-space field shows
        // both again.
        if (s.toString().replaceAll(" ", "").length() > 0) {
            historyList.setVisibility(View.GONE);
            clearHistoryButton.setVisibility(View.GONE);
        } else {
            historyList.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void showSearchRecords(DiscussionSearchRecordModel model) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 2993)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 2993);
            return;
        }
        // A null model, null data or an empty list hides the clear button and leaves the adapter
        // unchanged. getSearch_list must be non-null whenever getData is.
        if (model == null || model.getData() == null || model.getData().getSearch_list().size() == 0) {
            clearHistoryButton.setVisibility(View.GONE);
            return;
        }
        clearHistoryButton.setVisibility(View.VISIBLE);
        searchList = model.getData().getSearch_list();
        // The loaded records go to the adapter while the same list stays in searchList for
        // clickItem to read.
        historyAdapter.addList(searchList);
    }

    @Override
    public void showSearchError(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2994)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2994);
            return;
        }
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
    }

    @Override
    public void resetRecords() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2995)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2995);
            return;
        }
        // Called after a delete succeeds. -1 empties the adapter, and any other value removes the
        // remembered row.
        if (-1 == selectedPosition) {
            historyAdapter.removeAll();
        } else {
            historyAdapter.remove(selectedPosition);
        }
        // Once the last row is gone, the clear button is hidden so it does not show for an empty
        // history.
        if (historyAdapter.isEmpty()) {
            clearHistoryButton.setVisibility(View.GONE);
        }

        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchTip(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2996)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2996);
            return;
        }
        // Tips are shown the same way as errors: mapped through ResponseCode.getMsg and shown as a
        // toast.
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2997)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2997);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 2998)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 2998);
            return;
        }
        // code is ignored, and only the mapped error text is shown.
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(error));
    }
}
