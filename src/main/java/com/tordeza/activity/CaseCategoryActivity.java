/*
 * Shows specialties as the groups of an expandable list, with each specialty's diseases as its
 * children. The data comes from the application-wide cache when both the specialty list and the
 * disease map are present; otherwise a presenter loads them and calls back showSpecialties. Both
 * paths end in bindData. A tapped item opens a detail screen, returns the choice to the caller, or
 * opens a disease screen, and then this screen closes. The adapter's click listener is attached in
 * onResume and cleared in onPause, so item clicks reach this screen only while it is in the
 * foreground.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.CaseCategoryAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.presenter.SpecialtyDiseasePresenter;
import com.tordeza.view2.SpecialtyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseCategoryActivity extends BaseActivity implements View.OnClickListener, IClickItemListener,
        SpecialtyView {

    private ExpandableListView listView;
    private CaseCategoryAdapter adapter;

    /**
     * True only when the screen was launched through start(), which sets the "start_activity"
     * extra. Any other launch leaves it false, and clickItem then hands the chosen specialty back
     * as a result instead of opening the detail screen.
     */
    private boolean startedFromActivity;

    public static void start(Context context) {
        Intent intent = new Intent(context, CaseCategoryActivity.class);
        intent.putExtra("start_activity", true);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_case_category);
        if (getIntent() != null) {
            startedFromActivity = getIntent().getBooleanExtra("start_activity", false);
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.ib_back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.zone_department_case);
        ImageView menuButton = (ImageView) findViewById(R.id.iv_menu);
        menuButton.setImageResource(R.mipmap.ic_search_gray);
        menuButton.setOnClickListener(this);
        listView = (ExpandableListView) findViewById(R.id.elv_list);
    }

    @Override
    protected void initData() {
        ArrayList<CaseSpecialtyModel> specialties = MyApplication.getInstance().getSpecialtyList();
        HashMap<String, List<CaseDiseaseModel>> caseDiseases = MyApplication.getInstance().getDiseaseMap();

        adapter = new CaseCategoryAdapter(this);
        listView.setAdapter(adapter);

        SpecialtyDiseasePresenter presenter = new SpecialtyDiseasePresenter(this, this);
        // If either cached structure is missing, both are reloaded. The loading indicator shown
        // here is removed when the presenter calls hideProgress.
        if (specialties == null || caseDiseases == null) {
            showLoading();
            presenter.loadSpecialtyDiseaseList();
        } else {
            bindData(specialties, caseDiseases);
        }
    }

    /**
     * Builds one child list per specialty, in specialty order, so group i in the adapter lines up
     * with diseases.get(i). A specialty with no entry in the map still gets its own leading entry.
     * For example, three specialties where only the first has two diseases give child lists of
     * sizes 3, 1 and 1.
     */
    private void bindData(ArrayList<CaseSpecialtyModel> specialties,
                          HashMap<String, List<CaseDiseaseModel>> caseDiseases) {

        adapter.setSpecialties(specialties);
        ArrayList<List<CaseDiseaseModel>> diseases = new ArrayList<>();
        for (CaseSpecialtyModel specialty: specialties) {

            List<CaseDiseaseModel> children = new ArrayList<>();
            List<CaseDiseaseModel> list = caseDiseases.get(specialty.getId());
            if (list == null) list = new ArrayList<>();
            // the first child of each group stands for the specialty itself
            children.add(new CaseDiseaseModel(specialty.getId(), specialty.getName()));
            children.addAll(list);

            diseases.add(children);
        }

        adapter.setDiseases(diseases);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the clear in onPause, so clicks are only delivered while the activity is
        // resumed.
        adapter.setClickItemListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.clearClickItemListener();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.iv_menu) {
            ActivityUtils.openActivity(this, SearchActivity.class);
        }
    }

    @Override
    public void clickItem(View itemView, int position) {
        // The model is read from the view tag under R.id.model. If no model is tagged, the click
        // is ignored and the screen stays open.
        CaseDiseaseModel model = (CaseDiseaseModel) itemView.getTag(R.id.model);
        if (model != null) {
            // Position 0 is the specialty entry that bindData puts first in each group. From
            // start(), it opens the category detail; otherwise it returns id and name as a
            // RESULT_OK result to the caller.
            if (position == 0) {
                if (startedFromActivity) {
                    CaseCategoryDetailActivity.start(this, model.getId(), model.getName());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", model.getId());
                    intent.putExtra("name", model.getName());
                    setResult(RESULT_OK, intent);
                }
            } else {
                DiseaseActivity.start(this, model.getId(), model.getName());
            }
            // Runs after each of the three branches, so any handled click closes this screen.
            finish();
        }
    }

    @Override
    public void showSpecialties(ArrayList<CaseSpecialtyModel> specialties,
                                HashMap<String, List<CaseDiseaseModel>> caseDiseases) {
        bindData(specialties, caseDiseases);
    }

    @Override
    public void showFailure(int errorCode, String errorMsg) {
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
