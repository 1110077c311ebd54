/*
 * Lets the user pick up to six departments from a grid whose item at position 0 is the "all"
 * entry, then saves the chosen ids. The names passed in as "diseaseName" go to SymptomCallback.
 * The presenter returns the department list and the matching selected ids through showSpecialties.
 * Each click updates the item's isChoose flag, the parallel name and id lists, and the button
 * styling directly. The "all" entry stays chosen only while nothing else is selected. Submit joins
 * the ids with commas and calls insertSymptomList, and the screen finishes when showSymptomsSaved
 * is called.
 */
package com.tordeza.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import com.tordeza.R;
import com.tordeza.adapter.DepartmentAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.presenter.SymptomCallback;
import com.tordeza.view2.SpecialtyView2;

import java.util.ArrayList;

public class ChooseDepartmentActivity extends BaseActivity implements View.OnClickListener,IClickItemListener,SpecialtyView2{
    private GridView departmentGrid;
    private Button submitButton;
    private ImageButton closeButton;
    private SymptomCallback presenter;
    private DepartmentAdapter departmentAdapter;
    /**
     * Starts as the "diseaseName" extra, or an empty list when absent. The presenter receives this
     * same list object.
     */
    private ArrayList<String> selectedNames;
    /**
     * Supplied by the presenter in showSpecialties and null before that.
     */
    private ArrayList<String> selectedIds;
    private ArrayList<CaseSpecialtyModel> departments;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_choose_department);
    }

    @Override
    protected void initView() {
        departmentGrid = (GridView) findViewById(R.id.gv_department);
        submitButton = (Button) findViewById(R.id.btn_submit);
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        departmentAdapter = new DepartmentAdapter(this);
        selectedNames = getIntent().getStringArrayListExtra("diseaseName");
        if(selectedNames == null){
            selectedNames = new ArrayList<>();
        }
        presenter = new SymptomCallback(this,this, selectedNames);
        presenter.loadSymptoms();
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The click listener is attached in onResume and removed in onPause, so grid clicks are
        // handled only while the screen is in the foreground.
        if(departmentAdapter != null)
            departmentAdapter.setItemClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(departmentAdapter != null){
            departmentAdapter.clearItemClickListener();
        }
    }

    /**
     * The adapter and departments share the same list object, so flag changes made through either
     * are seen by both.
     */
    @Override public void showSpecialties(ArrayList<CaseSpecialtyModel> list,
                                          ArrayList<String> chooseIds) {
        departmentAdapter.setList(list);
        departments = list;
        departmentGrid.setAdapter(departmentAdapter);
        selectedIds = chooseIds;
    }

    @Override public void showSymptomsSaved() {
        finish();
    }

    @Override public void hideProgress() {
        hideLoading();
    }

    @Override public void showFailure(int code, String msg) {
        CommUtils.showToast(getApplicationContext(), R.string.error_network);
    }

    @Override public void clickItem(View v, int position) {
        // an item without id is the "all" entry, which clears every other selection
        if(TextUtils.isEmpty(departmentAdapter.getItem(position).getId())){
            // The "all" entry acts only when it is not already chosen and something else is
            // selected; otherwise the tap does nothing. It assumes the "all" entry sits at
            // position 0, clears the flag on every department whose name is selected, and empties
            // both selection lists.
            if(departmentAdapter.getItem(position).getIsChoose() == 0
                    &&
                    selectedNames.size() > 0){
                departmentAdapter.getItem(0).setIsChoose(1);
                departmentAdapter.notifyDataSetChanged();
                for(int i = 0; i< departments.size(); i++){
                    CaseSpecialtyModel specialtyModel = departments.get(i);
                    if(selectedNames.contains(specialtyModel.getName())){
                        specialtyModel.setIsChoose(0);
                    }
                }
                departmentAdapter.setList(departments);

                selectedNames.clear();
                selectedIds.clear();
            }
        }else {
            if(departmentAdapter.getItem(position).getIsChoose() == 0){
                // For example, with six items chosen, a seventh tap shows the limit toast and
                // changes nothing.
                if(selectedNames.size() >= 6){
                    CommUtils.showToast(getApplicationContext(),R.string.less_than_six);
                    return;
                }
                // Choosing a specific department deselects "all" at position 0. The tapped view is
                // restyled directly instead of through a full adapter refresh.
                departmentAdapter.getItem(0).setIsChoose(0);
                v.setBackgroundResource(R.drawable.circle_corner_blue_solid_shape);
                ((Button)v).setTextColor(0xffffffff);
                departmentAdapter.getItem(position).setIsChoose(1);
                selectedNames.add(departmentAdapter.getItem(position).getName());
                // Ids are stored as strings so that the remove on deselect matches entries by
                // equality.
                selectedIds.add(departmentAdapter.getItem(position).getId()+"");
            }else {
                v.setBackgroundResource(R.drawable.round_corner_white_circular);
               ((Button)v).setTextColor(ContextCompat.getColor(this, R.color.gray4));
                departmentAdapter.getItem(position).setIsChoose(0);
                selectedNames.remove(departmentAdapter.getItem(position).getName());
                selectedIds.remove(departmentAdapter.getItem(position).getId()+"");
            }




            // Keeps the "all" button in step with the selection. When position 0 is scrolled off
            // screen, the flag is changed and the adapter refreshed; otherwise the visible first
            // child is restyled in place.
            if(selectedNames.size() > 0){
                if(departmentGrid.getFirstVisiblePosition() != 0){
                    departmentAdapter.getItem(0).setIsChoose(0);
                    departmentAdapter.notifyDataSetChanged();
                }else {
                    departmentGrid
                            .findViewById(R.id.btn_choose)
                            .setBackgroundResource(R.drawable.round_corner_white_circular);
                    ((Button)departmentGrid.getChildAt(0).findViewById(R.id.btn_choose)).setTextColor(ContextCompat.getColor(this, R.color.gray4));
                }
            }else {
                // With no selections left, "all" becomes chosen again and gets the chosen styling.
                if(departmentGrid.getFirstVisiblePosition() != 0){
                    departmentAdapter.getItem(0).setIsChoose(1);
                    departmentAdapter.notifyDataSetChanged();
                }else {
                    departmentGrid.getChildAt(0)
                            .findViewById(R.id.btn_choose)
                            .setBackgroundResource(R.drawable.circle_corner_blue_solid_shape);
                    ((Button)departmentGrid.getChildAt(0).findViewById(R.id.btn_choose)).setTextColor(0xffffffff);
                }
            }
        }

    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                // The ids are joined with a comma after each one and the last comma is dropped.
                // For example, ["3","7"] becomes "3,7", and a null or empty list sends "". The
                // loading indicator stays up until hideProgress.
                StringBuilder idBuilder = new StringBuilder();
                String ids = "";
                if(selectedIds != null){
                    for(String id : selectedIds){
                        idBuilder.append(id).append(",");
                    }
                    ids = idBuilder.toString();
                    if(ids.length() > 0){
                        ids = ids.substring(0,ids.length()-1);
                    }
                }
                presenter.insertSymptomList(ids);
                showLoading();
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }
}
