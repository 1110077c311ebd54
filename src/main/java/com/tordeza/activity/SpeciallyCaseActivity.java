/*
 * Shows one case special: a header row built from its icon and remark, followed by its medical
 * cases. start puts the id in the "speciallyCaseId" extra, and initActivity reads it back before
 * initData asks the presenter for the detail. showSpecialDetail sets the title, adds the header
 * row, then appends one CaseItem per medical case. Tapping a case row reads the model stored in
 * the row's tag and opens CaseDetailActivity, passing the row's image view for the transition.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.CaseListAdapter2;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.view2.CaseSpecialDetailView;
import com.tordeza.model.response.CaseSpecialDetailResModel;
import com.tordeza.presenter.CaseSpecialDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class SpeciallyCaseActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, CaseSpecialDetailView {

  private CaseSpecialDetailPresenter presenter;
  private com.tordeza.adapter.CaseListAdapter2 adapter;
  RelativeLayout topLayout;
  private TextView titleText;
  private String caseId;

  public static void start(Context caller, String caseId) {
    Intent intent = new Intent(caller, SpeciallyCaseActivity.class);
    // The key must match the one read in initActivity.
    intent.putExtra("speciallyCaseId", caseId);
    caller.startActivity(intent);
  }

  @Override
  protected void initActivity() {
    setStatusBarColor();
    // Read before any request is made; if the extra is missing, this is null and is passed to the
    // presenter as it is.
    caseId = getIntent().getStringExtra("speciallyCaseId");
    setContentView(R.layout.activity_hot_recommend_case);
  }

  @Override
  protected void initView() {
    topLayout = (RelativeLayout) findViewById(R.id.rl_layout);
    // mutate() keeps the alpha change on this view's own drawable; the top bar starts fully
    // transparent.
    topLayout.getBackground().mutate().setAlpha(0);
    titleText = ((TextView) findViewById(R.id.tv_title));
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
    recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
    adapter = new com.tordeza.adapter.CaseListAdapter2(this);
    recyclerView.setAdapter(adapter);
    findViewById(R.id.ib_back).setOnClickListener(this);

    // Rows report taps to clickItem below.
    adapter.setItemClickListener(this);
    recyclerView.addOnScrollListener(new SpeciallyCaseScrollListener(this));
  }

  @Override
  protected void initData() {
    presenter = new CaseSpecialDetailPresenter(this, this);
    loadCase();
  }

  private void loadCase() {
    presenter.loadSpecialDetail(caseId);
    showLoading();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_back:
        this.finish();
        break;
    }
  }

  @Override
  public void showSpecialDetail(CaseSpecialDetailResModel.DataBean data) {
    titleText.setText(data.getLabel());
    // Positional list for the header row: icon at index 0, remark at index 1.
    ArrayList<String> param = new ArrayList<>();
    param.add(0, data.getIcon());
    param.add(1, data.getRemark());
    adapter.add(new CaseListAdapter2.SpecialItem(param));
    List<CaseSpecialDetailResModel.DataBean.MedicalCaseListBean> medicalCaseList = data.getMedicalCaseList();
    // The header row is already added, so a special with no cases still shows its icon and remark.
    if (medicalCaseList == null || medicalCaseList.size() == 0) return;
    List<com.tordeza.adapter.CaseListAdapter2.ListItem> items = new ArrayList<>();
    for (int i = 0, size = medicalCaseList.size(); i < size; i++) {
      CaseSpecialDetailResModel.DataBean.MedicalCaseListBean model = medicalCaseList.get(i);
      items.add(new com.tordeza.adapter.CaseListAdapter2.CaseItem(model));
    }
    adapter.addList(items);
  }

  @Override
  public void hideProgress() {
    hideLoading();
  }

  /**
   * Does nothing, so a failed request shows no message on this page.
   */
  @Override
  public void showFailure(int code, String msg) {
  }

  @Override
  public void clickItem(View view, int position) {
    // The case model comes from the row's R.id.model tag; rows without one are ignored, and
    // isFastClick drops rapid repeat taps.
    CaseSpecialDetailResModel.DataBean.MedicalCaseListBean bean =
        (CaseSpecialDetailResModel.DataBean.MedicalCaseListBean) view.getTag(R.id.model);
    // 进入病例详情
    if (bean != null && !CommUtils.isFastClick()) {
      CaseDetailActivity.launchWithTransition(this, bean.getCase_id(), bean.getCase_icon(), view.findViewById(R.id.iv_image));
    }
  }
}
