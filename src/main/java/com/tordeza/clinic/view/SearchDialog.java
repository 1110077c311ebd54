/*
 * Full-screen dialog for searching clinic info-flow records and picking ones to add. Record ids of
 * the check and inquiry entries passed in, plus any extra ids delivered to showTitles, go to each
 * search request as excluded ids. Typing non-blank text, or the keyboard search action through
 * SearchActionListener, calls search, which configures one reused InfoFlowFilterLoader and passes
 * it to the ReasonTypePresenter; result rows arrive in showItems. Entries picked in the results
 * are collected by RecordIdCollector and passed to the SearchResultCallback when the dialog is
 * dismissed.
 */
package com.tordeza.clinic.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.ClinicSearchAdapter;
import com.tordeza.clinic.loader.ReasonTypePresenter;
import com.tordeza.clinic.loader2.InfoFlowFilterLoader;
import com.tordeza.clinic.loader2.RecordIdsLoader;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.view2.ListsCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;

import java.util.ArrayList;

/**
 * <p/>
 * 主要功能：搜索
 */
@SuppressWarnings("ResourceType")
public class SearchDialog extends Dialog
        implements TextWatcher, View.OnClickListener, ListsCallback {
    /**
     * When this is non-null and PatchProxy.isSupport accepts a call, the dispatched result
     * replaces the method body.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Package-private so RecordIdCollector can append to it; created in initData and read by
     * notifyResult.
     */
    ArrayList<String> selectedRecordIds;
    /**
     * Must be a FragmentActivity, since initData casts it to reach the support LoaderManager.
     */
    Context activityContext;
    /**
     * Becomes true once showTitles receives a non-empty list and is never reset.
     */
    private boolean hasExtraIds = false;
    private String keyword;
    private EditText searchInput;
    private ImageButton clearButton;
    private ReasonTypePresenter searchLoader;
    private BaseMultiTypeAdapter adapter;
    private TextView emptyResultView;
    private InfoFlowFilterLoader searchRequest;
    private ClinicSearchAdapter entryBinder;
    private String patientId;
    private String diagnoseId;
    private SearchResultCallback resultCallback;
    private ArrayList<DBClinicInfoFlowEntry> checkEntries;
    private ArrayList<DBClinicInfoFlowEntry> inquiryEntries;
    /**
     * Ids excluded from every search; starts with the ids of the entries passed to the
     * constructor.
     */
    private ArrayList<String> recordIds;
    private ArrayList<String> extraRecordIds;

    public SearchDialog(Context context, String patientId, String diagnoseId,
                        ArrayList<DBClinicInfoFlowEntry> dbCheckEntries, ArrayList<DBClinicInfoFlowEntry> dbInquiryEntries,
                        SearchResultCallback resultCallback) {
        super(context, ClinicResourceIds.StyleRes.ClinicTranslucentTheme);
        this.patientId = patientId;
        this.activityContext = context;
        this.resultCallback = resultCallback;
        this.diagnoseId = diagnoseId;
        this.checkEntries = dbCheckEntries;
        this.inquiryEntries = dbInquiryEntries;
        setupViews();
        initData();
    }

    private void setupViews() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1083)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1083);
        } else {
            // The window shrinks above the keyboard so the result list stays visible.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setContentView(ClinicResourceIds.LayoutRes.activity_clinic_search);
            this.searchInput = ((EditText) this.findViewById(ClinicResourceIds.IdRes.et_search_content));
            this.clearButton = ((ImageButton) this.findViewById(ClinicResourceIds.IdRes.ib_clear_search));
            RecyclerView activityRecycler = (RecyclerView) this.findViewById(ClinicResourceIds.IdRes.rv_recycler);
            activityRecycler.setLayoutManager(new LinearLayoutManager(this.activityContext));
            // Starts with an empty list; showItems replaces the items with each result.
            this.adapter = new BaseMultiTypeAdapter(new ArrayList<>());
            activityRecycler.setAdapter(this.adapter);
            this.emptyResultView = ((TextView) this.findViewById(ClinicResourceIds.IdRes.tv_result_empty));
            this.findViewById(ClinicResourceIds.IdRes.btn_back).setOnClickListener(this);
            this.searchInput.addTextChangedListener(this);
            this.clearButton.setOnClickListener(this);
            // The keyboard search action also ends in search, after its own blank check.
            this.searchInput.setOnEditorActionListener(new SearchActionListener(this));
        }

    }

    private void initData() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1084)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1084);
        } else {
            // Both lists are created here and must exist before any search or selection happens.
            this.selectedRecordIds = new ArrayList<String>();
            this.recordIds = new ArrayList<String>();
            int index;
            int size;
            // Null or empty entry lists are skipped, so either argument may be null; two check
            // entries and three inquiry entries give five ids, check ids first.
            if (this.checkEntries != null && this.checkEntries.size() != 0) {
                size = this.checkEntries.size();

                for (index = 0; index < size; ++index) {
                    this.recordIds.add(this.checkEntries.get(index).getRecord_id());
                }
            }

            if (this.inquiryEntries != null && this.inquiryEntries.size() != 0) {
                size = this.inquiryEntries.size();

                for (index = 0; index < size; ++index) {
                    this.recordIds.add(this.inquiryEntries.get(index).getRecord_id());
                }
            }

            // Any Context that is not a FragmentActivity makes this cast throw ClassCastException.
            this.searchLoader = new ReasonTypePresenter(this, ((FragmentActivity) this.activityContext).getSupportLoaderManager());
            this.searchLoader.setReasonNameSource(new RecordIdsLoader(this.activityContext, this.diagnoseId));
            // Binds search result rows; a picked entry is reported to RecordIdCollector.
            this.entryBinder = new ClinicSearchAdapter(this.activityContext, new RecordIdCollector(this));
        }

    }

    void search(String keyword) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{keyword}, this, redirect, false, 1085)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword}, this, redirect, false, 1085);
        } else {
            // When showTitles has supplied extra ids, they are added to recordIds before the
            // request is configured.
            if (hasExtraIds) {
                recordIds.addAll(extraRecordIds);
            }
            this.keyword = keyword;
            // A single loader is created on the first search and reused; later searches only
            // change its keyword and excluded ids before passing it to the presenter again.
            if (this.searchRequest == null) {
                this.searchRequest = new InfoFlowFilterLoader(this.activityContext, this.patientId);
            }

            this.searchRequest.setKeyword(keyword);
            this.searchRequest.setExcludedIds(this.recordIds);
            this.searchLoader.setReasonTypeSource(this.searchRequest);
        }

    }

    @Override
    public void onClick(View view) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{view}, this, redirect, false, 1086)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, redirect, false, 1086);
        } else {
            int viewId = view.getId();
            if (viewId == ClinicResourceIds.IdRes.ib_clear_search) {
                // Clearing the text triggers onTextChanged with empty text, which hides the clear
                // button and starts no search.
                this.searchInput.setText(null);
            } else if (viewId == ClinicResourceIds.IdRes.btn_back) {
                this.dismiss();
            }
        }

    }

    @Override
    public void dismiss() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1087)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1087);
        } else {
            // Selections are reported before the window closes, and every call to dismiss,
            // including the back button's, goes through here.
            this.notifyResult();
            super.dismiss();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private void notifyResult() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1088)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1088);
        } else if (this.selectedRecordIds != null && this.selectedRecordIds.size() != 0) {
            this.resultCallback.onResult(this.selectedRecordIds);
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)},
                this, redirect, false, 1089)) {
            PatchProxy.accessDispatchVoid(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)},
                    this, redirect, false, 1089);
        } else if (charSequence.toString().replaceAll(" ", "").length() > 0) {
            this.clearButton.setVisibility(View.VISIBLE);
            this.keyword = charSequence.toString().replaceAll(" ", "");
            this.search(this.keyword);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            this.clearButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void showItems(ArrayList<Item> listItems) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{listItems}, this, redirect, false, 1090)) {
            PatchProxy.accessDispatchVoid(new Object[]{listItems}, this, redirect, false, 1090);
        } else if (listItems.size() <= 0) {
            this.adapter.setItems(listItems);
            this.adapter.notifyDataSetChanged();
            this.emptyResultView.setVisibility(View.VISIBLE);
            this.emptyResultView.setText(this.activityContext.getString(ClinicResourceIds.StringRes.no_search_result, this.keyword));
        } else {
            this.emptyResultView.setVisibility(View.GONE);
            // The binder is registered before the items are set so that SearchItem rows can be
            // bound.
            this.adapter.register(ClinicSearchAdapter.SearchItem.class, this.entryBinder);
            this.adapter.setItems(listItems);
            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showTitles(ArrayList<String> extraRecordIds) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{extraRecordIds}, this, redirect, false, 1091)) {
            PatchProxy.accessDispatchVoid(new Object[]{extraRecordIds}, this, redirect, false, 1091);
        } else {
            // A null or empty list leaves extraRecordIds and hasExtraIds unchanged.
            if (extraRecordIds != null && extraRecordIds.size() != 0) {
                this.extraRecordIds = extraRecordIds;
                hasExtraIds = true;
            }
        }
    }

    /**
     * Receives the picked record ids on dismissal, and only when at least one was picked.
     */
    public interface SearchResultCallback {
        void onResult(ArrayList<String> recordIds);
    }

    /**
     * Implemented by RecordIdCollector to learn which entry was picked.
     */
    public interface EntrySelectListener {
        void onEntrySelected(DBClinicInfoFlowEntry entry);
    }
}
