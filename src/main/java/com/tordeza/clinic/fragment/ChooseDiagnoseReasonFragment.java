/*
 * Runs a two-step picker for the records of one diagnosis. In step 1 the user marks the records
 * that support it, and in step 2 the records that exclude it, across three tabs of grouped
 * records. initData reads the "diagId", "type" and "modifyType" arguments and starts the record
 * load; showType then fills a multi-type list, and in modify mode it also asks for the earlier
 * picks, which arrive in showReasons. Each pick becomes a DiagnoseReasonEntry in diagnoseReasons
 * or excludeReasons, chosen by the shared step field. Submitting merges both lists, runs a
 * ClearCacheLoader, and saves them from onCacheCleared.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.ChooseDiagnoseReasonAdapter;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.adapter.EmptyReasonAdapter2;
import com.tordeza.clinic.loader.ClinicPresenter;
import com.tordeza.clinic.loader2.ClearCacheLoader;
import com.tordeza.clinic.loader2.DiagnoseReasonSaveLoader;
import com.tordeza.clinic.loader2.InfoFlowLoader2;
import com.tordeza.clinic.loader2.ModifyReasonLoader;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.entry.DiagnoseReasonEntry;
import com.tordeza.clinic.model.entry.ModifyReasonEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view.SearchDialog;
import com.tordeza.clinic.view2.ModifyReasonCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Steps are driven by the mutable fields step, type and modifyType, which onClick,
 * updateHeaderAndButtons and submitDiagnose read and change. Most methods first check
 * changeQuickRedirect and, when PatchProxy reports support for that method's number, forward the
 * call and skip their own body.
 */
