/*
 * Shows a paged list of organization cases that the user narrows by sales-volume sort, speciality
 * (office) and symptoms. initData reads the launch extras, registers the item provider, builds the
 * panel animations and asks the presenter for speciality and symptom data. showSymptomInfo builds
 * the office radio grid and symptom checkbox grid from that data, then loads page one.
 * requestCaseList sends the shared filter fields (salesVolumeSort, specialityType, specialityId,
 * symptomIds) with pageNum, and showSymptomCases or showSymptomTip handles the reply. The activity
 * registers with RxBus in initActivity and unregisters in onDestroy, and a "CASE_RE_REFRESH" event
 * reloads page one.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.clinic.view.EmptyRecyclerView;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.request.OrganizationCaseListReqModel;
import com.tordeza.model.response.OrganizationCaseListModel;
import com.tordeza.model.response.SpecialitySymptomInfoResModel;
import com.tordeza.presenter.OrganizationCasePresenter;
import com.tordeza.provider.CaseListAdapter;
import com.tordeza.view.MyRadioGroup;
import com.tordeza.view2.SymptomView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

public class CaseFilterListActivity extends BaseActivity implements View.OnClickListener,SymptomView {

    /**
     * Sent as the page size on every case-list request.
     */
    private static int pageSize = 10;
    public static int typeFirst = 0;
    public static int typeSecond = 1;
    public static int typeThird = 2;

    TranslateAnimation slideInAnimation;
    TranslateAnimation slideOutAnimation;
    AlphaAnimation fadeInAnimation;
    AlphaAnimation fadeOutAnimation;
    AnimationSet showAnimationSet;
    AnimationSet hideAnimationSet;

    EditText searchEditText;
    private EditText searchOrgEditText;
    View officeTab;
    CheckBox salesVolumeCheck;
    CheckBox officeCheck;
    CheckBox symptomCheck;
    SwipeRefreshLayout refreshLayout;
    EmptyRecyclerView recyclerView;
    View filterLayout;
    MyRadioGroup officeGroup;
    ViewGroup symptomGroup;
    ScrollView officeScroll;
    View symptomScroll;
    View confirmLayout;
    View resetView;
    View confirmView;
    View closeView;
    TextView caseNumText;
    private TextView caseTotalText;
    RelativeLayout bottomIndicatorLayout;
    ImageView bottomToTopButton;

    View maskView;
    BaseMultiTypeAdapter adapter;
    BaseWrapContentLinearLayoutManager linearLayoutManager;

    /**
     * Filter state read by requestCaseList. specialityId stays "" when no office radios are built,
     * and symptomIds is a comma-joined id list built by collectSelectedSymptoms.
     */
    int salesVolumeSort = 0;
    private int specialityType = 0;
    String specialityId = "";
    String symptomIds = "";

    OrganizationCasePresenter presenter;

    /**
     * Number of the last page requested. requestCaseList increments it before sending, so 0 means
     * nothing has been requested since the last reset.
     */
    private int pageNum = 0;

    View.OnClickListener confirmClickListener = new CaseFilterApplyClickListener(this);

    CompoundButton.OnCheckedChangeListener radioCheckListener = new SpecialityCheckedListener(this);

    CompoundButton.OnCheckedChangeListener allSymptomCheckListener = new FirstFilterCheckListener(this);

    CompoundButton.OnCheckedChangeListener symptomCheckListener = new SecondFilterCheckListener(this);

    /**
     * Every visible symptom checkbox, including the leading "all" entry, in grid order.
     * restoreSymptomChecks walks this list.
     */
    List<CheckBox> symptomBoxes = new ArrayList<>();
    /**
     * Ids captured at the last collectSelectedSymptoms call. An empty first id means the "all"
     * entry was checked.
     */
    private List<String> selectedSymptomIds = new ArrayList<>();
    private boolean orgSearch;

    /**
     * The extra keys must match the ones initData reads. type becomes specialityType: 0 requests
     * speciality info with "1", any other value with "0", and 2 also hides the office tab.
     */
    public static void launch(Context context, int type, boolean orgSearch) {
        Intent intent = new Intent(context, CaseFilterListActivity.class);
        intent.putExtra("speciality_type", type);
        intent.putExtra("is_org_search", orgSearch);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        // Registered here and unregistered in onDestroy, so onPayRefresh can receive events for
        // the whole activity lifetime.
        RxBus.get().register(this);
        setContentView(R.layout.activity_case_search_filter);
    }

    @Override
    protected void initView() {
        ImageButton imgButton = (ImageButton) findViewById(R.id.ib_back);
        imgButton.setOnClickListener(this);
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchOrgEditText = (EditText) findViewById(R.id.et_search_org);
        officeTab = findViewById(R.id.office_tab);
        salesVolumeCheck = (CheckBox) findViewById(R.id.salevolume_cb);
        officeCheck = (CheckBox) findViewById(R.id.office_cb);
        symptomCheck = (CheckBox) findViewById(R.id.symptom_cb);

        // Starts empty. Item providers are registered later in initData, once orgSearch is known.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        recyclerView = (EmptyRecyclerView) findViewById(R.id.recycler);
        LinearLayout emptyLy = (LinearLayout) findViewById(R.id.empty);
        View emptyTv = findViewById(R.id.empty_tv);
        // Only the container is used as the empty view; its text child is hidden.
        emptyTv.setVisibility(View.GONE);
        recyclerView.setEmptyView(emptyLy);
        linearLayoutManager = new BaseWrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        filterLayout = findViewById(R.id.filter_layout);
        officeScroll = (ScrollView) findViewById(R.id.office_scroll);
        symptomScroll = findViewById(R.id.symptom_scroll);
        officeGroup = (MyRadioGroup) findViewById(R.id.filter_office_gl);
        symptomGroup = (ViewGroup) findViewById(R.id.filter_symptom_gl);
        confirmLayout = findViewById(R.id.confirm_layout);
        resetView = findViewById(R.id.reset_tv);
        confirmView = findViewById(R.id.confirm_tv);
        closeView = findViewById(R.id.close);
        maskView = findViewById(R.id.zhezhao);
        caseNumText = (TextView) findViewById(R.id.tv_case_num);
        caseTotalText = (TextView) findViewById(R.id.tv_case_total);
        bottomIndicatorLayout = (RelativeLayout) findViewById(R.id.rl_bottom_indicator);
        bottomToTopButton = (ImageView) findViewById(R.id.iv_bottom_to_top);

        searchEditText.setOnClickListener(new CaseFilterSearchClickListener(this));
        searchOrgEditText.setOnClickListener(new OrgCaseSearchClickListener(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new CaseFilterRefreshListener(this));
        refreshLayout.setOnLoadListener(new CaseFilterLoadListener(this));

        salesVolumeCheck.setOnCheckedChangeListener(new CaseFilterModeListener(this));
        officeCheck.setOnCheckedChangeListener(new CaseFilterFirstPanelListener(this));
        symptomCheck.setOnCheckedChangeListener(new CaseFilterSecondPanelListener(this));
        confirmView.setOnClickListener(confirmClickListener);
        resetView.setOnClickListener(new CaseFilterResetListener(this));
        closeView.setOnClickListener(new CaseFilterPanelClickListener(this));
        bottomToTopButton.setOnClickListener(new BackToTopClickListener(this));

        recyclerView.addOnScrollListener(new CaseFilterScrollListener(this));
    }

    private void registerItemProviders() {
        // Must run after orgSearch is read from the intent, because the provider takes the flag at
        // construction.
        adapter.register(CaseListInfoModel.class, new CaseListAdapter(this,orgSearch));
    }

    @Override
    protected void initData() {
        specialityType = getIntent().getIntExtra("speciality_type", 0);
        orgSearch = getIntent().getBooleanExtra("is_org_search",false);
        registerItemProviders();
        // Only one of the two search fields is visible, chosen by the launch flag.
        if(orgSearch){
            searchOrgEditText.setVisibility(View.VISIBLE);
            searchEditText.setVisibility(View.GONE);
        }else {
            searchOrgEditText.setVisibility(View.GONE);
            searchEditText.setVisibility(View.VISIBLE);
        }
        initAnimations();
        // Speciality type 2 has no office filter: the tab is hidden here, and showSymptomInfo
        // skips building the radios.
        if (specialityType == 2) {
            officeTab.setVisibility(View.GONE);
        }
        presenter = new OrganizationCasePresenter(this, this);
        // The loading indicator stays up until showSymptomInfo, via reloadFirstPage and
        // showSymptomCases, or the error path finishes the activity.
        showLoading();
        presenter.loadSpecialityInfo(specialityType == 0 ? "1" : "0");
    }

    /**
     * Resets paging so the next request asks for page 1, and re-enables both pull directions in
     * case the last page had switched the layout to pull-from-start only.
     */
    final void reloadFirstPage() {
        pageNum = 0;
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        requestCaseList();
    }


    @Subscribe(
            tags = {@Tag("CASE_RE_REFRESH")},
            thread = EventThread.MAIN_THREAD
    )
    public void onPayRefresh(String str){
        reloadFirstPage();
    }

    /**
     * Keeps pageNum as is, so requestCaseList asks for the page after the last one received.
     */
    final void loadNextPage() {
        requestCaseList();
    }

    private void requestCaseList() {
        showLoading();
        OrganizationCaseListReqModel requestModel = new OrganizationCaseListReqModel();
        // Pre-increment: after reloadFirstPage this sends 1, and each later call sends the next
        // page number.
        requestModel.setPage_num(++pageNum);
        requestModel.setPage_size(pageSize);
        requestModel.setSales_volume_sort(salesVolumeSort);
        requestModel.setSpeciality_type(specialityType);
        requestModel.setSpeciality_id(specialityId);
        requestModel.setSymptom_id(symptomIds);
        presenter.loadOrganizationCases(requestModel);
    }

    @Override
    public void showSymptomInfo(SpecialitySymptomInfoResModel.data model) {
        // Either list being null or empty counts as a failure and closes the screen. This
        // guarantees buildOfficeRadios can read element 0.
        if (model == null || model.getSymptom_list() == null || model.getSymptom_list().size() <= 0 || model.getSpeciality_list() == null || model.getSpeciality_list().size() <= 0) {
            CommUtils.showToast(getApplicationContext(), "获取数据失败");
            this.finish();
            return;
        }

        if (specialityType != 2) {
            buildOfficeRadios(model.getSpeciality_list());
        }

        buildSymptomChecks(model.getSymptom_list());

        // The first case request is sent only after both filter grids exist and specialityId holds
        // its default.
        reloadFirstPage();
    }

    @Override
    public void showSymptomCases(OrganizationCaseListModel.DataModel model) {
        // Page 1 replaces the list and hides the back-to-top controls. Later pages are appended.
        if (pageNum == 1) {
            adapter.setItems(model.getCase_list());
            bottomToTopButton.setVisibility(View.GONE);
            bottomIndicatorLayout.setVisibility(View.GONE);
        } else {
            adapter.addItems(model.getCase_list());
        }

        adapter.notifyDataSetChanged();

        // When every case is loaded, the mode is narrowed to PULL_FROM_START. Example: total 23,
        // page size 10 gives 10, 20, then 23 items, which matches on page 3. The "no more data"
        // toast appears only when that happens after page 1.
        if (model.getTotal() == adapter.getItemCount()) {
            refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
            if (pageNum != 1) {
                CommUtils.showToast(getApplicationContext(), R.string.no_data_toast);
            }
        }
        caseTotalText.setText(model.getTotal()+"");

        stopRefreshing();
        hideLoading();
    }

    @Override
    public void showSymptomError(String msg) {
        CommUtils.showToast(getApplicationContext(), "获取数据失败");
        this.finish();
    }

    /**
     * Undoes the increment from requestCaseList, so the next load retries the same page number.
     */
    @Override
    public void showSymptomTip(String msg) {
        pageNum--;
        CommUtils.showToast(getApplicationContext(), "获取数据失败");
        stopRefreshing();
        hideLoading();
    }

    /**
     * The first speciality becomes the default: it sets the office label and specialityId.
     * Specialities are laid out two per row, so rows = ceil(n / 2); for example, 5 specialities
     * give 3 rows, and the last row's right button is invisible.
     */
    public void buildOfficeRadios(List<SpecialitySymptomInfoResModel.speciality> specialities) {
        String defaultOfficeName = specialities.get(0).getSpeciality_name();
        String defaultOfficeId = specialities.get(0).getSpeciality_id();
        officeCheck.setText(defaultOfficeName);
        specialityId = defaultOfficeId;

        RadioButton leftButton;
        RadioButton rightButton;

        int groupCount = (specialities.size() + 2 - 1) / 2;
        for (int i = 0; i < groupCount; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_pick_radio, officeGroup, false);
            leftButton = (RadioButton) view.findViewById(R.id.left);
            // Left ids count down from Integer.MAX_VALUE by row, and right ids are the same value
            // minus a further 100.
            leftButton.setId(Integer.MAX_VALUE - i);
            leftButton.setText(specialities.get(i * 2).getSpeciality_name());
            leftButton.setTag(specialities.get(i * 2));

            // The default is checked before the listener is attached below, so building the grid
            // does not fire radioCheckListener.
            if (TextUtils.equals(specialities.get(i * 2).getSpeciality_name(), defaultOfficeName)) {
                leftButton.setChecked(true);
            }

            rightButton = (RadioButton) view.findViewById(R.id.right);
            rightButton.setId(Integer.MAX_VALUE - i - 100);
            if (i * 2 + 1 < specialities.size()) {
                rightButton.setText(specialities.get(i * 2 + 1).getSpeciality_name());
                rightButton.setTag(specialities.get(i * 2 + 1));
            } else {
                rightButton.setVisibility(View.INVISIBLE);
            }

            leftButton.setOnCheckedChangeListener(radioCheckListener);
            rightButton.setOnCheckedChangeListener(radioCheckListener);

            officeGroup.addView(view);
        }
    }

    /**
     * An "all symptoms" entry with an empty id is put first, then the rows are built two per row.
     * For example, 4 symptoms plus that entry give 3 rows and 5 boxes in symptomBoxes.
     */
    public void buildSymptomChecks(List<SpecialitySymptomInfoResModel.symptom> symptoms) {
        SpecialitySymptomInfoResModel.symptom firstSymptom = new SpecialitySymptomInfoResModel.symptom();
        firstSymptom.setSymptom_id("");
        firstSymptom.setSymptom_name("全部症状");
        List<SpecialitySymptomInfoResModel.symptom> tempSymptoms = new ArrayList<>();
        tempSymptoms.add(firstSymptom);
        tempSymptoms.addAll(symptoms);

        int rows = (tempSymptoms.size() + 2 - 1) / 2;

        CheckBox leftCheckBox;
        CheckBox rightCheckBox;

        for (int i = 0; i < rows; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_pick_checkbox, symptomGroup, false);
            leftCheckBox = (CheckBox) view.findViewById(R.id.left);
            rightCheckBox = (CheckBox) view.findViewById(R.id.right);
            leftCheckBox.setText(tempSymptoms.get(i * 2).getSymptom_name());
            leftCheckBox.setTag(tempSymptoms.get(i * 2));

            // Only the "all" entry starts checked. It is checked before any listener is attached,
            // so no callback fires during the build.
            if (tempSymptoms.get(i * 2).getSymptom_name().equals("全部症状")) {
                leftCheckBox.setChecked(true);
            }
            symptomBoxes.add(leftCheckBox);

            if (i * 2 + 1 < tempSymptoms.size()) {
                rightCheckBox.setText(tempSymptoms.get(i * 2 + 1).getSymptom_name());
                rightCheckBox.setTag(tempSymptoms.get(i * 2 + 1));
                symptomBoxes.add(rightCheckBox);
            } else {
                rightCheckBox.setVisibility(View.INVISIBLE);
            }
            // The "all" entry gets its own listener; every other box, left or right, shares
            // symptomCheckListener.
            if (tempSymptoms.get(i * 2).getSymptom_name().equals("全部症状")) {
                leftCheckBox.setOnCheckedChangeListener(allSymptomCheckListener);
            } else {
                leftCheckBox.setOnCheckedChangeListener(symptomCheckListener);
            }

            rightCheckBox.setOnCheckedChangeListener(symptomCheckListener);

            symptomGroup.addView(view);
        }
    }

    public void initAnimations() {
        // Slides from one own-height above (Y fraction -1) to rest in 250 ms. The slide-out
        // reverses this.
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        slideInAnimation.setDuration(250);

        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        slideOutAnimation.setDuration(250);

        // Fades to 0.9 rather than full opacity. fillAfter keeps the end alpha after the animation
        // ends.
        fadeInAnimation = new AlphaAnimation(0f, 0.9f);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(250);

        fadeOutAnimation = new AlphaAnimation(0.9f, 0f);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(250);

        // true makes both child animations share the set's interpolator.
        showAnimationSet = new AnimationSet(true);
        showAnimationSet.addAnimation(slideInAnimation);
        showAnimationSet.addAnimation(fadeInAnimation);

        hideAnimationSet = new AnimationSet(true);
        hideAnimationSet.addAnimation(slideOutAnimation);
        hideAnimationSet.addAnimation(fadeOutAnimation);
    }

    public void showFilterPanel() {
        filterLayout.startAnimation(showAnimationSet);
        filterLayout.setVisibility(View.VISIBLE);
        maskView.startAnimation(fadeInAnimation);
        maskView.setVisibility(View.VISIBLE);
    }

    public void hideFilterPanel() {
        filterLayout.startAnimation(hideAnimationSet);
        filterLayout.setVisibility(View.GONE);
        maskView.startAnimation(fadeOutAnimation);
        maskView.setVisibility(View.GONE);
    }

    /**
     * Checks the first cell of the first row (the "all" entry) and unchecks every other box. Up to
     * three children per row are examined; children that are not CheckBoxes, including absent ones
     * where getChildAt returns null, are skipped.
     */
    final void resetSymptomChecks() {
        for (int i = 0; i < symptomGroup.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) symptomGroup.getChildAt(i);
            for (int j = 0; j < 3; j++) {
                if (i == 0 && j == 0) {
                    ((CheckBox) layout.getChildAt(j)).setChecked(true);
                    continue;
                }
                if (!(layout.getChildAt(j) instanceof CheckBox)) continue;
                ((CheckBox) layout.getChildAt(j)).setChecked(false);
            }
        }
    }

    /**
     * True if any box other than the "all" entry is checked, using the same child walk as
     * resetSymptomChecks.
     */
    final boolean hasSymptomChecked() {
        for (int i = 0; i < symptomGroup.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) symptomGroup.getChildAt(i);
            for (int j = 0; j < 3; j++) {
                if (i == 0 && j == 0) {
                    continue;
                }
                if (!(layout.getChildAt(j) instanceof CheckBox)) continue;
                if (((CheckBox) layout.getChildAt(j)).isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unchecks only the "all" entry, and does nothing if the grid has no rows.
     */
    final void uncheckAllSymptom() {
        int i = 0;
        if (i < symptomGroup.getChildCount()) {
            ((CheckBox) ((LinearLayout) symptomGroup.getChildAt(i)).getChildAt(0)).setChecked(false);
        }
    }

    /**
     * Rebuilds symptomIds, selectedSymptomIds and the symptom label from the checked boxes. The
     * "all" entry's empty id adds nothing to the joined string; for example, "all" plus id 7 gives
     * "7", while the list holds "" and "7".
     */
    final void collectSelectedSymptoms() {
        selectedSymptomIds.clear();
        symptomIds = "";
        String checkedText = "";
        for (int i = 0; i < symptomGroup.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) symptomGroup.getChildAt(i);
            for (int j = 0; j < 3; j++) {
                View view = layout.getChildAt(j);
                if (!(view instanceof CheckBox)) continue;
                if (((CheckBox) view).isChecked()) {
                    SpecialitySymptomInfoResModel.symptom model = (SpecialitySymptomInfoResModel.symptom) view.getTag();
                    if (model == null) continue;

                    symptomIds += symptomIds.length() == 0 ? "" : ",";
                    symptomIds = symptomIds + model.getSymptom_id();
                    selectedSymptomIds.add(model.getSymptom_id());

                    // The label shows the first name, then "A/B" for a second, and "A/B..." for
                    // any further selections; after the ellipsis it stops growing.
                    if (checkedText.length() == 0) {
                        checkedText = model.getSymptom_name();
                    } else if (checkedText.length() > 0 && checkedText.indexOf("/") < 0) {
                        checkedText += "/";
                        checkedText += model.getSymptom_name();
                    } else if (checkedText.indexOf("...") < 0) {
                        checkedText += "...";
                    }
                }
            }
            // Set after every row, so the last write reflects all rows. With no rows, the label
            // keeps its old text.
            symptomCheck.setText(checkedText);
        }
    }

    /**
     * Restores the boxes to the last collected selection. An empty selection, or one whose first
     * id is the "all" entry's empty id, falls back to the default state with only "all" checked.
     */
    final void restoreSymptomChecks() {
        if (selectedSymptomIds.size() == 0) {
            resetSymptomChecks();
        } else if (TextUtils.isEmpty(selectedSymptomIds.get(0))) {
            resetSymptomChecks();
        } else {
            for (CheckBox cb : symptomBoxes) {
                // Each box is unchecked first, then rechecked if its id appears in the saved list.
                cb.setChecked(false);
                String id = ((SpecialitySymptomInfoResModel.symptom) cb.getTag()).symptom_id;
                for (String selectedId : selectedSymptomIds) {
                    if (TextUtils.equals(id, selectedId)) {
                        cb.setChecked(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here; it closes the screen.
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    /**
     * Clears both the pull-to-refresh and the load-more indicators.
     */
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
