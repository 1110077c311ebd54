/*
 * Shows the treatment results recorded so far for one patient's current status as a grouped list,
 * and hands control back to the caller when the user goes back, jumps to the next status or
 * continues. start packs the patient entry, the max and done counts, a show flag and the flow
 * items into the Intent and opens this screen for a result. initData reads those extras back, and
 * populateResultList turns the items into title, question and divider rows for a MultiTypeAdapter.
 * The screen registers itself on the shared ActivityStack in initActivity and leaves it in
 * onDestroy, so commitPaper's finishAll can close it along with the other registered screens.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.CheckDividerAdapter;
import com.tordeza.clinic.adapter.ResultTitleAdapter;
import com.tordeza.clinic.adapter.TreatResultAdapter;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.manager.ClinicIconUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ClinicTreatResultActivity extends ClinicBaseDisposeActivity implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private RecyclerView recyclerView;
  private Button changeDiagnoseButton3;
  private List<PatientFlowInfoItemModel> flowItems;

  /**
   * The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
   * ArrayList. requestCode comes back to the caller's onActivityResult with whatever result
   * onClick sets.
   */
  public static void start(Activity activity, PatientInfoEntry entry, int maxCount, int doneCount, List<PatientFlowInfoItemModel> list, int requestCode, boolean show)
  {
    // When changeQuickRedirect is set and PatchProxy.isSupport accepts the arguments, the call
    // goes to PatchProxy.accessDispatchVoid and the body below is skipped. Every method of this
    // class except getActivityType opens with the same guard.
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[] { activity, entry, new Integer(maxCount), new Integer(doneCount), list, new Integer(requestCode), new Boolean(show) }, null, changeQuickRedirect, true, 401))) {
      PatchProxy.accessDispatchVoid(new Object[] { activity, entry, new Integer(maxCount), new Integer(doneCount), list, new Integer(requestCode), new Boolean(show) }, null, changeQuickRedirect, true, 401);
    } else {
      Intent intent = new Intent(activity, ClinicTreatResultActivity.class);
      intent.putExtra("entry", entry);
      intent.putExtra("maxCount", maxCount);
      intent.putExtra("doneCount", doneCount);
      intent.putExtra("show", show);
      intent.putParcelableArrayListExtra("list", new ArrayList(list));
      activity.startActivityForResult(intent, requestCode);
      activity.overridePendingTransition(ClinicResourceIds.AnimRes.clinic_dispose_in, ClinicResourceIds.AnimRes.clinic_dispose_out);
    }
  }

  @Override
  protected void initActivity()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 402))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 402);
    } else {
      // Registered on the shared ActivityStack, which onDestroy removes it from and commitPaper
      // empties through finishAll.
      ActivityStack.getInstance().push(this);
      super.initActivity();
      setContentView(ClinicResourceIds.LayoutRes.activity_clinic_treat_result);
    }
  }

  @Override
  protected int getActivityType()
  {
    return 4;
  }

  @Override
  protected void initView()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 403))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 403);
    } else {
      super.initView();
      this.titleIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_clinic_treat_middle);
      ((TextView)findViewById(ClinicResourceIds.IdRes.tv_operation_type)).setText(ClinicResourceIds.StringRes.continue_to_add);
      // INVISIBLE, so the counter keeps its space in the layout.
      findViewById(ClinicResourceIds.IdRes.tv_had_choose_counts).setVisibility(View.INVISIBLE);
      // recyclerView and changeDiagnoseButton3 are bound only here, so initData and
      // populateResultList, which use them, need this to have run first.
      this.recyclerView = ((RecyclerView)findViewById(ClinicResourceIds.IdRes.rv_recycler));
      this.changeDiagnoseButton3 = ((Button)findViewById(ClinicResourceIds.IdRes.btn_change_diagnose));
    }
  }

  @Override
  protected void initData()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 404))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 404);
    } else {
      // entry, maxCount, selectCount, showPopTip, titleCountText and titleText are inherited from
      // ClinicBaseDisposeActivity, not declared in this class.
      this.entry = ((PatientInfoEntry)getIntent().getParcelableExtra("entry"));
      setStage(this.entry.getCurrentStatusId());
      this.changeDiagnoseButton3.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_next, 0, 0);
      // The button reads next_status unless the current status is the last one. With 3 statuses,
      // ids 1 and 2 give next_status and id 3 gives last_status.
      if (this.entry.getCurrentStatusId() != this.entry.getTotalStatusCount())
        this.changeDiagnoseButton3.setText(getString(ClinicResourceIds.StringRes.next_status));
      else {
        this.changeDiagnoseButton3.setText(getString(ClinicResourceIds.StringRes.last_status));
      }
      // Missing extras fall back to 0, 0 and false. With maxCount 0 and selectCount 0, the limit
      // check in onClick is already met, so continuing shows the warning instead of finishing.
      this.maxCount = getIntent().getIntExtra("maxCount", 0);
      this.selectCount = getIntent().getIntExtra("doneCount", 0);
      this.showPopTip = getIntent().getBooleanExtra("show", false);
      this.flowItems = getIntent().getParcelableArrayListExtra("list");
      // Index 3 of getDisposeName() names the treatment in the count title, in the screen title
      // and in the over-limit warning in onClick.
      this.titleCountText.setText(buildCountTitle(this.entry.getDisposeName()[3]));
      this.titleText.setText(getString(ClinicResourceIds.StringRes.present_result_title, new Object[] { this.entry.getDisposeName()[3] }));
      populateResultList();
    }
  }

  // Groups the flow items by sub type: a title per group, numbered questions, dividers between groups and at the end.
  private void populateResultList() {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 405))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 405);
    } else {
      int size = this.flowItems.size();
      ArrayList items = new ArrayList();
      String lastTypeName = "";
      int number = 1;
      // For sub type names A, A, B the loop yields title A, question 1, question 2, divider, title
      // B, question 1, divider. number restarts at 1 with each new title, the last item gets a
      // closing divider, and because lastTypeName starts empty the first group has no divider
      // before it. An empty list skips the loop and leaves the adapter with no rows.
      for (int index = 0; index < size; index++) {
        PatientFlowInfoItemModel item = this.flowItems.get(index);
        String typeName = item.getDispose_sub_type_name();
        String question = item.getRecord_question();
        if (!typeName.equals(lastTypeName)) {
          if (!TextUtils.isEmpty(lastTypeName))
            items.add(new CheckDividerAdapter.DividerItem());
          items.add(new ResultTitleAdapter.ResultTitleItem(typeName, ClinicIconUtils.getTreatBigIcon(item.getDispose_sub_type_id())));
          number = 1;
        }
        // Items with an empty sub type name add no question row. A leading item with an empty name
        // adds no title either, since it equals the initial lastTypeName.
        if (!TextUtils.isEmpty(typeName))
          items.add(new TreatResultAdapter.TreatResultItem(question, number++));
        if (index + 1 >= size) {
          items.add(new CheckDividerAdapter.DividerItem());
        }
        lastTypeName = typeName;
      }
      // Each row class put into items above needs its own binder registered here.
      MultiTypeAdapter adapter = new MultiTypeAdapter(items);

      adapter.register(ResultTitleAdapter.ResultTitleItem.class, new ResultTitleAdapter());
      adapter.register(TreatResultAdapter.TreatResultItem.class, new TreatResultAdapter());
      adapter.register(CheckDividerAdapter.DividerItem.class, new CheckDividerAdapter());
      this.recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
      this.recyclerView.setAdapter(adapter);
    }
  }

  @Override
  public void onClick(View view) {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 406))) {
      PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 406);
    } else {
      int id = view.getId();
      if (id == ClinicResourceIds.IdRes.iv_back) {
        // RESULT_OK with no data. The change-diagnose branch adds is_jump so the caller can
        // tell the two apart.
        setResult(RESULT_OK);
        finish();
      } else if (id == ClinicResourceIds.IdRes.btn_record) {
        // Opens the record screen with the same entry, while this screen stays open underneath.
        ClinicRecordActivity.open(this, this.entry);
      } else if (id == ClinicResourceIds.IdRes.btn_change_diagnose) {
        Intent intent = new Intent();
        intent.putExtra("is_jump", true);
        setResult(RESULT_OK, intent);
        finish();
      } else if (id == ClinicResourceIds.IdRes.rl_execute) {
        // Continuing is blocked once the done count reaches the maximum. With maxCount 3,
        // doneCount 3 shows the warning and keeps the screen open. doneCount 2 finishes without
        // setResult, so the caller gets RESULT_CANCELED.
        if (this.maxCount <= this.selectCount) {
          showTitleTip(getString(ClinicResourceIds.StringRes.warning_last_treat_count_beyond_max, new Object[] { this.entry.getDisposeName()[3] }));
        }
        else
          finish();
      }
    }
  }

  @Override
  protected void onDestroy() {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 407))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 407);
    } else {
      super.onDestroy();
      ActivityStack.getInstance().remove(this);
    }
  }

  @Override
  public void commitPaper()
  {
    if ((changeQuickRedirect != null) && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 408))) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 408);
    } else {
      // The preventCheatDischarge flag is saved before finishAll closes the screens on
      // ActivityStack, this one included.
      SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
      ActivityStack.getInstance().finishAll();
    }
  }
}