public class ChooseDiagnoseReasonFragment extends ClinicStatusBaseFragment implements
    TabLayout.OnTabSelectedListener, View.OnClickListener, ModifyReasonCallback {
  /**
   * Static and shared by all instances; while it is null every guarded method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  //1: choose diagnose reason;2: choose exclude reason
  int type;
  /**
   * Its label and action depend on type, modifyType and step: it either moves from step 1 to step
   * 2 or submits.
   */
  private Button completeButton;
  /**
   * -1 when adding reasons; 0 or 1 when modifying them
   */
  private int modifyType;
  /**
   * The header text, rewritten at each step change.
   */
  private TextView resultText;
  /**
   * Either goes back a step inside this fragment or leaves through statusPresenter, depending on
   * step and modifyType.
   */
  private Button upStepButton;

  /**
   * Taken from the PatientInfoEntry parcel in the host activity's intent; it keys the record load
   * and the save.
   */
  private String patientId;
  /**
   * Read from the "diagId" argument and stamped on every DiagnoseReasonEntry and passed to the
   * clear, modify and save loaders.
   */
  private String diagnoseId;
  /**
   * One counter label serves both steps: it shows diagnoseCount in step 1 and excludeCount in step
   * 2.
   */
  TextView diagnoseCountText;
  /**
   * The flat row list from the loader, holding title rows, reason rows and empty hints;
   * refreshAfterRemoval and selectModifyIds edit it in place before handing it back to the
   * adapter.
   */
  ArrayList<me.drakeet.multitype.Item> items;
  ArrayList<String> tabTitles;
  /**
   * Built empty in initView and attached to the RecyclerView only when the first showType arrives.
   */
  private BaseMultiTypeAdapter multiTypeAdapter;
  RecyclerView recyclerView;
  TabLayout tabLayout;
  /**
   * Indexes 0, 1 and 2 hold the records of record_type 1, 2 and 3; refreshAfterRemoval relies on
   * that mapping.
   */
  private ArrayList<ArrayList<DBClinicInfoFlowEntry>> reasonGroups;
  /**
   * Counts step-1 picks for the label only; the reset methods zero it before a reload and showType
   * counts it up again.
   */
  int diagnoseCount = 0;
  /**
   * Counts step-2 picks; refreshAfterRemoval and selectModifyIds zero it and recount restored
   * picks.
   */
  int excludeCount = 0;
  /**
   * Adapter position of the row that scrollToPosition is bringing to the top of the list.
   */
  private int targetPosition = 0;
  /**
   * Set when the target lay below the screen; ScrollRestoreListener consumes it once the list
   * stops scrolling.
   */
  private boolean pendingScroll = false;
  /**
   * Cached by scrollToPosition; it stays null until the first scroll request, and
   * ScrollRestoreListener reads it only when pendingScroll was set at the same time.
   */
  private BaseWrapContentLinearLayoutManager layoutManager;
  /**
   * Kept so that the reset methods can run the same load again.
   */
  private InfoFlowLoader2 diagnoseReasonLoader;
  private ClinicPresenter loaderManagerHelper;
  /**
   * The row binder; its listener is released in onDestroy.
   */
  private ChooseDiagnoseReasonAdapter itemAdapterCallback;

  /**
   * Flow entries picked in step 1, kept beside the DiagnoseReasonEntry copies in diagnoseReasons;
   * refreshAfterRemoval hides these rows in step 2 and they are handed to SearchDialog.
   */
  ArrayList<DBClinicInfoFlowEntry> selectedDiagnoseEntries;
  /**
   * 1: select diagnose; 2: select exclude
   */
  int step = 1;
  /**
   * True from a reset call until the next showType, which then restores the step-1 picks by record
   * id.
   */
  private boolean reloading = false;
  /**
   * Set in modify mode so that the first showType fetches the earlier picks; showReasons clears it
   * so that reloads do not fetch them again.
   */
  private boolean needModifyLoad = false;
  /**
   * Flow entries picked in step 2, matched to excludeReasons by record id.
   */
  ArrayList<DBClinicInfoFlowEntry> selectedExcludeEntries;
  /**
   * Exclude ids from an earlier save, held until step 2 is reached; it stays null outside modify
   * mode.
   */
  private ArrayList<String> modifyExcludeIds;
  /**
   * Rebuilt on each submit as the diagnose entries followed by the exclude entries.
   */
  private ArrayList<DiagnoseReasonEntry> submitReasons;
  /**
   * Entries with dispose type 1, taken from step-1 picks or from addDiagnoseDispose.
   */
  private ArrayList<DiagnoseReasonEntry> diagnoseReasons;
  /**
   * Entries built while step is 2.
   */
  private ArrayList<DiagnoseReasonEntry> excludeReasons;
  /**
   * Added after ScrollRestoreListener in initView, so both receive every scroll event.
   */
  private RecyclerView.OnScrollListener scrollListener = new DiagnoseScrollListener(this);

  /**
   * Its three methods match this fragment's addDiagnoseReason, addDiagnoseDispose and
   * removeReason.
   */
  public interface ReasonEntryCallback {
    void addReason(DBClinicInfoFlowEntry entry);

    void addDispose(DBClinicInfoFlowEntry entry);

    void removeReason(DBClinicInfoFlowEntry entry);
  }

  /**
   * Told by the reason rows when one is picked, unpicked or long-pressed.
   */
  public interface ReasonSelectListener {
    void onReasonAdded(DBClinicInfoFlowEntry entry);

    void onReasonRemoved(DBClinicInfoFlowEntry entry);

    void onReasonToggled(DBClinicInfoFlowEntry entry);
  }

  /**
   * Second half of scrollToPosition: once a scroll toward a row below the screen ends, it nudges
   * that row to the top.
   */
  class ScrollRestoreListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
      // Forwards to PatchProxy when a redirect is installed and supports this method; otherwise it
      // runs the body.
      if (changeQuickRedirect != null && PatchProxy
          .isSupport(new Object[]{view, newState}, this, changeQuickRedirect, false, 650)) {
        PatchProxy
            .accessDispatchVoid(new Object[]{view, newState}, this, changeQuickRedirect, false, 650);
      } else {
        super.onScrollStateChanged(view, newState);
        // finish a scroll that had to bring the target row on screen first
        if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
          pendingScroll = false;
          // Turns the adapter position into an index among attached children; for example, target
          // 20 with first visible 15 gives child 5.
          final int childPosition = targetPosition - layoutManager.findFirstVisibleItemPosition();
          // Skips the nudge when the target is still not attached, which avoids reading a missing
          // child.
          if (childPosition >= 0 && childPosition < recyclerView.getChildCount()) {
            // Scrolling by the child's top offset puts that row flush with the top edge; a
            // negative top scrolls up.
            final int scrollCount = recyclerView.getChildAt(childPosition).getTop();
            recyclerView.smoothScrollBy(0, scrollCount);
          }
        }
      }
    }
  }

  /**
   * Inflates with attachToRoot false, so the returned view is not yet added to the container.
   */
  @Override
  protected View initLayout(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
            false, 651)) {
      return (View) PatchProxy
          .accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
              changeQuickRedirect, false, 651);
    } else {
      return inflater
          .inflate(R.layout.fragment_choose_diagnose_reason, container, false);
    }
  }

  /**
   * Binds the views, builds the three tabs and wires every listener; it attaches no adapter, since
   * showType does that.
   */
  @Override
  protected void initView(View view) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this,
        changeQuickRedirect, false, 652)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 652);
    } else {
      resultText = (TextView) view.findViewById(R.id.tv_diagnose_result);
      diagnoseCountText = (TextView) view.findViewById(R.id.tv_choose_reason_count);
      tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
      RelativeLayout search = (RelativeLayout) view.findViewById(R.id.rl_search);
      completeButton = (Button) view.findViewById(R.id.btn_add_complete);
      upStepButton = (Button) view.findViewById(R.id.btn_up_step);
      recyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler);
      // scrollToPosition and selectPosition cast getLayoutManager() to this class, so replacing it
      // would break scrolling.
      recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity()));
      // The adapter starts with no items and no registered binders; showType registers them.
      multiTypeAdapter = new BaseMultiTypeAdapter(new ArrayList());
      tabLayout.setSelectedTabIndicatorColor(
          ContextCompat.getColor(getContext(), R.color.blue));
      tabLayout.setTabTextColors(ContextCompat.getColor(getContext(),
          R.color.light_blue_virtual_clinic),
          ContextCompat.getColor(getContext(), R.color.blue));
      // Fixed mode spreads the three tabs across the full width.
      tabLayout.setTabMode(TabLayout.MODE_FIXED);
      // Tab positions 0, 1 and 2 follow the order of these titles, and onTabSelected passes that
      // position on.
      tabTitles = new ArrayList<>();
      tabTitles.add(getContext().getString(R.string.clinic_inquiry));
      tabTitles.add(getContext().getString(R.string.clinic_check));
      tabTitles.add(getContext().getString(R.string.clinic_accessory_check));
      TabLayout.Tab tab1 = tabLayout.newTab()
          .setText(tabTitles.get(0));
      tabLayout.addTab(tab1);
      TabLayout.Tab tab2 = tabLayout.newTab()
          .setText(tabTitles.get(1));
      tabLayout.addTab(tab2);
      TabLayout.Tab tab3 = tabLayout.newTab()
          .setText(tabTitles.get(2));
      tabLayout.addTab(tab3);
      // Added before scrollListener, so it sees each state change first.
      ScrollRestoreListener scrollRestoreListener = new ScrollRestoreListener();

      recyclerView.addOnScrollListener(scrollRestoreListener);
      recyclerView.addOnScrollListener(scrollListener);
      // Registered after the tabs exist, so adding them does not reach onTabSelected through this
      // listener.
      tabLayout.addOnTabSelectedListener(this);
      upStepButton.setOnClickListener(this);
      completeButton.setOnClickListener(this);
      search.setOnClickListener(this);
    }
  }

  /**
   * Resets all pick lists, reads the arguments, relabels the views and starts the record load,
   * whose result comes to showType.
   */
  @Override
  protected void initData() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 653)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 653);
    } else {
      selectedDiagnoseEntries = new ArrayList<>();
      selectedExcludeEntries = new ArrayList<>();
      submitReasons = new ArrayList<>();
      diagnoseReasons = new ArrayList<>();
      excludeReasons = new ArrayList<>();
      // The arguments must be present and hold "diagId", "type" and "modifyType"; a missing bundle
      // throws.
      Bundle bundle = getArguments();
      diagnoseId = bundle.getString("diagId");
      type = bundle.getInt("type");
      modifyType = bundle.getInt("modifyType");
      // Uses resultText and the buttons, so the views must already be bound; for type 1 with
      // modifyType 1 it also sets step to 2.
      updateHeaderAndButtons();
      // The host intent must carry a PatientInfoEntry under "entry"; without it getPatientId
      // throws.
      PatientInfoEntry entry = getActivity().getIntent()
          .getParcelableExtra("entry");
      patientId = entry.getPatientId();
      loaderManagerHelper = new ClinicPresenter(this,
          getActivity().getSupportLoaderManager());
      // One loader instance is kept, so that resets can run the same load again.
      diagnoseReasonLoader = new InfoFlowLoader2(getActivity(), patientId);
      loaderManagerHelper.setRecords(diagnoseReasonLoader);
      // Any modifyType other than -1 turns on the fetch of earlier picks.
      if (-1 != modifyType) {
        needModifyLoad = true;
      }

      // Created here but registered with the adapter only in showType.
      itemAdapterCallback = new ChooseDiagnoseReasonAdapter(getContext(),
          new DiagnoseReasonListener(this));
    }
  }

  /**
   * Sets the labels for each pair of type and modifyType. For example, type 2 with modifyType -1
   * shows the exclude header with "up step" and "next step", while type 1 with modifyType 1 jumps
   * straight to step 2. Pairs not listed leave the views unchanged.
   */
  private void updateHeaderAndButtons() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 654)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 654);
    } else if (1 == type) {
      // diagnose header and buttons
      if (-1 == modifyType) {
        resultText.setText(R.string.choose_diagnose_reason);
        upStepButton.setText(R.string.up_step);
        completeButton.setText(R.string.finish_add);
      } else if (0 == modifyType) {
        // header
        resultText.setText(R.string.diagnose_modify_relative_support);
        // buttons
        upStepButton.setText(R.string.cancel);
        completeButton.setText(R.string.complete_modify);
      } else if (1 == modifyType) {
        // Modifying the exclude reasons of a type-1 diagnosis skips the support step, so later
        // picks go to excludeReasons.
        step = 2;
        resultText.setText(R.string.choose_exclude_diagnose_exclude_reason);
        upStepButton.setText(R.string.cancel);
        completeButton.setText(R.string.complete_modify);
      }
    } else if (2 == type) {
      // exclude header and buttons
      if (-1 == modifyType) {
        resultText.setText(R.string.choose_exclude_diagnose_reason);
        upStepButton.setText(R.string.up_step);
        completeButton.setText(R.string.next_step);
      } else if (1 == modifyType) {
        // header
        resultText.setText(R.string.diagnose_modify_relative_support);
        // buttons
        upStepButton.setText(R.string.cancel);
        completeButton.setText(R.string.next_step);
      } else if (0 == modifyType) {
        // header
        resultText.setText(R.string.diagnose_modify_relative_support);
        // buttons
        upStepButton.setText(R.string.cancel);
        completeButton.setText(R.string.complete_modify);
      }
    }
  }

  /**
   * Routes the search box, the back button and the complete button; the outcome of each depends on
   * step, type and modifyType.
   */
  @Override
  public void onClick(View view) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{view}, this, changeQuickRedirect, false, 655)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 655);
    } else {
      int id = view.getId();
      if (id == R.id.rl_search) {
        // 搜索
        new SearchDialog(getContext(), patientId, diagnoseId, selectedDiagnoseEntries,
            selectedExcludeEntries, new SearchResultListener(this)).show();
      } else if (id == R.id.btn_up_step) {
        // In step 1 the back button leaves this fragment instead of changing step; nothing happens
        // while statusPresenter is null.
        if (1 == step) {// choosing diagnose reasons, go up step
          if (statusPresenter != null) {
            if (0 == modifyType) {
              // 诊断依据的修改
              statusPresenter.showModifyDiagnostic(1);
            } else if (1 == modifyType) {
              //排除理由的修改
              statusPresenter.showModifyDiagnostic(1);
            } else {
              statusPresenter.showDiagnostic(type, diagnoseId);
            }
          }
        } else if (2 == step) {// choosing exclude reasons, go up step
          // Step becomes 1 before any reload, so that picks restored during the reload count as
          // diagnose reasons.
          step = 1;
          // For a type-2 modify, this restores the step-1 labels and reloads the rows that step 2
          // had pruned.
          if (1 == modifyType && 2 == type) {
            resultText.setText(R.string.diagnose_modify_relative_support);
            // buttons
            upStepButton.setText(R.string.cancel);
            completeButton.setText(R.string.next_step);
            resetToDiagnoseStep();
          } else if (1 == modifyType && 1 == type) {
            // A type-1 modify has no step 1 here, so going back leaves the fragment.
            statusPresenter.showModifyDiagnostic(1);
          } else {
            // Reloads the rows with the step-1 labels; excludeCount and excludeReasons are kept as
            // they are.
            resetToExcludeStep();
          }
        }
      } else if (id == R.id.btn_add_complete) {
        // Type 2 needs both steps before it submits; type 1 submits at once.
        if (2 == type) {
          if (1 == step) {// current step is choosing diagnose reasons, switch to choosing exclude reasons
            if (1 == modifyType) {
              resultText.setText(R.string.diagnose_modify_relative);
            } else {
              resultText.setText(R.string.choose_exclude_diagnose_exclude_reason);
            }
            // 计数
            diagnoseCountText.setText(getString(R.string.choose_exclude_reason_counts,
                excludeCount));
            // 按钮
            upStepButton.setText(R.string.up_step);
            completeButton.setText(R.string.finish_add);
            // Step must be 2 before selectExcludeIds, because addDiagnoseReason files its entries
            // by step into excludeReasons.
            step = 2;
            // 修改排除
            selectExcludeIds(modifyExcludeIds);
            // Hides the step-1 picks from the list and restores any exclude picks. It zeroes
            // excludeCount and counts again, so the count set just above is replaced.
            refreshAfterRemoval();

          } else if (2 == step) {// complete,add exclude reasons
            if (1 == modifyType) {
              resultText.setText(R.string.diagnose_modify_relative);
            }
            // Submits diagnose and exclude entries together.
            submitReasons();
          }
        } else if (1 == type) {
          // finish add diagnose reasons
          submitReasons();
        }
      }
    }
  }

  /**
   * Runs after a save and leaves to the modify view; nothing happens while statusPresenter is
   * null.
   */
  private void goToPreviousStep() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 656)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 656);
    } else {
      if (statusPresenter != null) {
        statusPresenter.showModifyDiagnostic(1);
      }
    }
  }

  /**
   * add reason to the request entries when selected
   *
   * @param entry selected entry
   */
  void addDiagnoseReason(DBClinicInfoFlowEntry entry) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{entry}, this, changeQuickRedirect, false, 657)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{entry}, this, changeQuickRedirect, false, 657);
    } else {
      // Copies the record's type, dispose id, question text, status id and record id into a new
      // save entry for this diagnosis.
      DiagnoseReasonEntry diagnoseReason = new DiagnoseReasonEntry();
      diagnoseReason.setDiagnose_id(diagnoseId);
      diagnoseReason.setRecord_type(entry.getRecord_type());
      diagnoseReason.setDispose_id(entry.getDispose_id());
      // The dispose type equals the current step, so a step-1 pick saves as 1 and a step-2 pick as
      // 2.
      diagnoseReason.setDiagnose_dispose_type(step);
      diagnoseReason.setReason_name(entry.getRecord_question());
      diagnoseReason.setStatus_id(entry.getStatus_id());
      diagnoseReason.setRecord_id(entry.getRecord_id());
      // With any step other than 1 or 2 the entry is built but stored nowhere.
      if (1 == step) {
        diagnoseReasons.add(diagnoseReason);
      } else if (2 == step) {
        excludeReasons.add(diagnoseReason);
      }
    }
  }

  /**
   * Like addDiagnoseReason, except the dispose type is always 1 and the entry always goes to
   * diagnoseReasons whatever the step. selectModifyIds needs this while step is already 2.
   */
  private void addDiagnoseDispose(DBClinicInfoFlowEntry entry) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{entry}, this, changeQuickRedirect, false, 658)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{entry}, this, changeQuickRedirect, false, 658);
    } else {
      DiagnoseReasonEntry diagnoseReason = new DiagnoseReasonEntry();
      diagnoseReason.setDiagnose_id(diagnoseId);
      diagnoseReason.setRecord_type(entry.getRecord_type());
      diagnoseReason.setDispose_id(entry.getDispose_id());
      diagnoseReason.setDiagnose_dispose_type(1);
      diagnoseReason.setReason_name(entry.getRecord_question());
      diagnoseReason.setStatus_id(entry.getStatus_id());
      diagnoseReason.setRecord_id(entry.getRecord_id());
      diagnoseReasons.add(diagnoseReason);

    }
  }

  /**
   * Drops every entry for that record id from the list of the current step; with a step other than
   * 1 or 2 nothing changes.
   */
  void removeReason(DBClinicInfoFlowEntry entry) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{entry}, this, changeQuickRedirect, false, 659)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{entry}, this, changeQuickRedirect, false, 659);
    } else {
      if (1 == step) {
        int diagnoseSize = diagnoseReasons.size();
        // Matches are collected first and removed afterward, so the list is not changed while it
        // is being walked; this also clears any duplicates of the same record id.
        ArrayList<DiagnoseReasonEntry> delReason = new ArrayList<>();
        for (int i = 0; i < diagnoseSize; i++) {
          DiagnoseReasonEntry diagnoseReasonEntry = diagnoseReasons.get(i);
          if (entry.getRecord_id().equals(diagnoseReasonEntry.getRecord_id())) {
            delReason.add(diagnoseReasonEntry);
          }
        }
        diagnoseReasons.removeAll(delReason);
      } else if (2 == step) {
        int excludeSize = excludeReasons.size();
        ArrayList<DiagnoseReasonEntry> delReason = new ArrayList<>();
        for (int i = 0; i < excludeSize; i++) {
          DiagnoseReasonEntry excludeReasonEntry = excludeReasons.get(i);
          if (entry.getRecord_id().equals(excludeReasonEntry.getRecord_id())) {
            delReason.add(excludeReasonEntry);
          }
        }
        excludeReasons.removeAll(delReason);

      }
    }

  }


  /**
   * collect all chosen reasons, then start the cache clearing load
   */
  private void submitReasons() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 660)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 660);
    } else {
      // Clearing first keeps a repeated submit from sending entries twice.
      submitReasons.clear();
      if (diagnoseReasons.size() != 0 && diagnoseReasons != null) {
        submitReasons.addAll(diagnoseReasons);
      }
      if (excludeReasons.size() != 0 && excludeReasons != null) {
        submitReasons.addAll(excludeReasons);
      }

      // The save does not start here: it runs from onCacheCleared, once the presenter reports the
      // cache cleared.
      loaderManagerHelper
          .setInfo(new ClearCacheLoader(getContext(), diagnoseId));

    }
  }

  /**
   * save the collected reasons
   */
  private void submitDiagnose() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 661)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 661);
    } else {
      /**
       * 修改需要只提交type为2的
       */
      if (1 == modifyType) {
        // This changes the type field itself, so every later check of type in this fragment sees
        // 2.
        type = 2;
      }
      // Sends the list merged in submitReasons under the current patient, diagnosis and type.
      loaderManagerHelper.setStatus(
          new DiagnoseReasonSaveLoader(getContext(), patientId, diagnoseId, type, submitReasons));

    }
  }

  /**
   * reload reasons and show the exclude type's first step
   */
  private void resetToExcludeStep() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 662)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 662);
    } else {
      // Makes the next showType restore the step-1 picks by record id.
      reloading = true;
      // Zeroed because showType counts it again from the rows that survive the reload.
      diagnoseCount = 0;
      // A fresh load brings back the rows that refreshAfterRemoval removed.
      loaderManagerHelper.setRecords(diagnoseReasonLoader);
      diagnoseCountText
          .setText(getString(R.string.had_choose_diagnose_reason_count, diagnoseCount));
      resultText.setText(R.string.choose_exclude_diagnose_reason);
      upStepButton.setText(R.string.up_step);
      completeButton.setText(R.string.next_step);
    }
  }

  /**
   * reset data to diagnose step status
   */
  private void resetToDiagnoseStep() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 663)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 663);
    } else {
      // Same reload as resetToExcludeStep, but it leaves the header and buttons for the caller to
      // set.
      reloading = true;
      diagnoseCount = 0;
      diagnoseCountText
          .setText(getString(R.string.had_choose_diagnose_reason_count, diagnoseCount));
      loaderManagerHelper.setRecords(diagnoseReasonLoader);
    }
  }


  @Override
  public void onDestroy() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 664)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 664);
    } else {
      // The row binder's listener is released after the base teardown, and only if initData
      // created the binder.
      super.onDestroy();
      if (itemAdapterCallback != null) {
        itemAdapterCallback.releaseListener();
      }
    }
  }

  /**
   * Receives the loaded rows, binds them and, when needed, fetches the earlier picks or restores
   * the picks from before a reload.
   */
  @Override
  public void showType(InfoFlowLoader2.InfoFlowResult result) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{result}, this, changeQuickRedirect, false, 665)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 665);
    } else {
      reasonGroups = result.getFlowLists();
      items = result.getMenuItems();
      // Binders are registered again on every call, reloads included.
      multiTypeAdapter
          .register(ChooseDiagnoseReasonAdapter.ReasonItem.class, itemAdapterCallback);
      multiTypeAdapter
          .register(DisposeTitleAdapter.DisposeTitleItem.class, new DisposeTitleAdapter());
      multiTypeAdapter
          .register(EmptyReasonAdapter2.EmptyItem.class, new EmptyReasonAdapter2());
      multiTypeAdapter.setItems(items);
      multiTypeAdapter.notifyDataSetChanged();
      // Attaching here means the list stays empty until the first load result arrives.
      recyclerView.setAdapter(multiTypeAdapter);
      // Only the first load in modify mode gets here; showReasons clears the flag.
      if (needModifyLoad) {
        // 已选中添加数据
        loaderManagerHelper.setReasons(new ModifyReasonLoader(getActivity(), diagnoseId));
      }
      // A reload delivers new row objects, so picks are matched again by record id;
      // diagnoseReasons is left as it was.
      if (reloading) {
        ArrayList<String> recordIds = new ArrayList<>();
        for (DBClinicInfoFlowEntry entry : selectedDiagnoseEntries) {
          String reasonId = entry.getRecord_id();
          recordIds.add(reasonId);
        }
        // Rebuilt only from ids still present; for example, three earlier picks of which two come
        // back give diagnoseCount 2.
        selectedDiagnoseEntries.clear();
        for (int i = 0; i < items.size(); i++) {
          me.drakeet.multitype.Item listItem = items.get(i);
          if (listItem instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
            ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) listItem;
            DBClinicInfoFlowEntry entry = reasonItem.flowEntry;
            if (recordIds.contains(entry.getRecord_id())) {
              reasonItem.selected = true;
              diagnoseCount++;
              selectedDiagnoseEntries.add(entry);
              diagnoseCountText.setText("已选择" + diagnoseCount + "个诊断依据");
            }
          }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        reloading = false;
      }
    }
  }

  /**
   * Marks rows by record id in the current step, skips rows already selected so they are not
   * counted twice, and refreshes the list once at the end.
   */
  void selectByRecordIds(ArrayList<String> recordIds) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{recordIds}, this, changeQuickRedirect, false, 666)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{recordIds}, this, changeQuickRedirect, false, 666);
    } else {
      for (int i = 0; i < items.size(); i++) {
        me.drakeet.multitype.Item listItem = items.get(i);
        if (listItem instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
          ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) listItem;
          DBClinicInfoFlowEntry entry = reasonItem.flowEntry;
          if (recordIds.contains(entry.getRecord_id()) && !reasonItem.selected) {
            if (1 == step) {
              diagnoseCount++;
              selectedDiagnoseEntries.add(entry);
              addDiagnoseReason(entry);
              diagnoseCountText.setText("已选择" + diagnoseCount + "个诊断依据");
            } else if (2 == step) {
              excludeCount++;
              selectedExcludeEntries.add(entry);
              addDiagnoseReason(entry);
              diagnoseCountText.setText("已选择" + excludeCount + "个排除理由");
            }
            reasonItem.selected = true;
          }

        }
      }
      multiTypeAdapter.setItems(items);
      multiTypeAdapter.notifyDataSetChanged();

    }
  }


  // remove the chosen diagnose reasons from the list and restore the exclude selection
  private void refreshAfterRemoval() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 667)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 667);
    } else {
      // Starts the exclude count at zero; the restore pass at the end counts it again.
      excludeCount = 0;
      diagnoseCountText.setText(getString(R.string.choose_exclude_reason_counts, excludeCount));
      // Group lists 0, 1 and 2 match record_type 1, 2 and 3; a step-1 pick of another type leaves
      // every group and flag unchanged.
      ArrayList<DBClinicInfoFlowEntry> inquireFlowEntries = reasonGroups.get(0);
      ArrayList<DBClinicInfoFlowEntry> checkFlowEntries = reasonGroups.get(1);
      ArrayList<DBClinicInfoFlowEntry> accessoryFlowEntries = reasonGroups.get(2);
      // Each flag marks a group that lost records in this call, so an empty-group hint appears
      // only for groups emptied here.
      boolean modifyI = false, modifyC = false, modifyA = false;
      int selectDiagnoseSize = selectedDiagnoseEntries.size();
      for (int i = 0; i < selectDiagnoseSize; i++) {
        DBClinicInfoFlowEntry dbClinicInfoFlowEntry = selectedDiagnoseEntries
            .get(i);
        if (dbClinicInfoFlowEntry.getRecord_type() == 1) {
          inquireFlowEntries.remove(dbClinicInfoFlowEntry);
          modifyI = true;
        } else if (dbClinicInfoFlowEntry.getRecord_type() == 2) {
          checkFlowEntries.remove(dbClinicInfoFlowEntry);
          modifyC = true;
        } else if (dbClinicInfoFlowEntry.getRecord_type() == 3) {
          accessoryFlowEntries.remove(dbClinicInfoFlowEntry);
          modifyA = true;
        }

      }
      int[] titlePositions = new int[3];
      int index = 0;
      // A record picked in step 1 cannot also be an exclude reason, so its exclude pick and its
      // saved entry are dropped; step is 2 here, so removeReason edits excludeReasons.
      for (DBClinicInfoFlowEntry entry : selectedDiagnoseEntries) {
        ArrayList<DBClinicInfoFlowEntry> tempRemove = new ArrayList<>();
        int length = selectedExcludeEntries.size();
        if (selectedExcludeEntries != null && length != 0) {
          for (int i = 0; i < length; i++) {
            if (selectedExcludeEntries.get(i).getRecord_id().equals(entry.getRecord_id())) {
              tempRemove.add(selectedExcludeEntries.get(i));
            }
          }
          selectedExcludeEntries.removeAll(tempRemove);
          for (int i = 0; i < tempRemove.size(); i++) {
            removeReason(tempRemove.get(i));
          }
        }

        for (int i = 0; i < items.size(); i++) {
          me.drakeet.multitype.Item listItem = items.get(i);
          if (listItem instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
            ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) listItem;
            DBClinicInfoFlowEntry dbClinicInfoFlowEntry = reasonItem.flowEntry;
            if (dbClinicInfoFlowEntry.getRecord_id().equals(entry.getRecord_id())) {
              items.remove(reasonItem);
              reasonItem.selected = false;
            }
          }
        }
      }
      // Renumbers the reason rows from 1 across all groups, clears their selection, and notes
      // where the title rows now sit.
      int count = 0;
      // reset selection and numbering, remember where the titles are
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i) instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
          ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) items.get(i);
          reasonItem.selected = false;
          count++;
          reasonItem.index = count;
        } else if (items.get(i) instanceof DisposeTitleAdapter.DisposeTitleItem) {
          titlePositions[index] = i;
          index++;
        }
      }

      // number of empty hints inserted so far, shifts the later title positions
      index = 0;
      // The hint goes right after the group's title row. For example, with titles at 0, 4 and 9
      // and the first group emptied, the hint lands at 1 and shifts the later titles; the second
      // group's hint then goes to 4 + 1 + 1 = 6.
      if (inquireFlowEntries.size() == 0 && modifyI) {
        String reasonNull = getContext().getString(R.string.not_reason_to_add_resident,
            getContext().getString(R.string.clinic_inquiry));
        EmptyReasonAdapter2.EmptyItem emptyItem = new EmptyReasonAdapter2.EmptyItem(reasonNull);
        items.add(titlePositions[0] + 1, emptyItem);
        index = 1;
      }
      if (checkFlowEntries.size() == 0 && modifyC) {
        String reasonNull = getContext().getString(R.string.not_reason_to_add_resident,
            getContext().getString(R.string.clinic_check));
        EmptyReasonAdapter2.EmptyItem emptyItem = new EmptyReasonAdapter2.EmptyItem(reasonNull);
        // index counts hints already inserted above this title, so the offset stays correct.
        items.add(titlePositions[1] + 1 + index, emptyItem);
        index++;
      }
      if (accessoryFlowEntries.size() == 0 && modifyA) {
        String reasonNull = getContext().getString(R.string.not_reason_to_add,
            getContext().getString(R.string.clinic_accessory_check));
        EmptyReasonAdapter2.EmptyItem emptyItem = new EmptyReasonAdapter2.EmptyItem(reasonNull);
        // With both earlier hints inserted, index is 2 and a title first seen at 9 gets its hint
        // at 12.
        items.add(index + (titlePositions[2] + 1), emptyItem);
      }
      multiTypeAdapter.setItems(items);
      multiTypeAdapter.notifyDataSetChanged();
      // Renumbering cleared every selected flag, so the exclude picks are marked again by record
      // id and counted; ids whose rows were removed are dropped.
      if (selectedExcludeEntries.size() != 0) {
        ArrayList<String> recordIds = new ArrayList<>();
        for (DBClinicInfoFlowEntry entry : selectedExcludeEntries) {
          String reasonId = entry.getRecord_id();
          recordIds.add(reasonId);
        }
        selectedExcludeEntries.clear();
        for (int i = 0; i < items.size(); i++) {
          me.drakeet.multitype.Item listItem = items.get(i);
          if (listItem instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
            ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) listItem;
            DBClinicInfoFlowEntry entry = reasonItem.flowEntry;
            if (recordIds.contains(entry.getRecord_id())) {
              reasonItem.selected = true;
              excludeCount++;
              selectedExcludeEntries.add(entry);
              diagnoseCountText.setText("已选择" + excludeCount + "个排除理由");
            }
          }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
      }

    }
  }

  /**
   * A position of -1 means no row to show, and nothing scrolls.
   */
  @Override
  public void selectPosition(int position) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{position}, this, changeQuickRedirect, false, 668)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 668);
    } else {
      /**
       * 滚动到该位置
       */
      if (-1 != position) {
        scrollToPosition(position,
            (BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager());
      }
    }

  }

  @Override
  public void showReasons(ArrayList<ModifyReasonEntry> modifyReasonEntries) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{modifyReasonEntries}, this, changeQuickRedirect, false, 669)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{modifyReasonEntries}, this, changeQuickRedirect, false, 669);
    } else {
      // Cleared first so that later reloads do not fetch the earlier picks again, even when this
      // result is empty.
      needModifyLoad = false;
      // Type 1 ids are selected now. Type 2 ids are selected once the exclude step is reached.
      // A null or empty result selects nothing.
      if (null != modifyReasonEntries && 0 != modifyReasonEntries.size()) {
        int length = modifyReasonEntries.size();
        ArrayList<String> diagnoseIds = new ArrayList<>();
        // Replaced on each call and read again when step 2 is reached.
        modifyExcludeIds = new ArrayList<>();
        for (int i = 0; i < length; i++) {
          ModifyReasonEntry modifyReasonEntry = modifyReasonEntries.get(i);
          if (1 == modifyReasonEntry.getDiag_dispose_type()) {
            diagnoseIds.add(modifyReasonEntry.getRecord_id());
          } else if (2 == modifyReasonEntry.getDiag_dispose_type()) {
            modifyExcludeIds.add(modifyReasonEntry.getRecord_id());
          }
        }
        // For a type-1 modify, step is already 2: the support picks are kept as dispose type 1 and
        // hidden, then the exclude picks are marked right away.
        if (1 == type && 1 == modifyType) {
          selectModifyIds(diagnoseIds);
          selectExcludeIds(modifyExcludeIds);
        } else {
          // Any other case marks the support picks now; exclude ids wait in modifyExcludeIds for
          // step 2.
          selectDiagnoseIds(diagnoseIds);
        }
      }
    }
  }

  /**
   * Second stage of submit: once the cache is reported cleared, the merged reasons are saved.
   */
  @Override
  public void onCacheCleared() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 670)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 670);
    } else {
      submitDiagnose();
    }
  }

  /**
   * After a save the fragment hands control back through goToPreviousStep.
   */
  @Override
  public void onReasonsSaved() {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false, 671)) {
      PatchProxy
          .accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 671);
    } else {
      /**
       *  前往上一步
       */
      goToPreviousStep();
    }
  }

  /**
   * Marks matching rows as picked under the current step, counts them and adds their save entries;
   * a null or empty list changes nothing.
   */
  private void selectDiagnoseIds(ArrayList<String> diagnoseIds) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{diagnoseIds}, this, changeQuickRedirect, false, 672)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{diagnoseIds}, this, changeQuickRedirect, false, 672);
    } else {
      if (null == diagnoseIds || 0 == diagnoseIds.size()) {
        return;
      }
      for (int i = 0; i < items.size(); i++) {
        me.drakeet.multitype.Item listItem = items.get(i);
        if (listItem instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
          ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) listItem;
          DBClinicInfoFlowEntry entry = reasonItem.flowEntry;
          if (diagnoseIds.contains(entry.getRecord_id())) {
            diagnoseCount++;
            diagnoseCountText
                .setText(getString(R.string.had_choose_diagnose_reason_count, diagnoseCount));
            selectedDiagnoseEntries.add(entry);
            addDiagnoseReason(entry);
            reasonItem.selected = true;
          }
        }
      }
      multiTypeAdapter.setItems(items);
      multiTypeAdapter.notifyDataSetChanged();
    }

  }


  /**
   * Like selectDiagnoseIds but counts into excludeCount and the exclude list, with entries filed
   * by the current step.
   */
  private void selectExcludeIds(ArrayList<String> excludeIds) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{excludeIds}, this, changeQuickRedirect, false, 673)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{excludeIds}, this, changeQuickRedirect, false, 673);
    } else {
      if (null == excludeIds || 0 == excludeIds.size()) {
        return;
      }
      for (int i = 0; i < items.size(); i++) {
        me.drakeet.multitype.Item listItem = items.get(i);
        if (listItem instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
          ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) listItem;
          DBClinicInfoFlowEntry entry = reasonItem.flowEntry;
          if (excludeIds.contains(entry.getRecord_id())) {
            excludeCount++;
            diagnoseCountText
                .setText(getString(R.string.choose_exclude_reason_counts, excludeCount));
            selectedExcludeEntries.add(entry);
            addDiagnoseReason(entry);
            reasonItem.selected = true;
          }
        }
      }
      multiTypeAdapter.setItems(items);
      multiTypeAdapter.notifyDataSetChanged();
      // Both callers in this class pass modifyExcludeIds itself, so clearing it makes later calls
      // return early at the empty check.
      modifyExcludeIds.clear();
    }
  }

  /**
   * Keeps the earlier support picks as dispose type 1 without marking them, then removes their
   * rows and renumbers the rest; only a null list returns early, so an empty list still renumbers.
   */
  private void selectModifyIds(ArrayList<String> diagnoseIds) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{diagnoseIds}, this, changeQuickRedirect, false, 674)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{diagnoseIds}, this, changeQuickRedirect, false, 674);
    } else {
      if (null == diagnoseIds) {
        return;
      }
      for (int i = 0; i < items.size(); i++) {
        me.drakeet.multitype.Item listItem = items.get(i);
        if (listItem instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
          ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) listItem;
          DBClinicInfoFlowEntry entry = reasonItem.flowEntry;
          if (diagnoseIds.contains(entry.getRecord_id())) {
            selectedDiagnoseEntries.add(entry);
            addDiagnoseDispose(entry);
          }
        }
      }
      // 初始化所有modify数据，所有count归0
      excludeCount = 0;
      diagnoseCountText.setText(getString(R.string.choose_exclude_reason_counts, excludeCount));
      for (DBClinicInfoFlowEntry entry : selectedDiagnoseEntries) {
        for (int i = 0; i < items.size(); i++) {
          me.drakeet.multitype.Item listItem = items.get(i);
          if (listItem instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
            ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) listItem;
            DBClinicInfoFlowEntry dbClinicInfoFlowEntry = reasonItem.flowEntry;
            if (dbClinicInfoFlowEntry.getRecord_id().equals(entry.getRecord_id())) {
              items.remove(reasonItem);
              reasonItem.selected = false;
            }
          }
        }
      }
      int count = 0;
      // reset selection and numbering
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i) instanceof ChooseDiagnoseReasonAdapter.ReasonItem) {
          ChooseDiagnoseReasonAdapter.ReasonItem reasonItem = (ChooseDiagnoseReasonAdapter.ReasonItem) items.get(i);
          reasonItem.selected = false;
          count++;
          reasonItem.index = count;
        }
      }
      multiTypeAdapter.setItems(items);
      multiTypeAdapter.notifyDataSetChanged();
    }
  }


  /**
   * Passes the tab index from 0 to 2 to the presenter, and first builds the presenter if initData
   * has not yet done so.
   */
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{tab}, this, changeQuickRedirect, false, 675)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{tab}, this, changeQuickRedirect, false, 675);
    } else {
      int position = tab.getPosition();
      if (loaderManagerHelper == null) {
        loaderManagerHelper = new ClinicPresenter(this,
            getActivity().getSupportLoaderManager());
      }
      loaderManagerHelper.dispatchLoaded(position);
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  /**
   * Three cases, for example with rows 10 to 18 visible: target 5 scrolls directly; target 14
   * scrolls by child 4's top; target 25 scrolls until it is visible, and ScrollRestoreListener
   * then finishes the move.
   */
  private void scrollToPosition(int n,
      BaseWrapContentLinearLayoutManager manager) {
    if (changeQuickRedirect != null && PatchProxy
        .isSupport(new Object[]{n, manager}, this, changeQuickRedirect, false, 676)) {
      PatchProxy
          .accessDispatchVoid(new Object[]{n, manager}, this, changeQuickRedirect, false, 676);
    } else {
      // Cached for ScrollRestoreListener, which finishes the scroll in the below-screen case.
      this.layoutManager = manager;
      this.targetPosition = n;
      int firstItem = manager.findFirstVisibleItemPosition();
      int lastItem = manager.findLastVisibleItemPosition();
      if (n <= firstItem) {
        recyclerView.smoothScrollToPosition(n);
      } else if (n <= lastItem) {
        // An on-screen target is the attached child at offset n minus firstItem, and its top gives
        // the exact distance to move.
        final int top = recyclerView.getChildAt(n - firstItem).getTop();
        recyclerView.smoothScrollBy(0, top);
      } else {
        // target is below the screen, finish the scroll once it stops
        recyclerView.smoothScrollToPosition(n);
        pendingScroll = true;
      }
    }
  }

  @Override
  public void onBasisSaved() {

  }


}
