/*
 * Lets the user pick the records that support the current diagnosis, in up to two stages. The
 * first stage fills presentReasons (disposeType 1); the second fills identityReasons (disposeType
 * 2), offering only records not picked in the first. initData starts InfoFlowLoader2 for the
 * patient, and showType stores the grouped records; for handleType 3 to 5 it also requests the
 * earlier reasons, which showReasons preselects. The four tabs filter the shared adapter by group,
 * and the two step buttons move between stages or finish, chosen by the pair of
 * activity.handleType and disposeType. Finishing clears the cache first, then saves both lists in
 * onCacheCleared and closes the activity in onReasonsSaved.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.activity.NewClinicChooseReasonActivity;
import com.tordeza.clinic.activity.NewClinicSeeReasonActivity;
import com.tordeza.clinic.adapter.ChooseDiagnoseReasonAdapter;
import com.tordeza.clinic.adapter.ChooseDiagnoseReasonAdapter.ReasonItem;
import com.tordeza.clinic.loader.ClinicPresenter;
import com.tordeza.clinic.loader2.ClearCacheLoader;
import com.tordeza.clinic.loader2.DiagnoseReasonSaveLoader;
import com.tordeza.clinic.loader2.InfoFlowLoader2;
import com.tordeza.clinic.loader2.ModifyReasonLoader;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.entry.DiagnoseReasonEntry;
import com.tordeza.clinic.model.entry.ModifyReasonEntry;
import com.tordeza.clinic.view.EmptyRecyclerView;
import com.tordeza.clinic.view2.ModifyReasonCallback;

import java.util.ArrayList;

/**
 * Handles tab switches, both step buttons and the loader callbacks itself, so all selection state
 * lives in the fields below.
 */
public class NewChooseReasonFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener,ModifyReasonCallback {
    private TextView diagnoseNameView;
    private Button upStepButton;
    private Button nextStepButton;

    /**
     * Host activity; the cast in initView requires this fragment to sit in
     * NewClinicChooseReasonActivity. handleType, diagnoseId and diagnoseName are read from it at
     * each use, so later changes there take effect on the next click, show or load.
     */
    private NewClinicChooseReasonActivity activity;

    /**
     * Taken from the activity once in initData and used for both the record loader and the save.
     */
    private String patientId;
    //按类别分组的全部记录
    private ArrayList<ArrayList<DBClinicInfoFlowEntry>> presentGroups;
    //排除已选问诊原因后的分组
    private ArrayList<ArrayList<DBClinicInfoFlowEntry>> identityGroups;
    //问诊问题
    private ArrayList<me.drakeet.multitype.Item> items;
    //正在处理问题
    private ArrayList<me.drakeet.multitype.Item> identityItems;

    /**
     * Single list adapter whose item list is swapped between items, identityItems and the per-tab
     * lists built in onTabSelected.
     */
    private BaseMultiTypeAdapter adapter;

    /**
     * Created in initData with this fragment as its owner; setRecords, setReasons, setInfo and
     * setStatus receive the record, history, cache-clear and save loaders.
     */
    private ClinicPresenter taskLoader;

    /**
     * Stage-one picks, filled by addReason while disposeType is 1 or from history in showReasons;
     * every lookup matches entries to rows by record_id.
     */
    private ArrayList<DiagnoseReasonEntry> presentReasons;
    /**
     * Stage-two picks; rebuildIdentityItems drops any entry whose record_id is also in
     * presentReasons, so after a rebuild no record sits in both lists.
     */
    private ArrayList<DiagnoseReasonEntry> identityReasons;
    //1 为问诊  2 为 正在处理
    private int disposeType = 1;
    private TabLayout tabLayout;

    /**
     * Stage number handed to DiagnoseReasonSaveLoader: 1 for handleType 1 and 3, which never leave
     * the first stage, and 2 for handleType 2, 4 and 5; it stays 0 for any other value.
     */
    private int reasonStage;

    /**
     * Diagnosis the held picks belong to; onHiddenChanged compares it with activity.diagnoseId to
     * know when to discard them.
     */
    private String lastDiagnoseId;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_choose_reason,parent,false);
    }

    @Override
    protected void initView(View root) {
        activity = (NewClinicChooseReasonActivity) getActivity();
        diagnoseNameView = root.findViewById(R.id.tv_clinicDiagnoseName);
        TextView diagnoseType = root.findViewById(R.id.tv_diagnose_type);
        LinearLayout layoutEmpty = root.findViewById(R.id.ll_empty);
        tabLayout = root.findViewById(R.id.tabLayout);
        EmptyRecyclerView recyclerView = root.findViewById(R.id.rv_recycler);
        recyclerView.setEmptyView(layoutEmpty);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(activity));
        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        upStepButton = root.findViewById(R.id.btn_up_step);
        nextStepButton = root.findViewById(R.id.btn_next_step);

        // handleType sets the labels and stage: 1 and 2 offer "up step" on the back button, 3 to 5
        // offer "cancel"; 1 and 3 finish from stage one, 2 and 4 go on to stage two first, and 5
        // opens directly in stage two.
        if (activity.handleType == 1) {
            diagnoseType.setText(R.string.present_diagnose);
            upStepButton.setText(R.string.up_step);
            nextStepButton.setText(R.string.choose_reason_complete);
            reasonStage = 1;
        } else if (activity.handleType == 2) {
            diagnoseType.setText(R.string.present_identity_diagnose);
            upStepButton.setText(R.string.up_step);
            nextStepButton.setText(R.string.next_step);
            reasonStage = 2;
        }else if (activity.handleType == 3) {
            diagnoseType.setText(R.string.present_diagnose);
            upStepButton.setText(R.string.cancel);
            nextStepButton.setText(R.string.choose_reason_complete);
            reasonStage = 1;
        }else if (activity.handleType == 4) {
            diagnoseType.setText(R.string.present_identity_diagnose);
            upStepButton.setText(R.string.cancel);
            nextStepButton.setText(R.string.next_step);
            reasonStage = 2;
        }else if (activity.handleType == 5) {
            // Only handleType 5 starts with disposeType 2, so its picks go straight to
            // identityReasons and its list is built by rebuildIdentityItems from showReasons.
            disposeType = 2;
            diagnoseType.setText(R.string.present_identity_diagnose);
            upStepButton.setText(R.string.cancel);
            nextStepButton.setText(R.string.choose_reason_complete);
            reasonStage = 2;
        }

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color
                .clinic_text_light_blue));
        tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color
                        .gray1),
                ContextCompat.getColor(getContext(), R.color.blue));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab positions are fixed: 0 lists everything, while 1, 2 and 3 map to groups 0, 1 and 2
        // in onTabSelected, so the labels assume that group order from the loaded flow lists.
        tabLayout.addTab(tabLayout.newTab().setText(R.string
                .all), 0);
        tabLayout.addTab(tabLayout.newTab().setText(R.string
                .clinic_inquiry), 1);
        tabLayout.addTab(tabLayout.newTab().setText(R.string
                .clinic_physical_examination), 2);
        tabLayout.addTab(tabLayout.newTab().setText(R.string
                .clinic_accessory_check), 3);
        tabLayout.addOnTabSelectedListener(this);
        upStepButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again; items and both reason lists must already exist,
        // so initData and showType have to have run first.
        if (!hidden) {
            diagnoseNameView.setText(activity.diagnoseName);

            // A different diagnosis invalidates earlier picks: both lists are emptied and every
            // row of the full list is unchecked before the adapter is pointed back at it. Showing
            // the same diagnosis again keeps the picks.
            if (!activity.diagnoseId.equals(lastDiagnoseId)) {
                lastDiagnoseId = activity.diagnoseId;
                //诊断变化时重置已选状态
                presentReasons.clear();
                identityReasons.clear();
                for (int i = 0; i < items.size(); i++) {
                    ReasonItem reasonItem = (ReasonItem) items.get(i);
                    reasonItem.selected = false;
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initData() {
        patientId = activity.patientId;
        // Recorded here so onHiddenChanged resets only when the activity later points to another
        // diagnosis.
        lastDiagnoseId = activity.diagnoseId;
        diagnoseNameView.setText(activity.diagnoseName);

        // Created before the loader starts, because addReason, removeReason and showReasons append
        // to them.
        presentReasons = new ArrayList<>();
        identityReasons = new ArrayList<>();

        taskLoader = new ClinicPresenter(this,activity.getSupportLoaderManager());
        InfoFlowLoader2 infoFlowLoader = new InfoFlowLoader2(getActivity(),patientId);
        taskLoader.setRecords(infoFlowLoader);

        // This local adapter shadows the field; it renders ReasonItem rows and gets a
        // NewChooseReasonListener bound to this fragment.
        ChooseDiagnoseReasonAdapter adapter = new ChooseDiagnoseReasonAdapter(getContext(),new NewChooseReasonListener(this));

        this.adapter.register(ChooseDiagnoseReasonAdapter.ReasonItem.class,adapter);
    }

    /**
     * Records one picked row under the stage currently shown. No duplicate check is made, so
     * picking the same record twice adds two entries, which removeReason later removes together.
     */
    void addReason(DBClinicInfoFlowEntry chooseReason) {
        DiagnoseReasonEntry reasonEntry = new DiagnoseReasonEntry();
        reasonEntry.setDiagnose_id(activity.diagnoseId);
        reasonEntry.setRecord_type(chooseReason.getRecord_type());
        reasonEntry.setDispose_id(chooseReason.getDispose_id());
        reasonEntry.setDiagnose_dispose_type(disposeType);
        reasonEntry.setReason_name(chooseReason.getRecord_question());
        reasonEntry.setStatus_id(chooseReason.getStatus_id());
        reasonEntry.setRecord_id(chooseReason.getRecord_id());

        // A disposeType other than 1 or 2 stores nothing.
        if (1 == disposeType) {
            presentReasons.add(reasonEntry);
        } else if (2 == disposeType) {
            identityReasons.add(reasonEntry);
        }
    }

    /**
     * Removes every entry in the current stage's list that has the row's record_id.
     */
    void removeReason(DBClinicInfoFlowEntry chooseReason) {
        if (1 == disposeType) {
            // Matches are gathered first and removed with removeAll, so the loop never skips
            // elements after a removal shifts the indexes.
            ArrayList<DiagnoseReasonEntry> reasonEntries = new ArrayList<>();
            for (int i = 0; i < presentReasons.size(); i++) {
                DiagnoseReasonEntry reasonEntry = presentReasons.get(i);
                if (chooseReason.getRecord_id().equals(reasonEntry.getRecord_id())) {
                    reasonEntries.add(reasonEntry);
                }
            }
            presentReasons.removeAll(reasonEntries);
        } else if (2 == disposeType) {
            int size = identityReasons.size();
            ArrayList<DiagnoseReasonEntry> reasonEntries = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                DiagnoseReasonEntry reasonEntry = identityReasons.get(i);
                if (chooseReason.getRecord_id().equals(reasonEntry.getRecord_id())) {
                    reasonEntries.add(reasonEntry);
                }
            }
            identityReasons.removeAll(reasonEntries);
        }
    }
    //清理标签
    private void clearTabs() {
        // Rebuilds the four tabs in the same order as initView, so position 0 is the "all" tab
        // again after a stage switch.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(R.string
                .all), 0);
        tabLayout.addTab(tabLayout.newTab().setText(R.string
                .clinic_inquiry), 1);
        tabLayout.addTab(tabLayout.newTab().setText(R.string
                .clinic_physical_examination), 2);
        tabLayout.addTab(tabLayout.newTab().setText(R.string
                .clinic_accessory_check), 3);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back button: for handleType 2 and 4 in stage two it returns to stage one; otherwise it
        // goes back to step 1 of the activity or closes it.
        if (id == R.id.btn_up_step) {
            //1 为问诊  2 为 正在处理
            if (activity.handleType == 1 && 1 == disposeType) {
                activity.showStep(1);
            } else if (activity.handleType == 2 && 1 == disposeType) {
                activity.showStep(1);
            } else if (activity.handleType == 2 && 2 == disposeType) {
                // Returning to stage one resets the labels to this handleType's stage-one pair,
                // and markSelectedReasons re-checks the earlier picks in the full list.
                // identityReasons is kept, so moving forward again restores those picks.
                clearTabs();
                disposeType = 1;
                upStepButton.setText(R.string.up_step);
                nextStepButton.setText(R.string.next_step);

                activity.showStep(2);
                markSelectedReasons();
            }else if(activity.handleType == 3 && 1 == disposeType){
                activity.finish();
            }else if(activity.handleType == 4 && 1 == disposeType){
                activity.finish();
            }else if(activity.handleType == 4 && 2 == disposeType){
                clearTabs();
                disposeType = 1;
                upStepButton.setText(R.string.cancel);
                nextStepButton.setText(R.string.next_step);

                activity.showStep(2);
                markSelectedReasons();
            } else if(activity.handleType == 5 && 2 == disposeType){
                activity.finish();
            }
        } else if (id == R.id.btn_next_step) {
            // completeDiagnose only starts the cache clear. The reasons are saved later in
            // onCacheCleared, and onReasonsSaved closes the page.
            if (activity.handleType == 1) {
                completeDiagnose();
            } else if (activity.handleType == 2 && 1 == disposeType) {
                // Moving forward to stage two: rebuildIdentityItems lists only records not picked
                // in stage one, with earlier stage-two picks checked.
                clearTabs();
                disposeType = 2;
                upStepButton.setText(R.string.up_step);
                nextStepButton.setText(R.string.choose_reason_complete);

                activity.showStep(3);
                rebuildIdentityItems();
            } else if (activity.handleType == 2 && 2 == disposeType) {
                completeDiagnose();
            } else if(activity.handleType == 3 && 1 == disposeType){
                completeDiagnose();
            }else if(activity.handleType == 4 && 1 == disposeType){
                clearTabs();
                disposeType = 2;
                upStepButton.setText(R.string.up_step);
                nextStepButton.setText(R.string.choose_reason_complete);

                activity.showStep(3);
                rebuildIdentityItems();
            }else if(activity.handleType == 4 && 2 == disposeType){
                completeDiagnose();
            } else if(activity.handleType == 5 && 2 == disposeType){
                completeDiagnose();
            }
        }
    }

    //保存已选原因
    private void submitReasons() {
        // Both stages are sent as one list, stage-one entries first; each entry carries its own
        // diagnose_dispose_type, and reasonStage is passed alongside.
        ArrayList<DiagnoseReasonEntry> list = new ArrayList<>();
        list.addAll(presentReasons);
        list.addAll(identityReasons);

        taskLoader.setStatus(new DiagnoseReasonSaveLoader(activity,patientId,activity.diagnoseId,reasonStage,list));
    }

    private void completeDiagnose() {
        taskLoader.setInfo(new ClearCacheLoader(getContext(), activity.diagnoseId));
    }

    //为所有已选问题添加标记
    private void markSelectedReasons() {
        // Only turns flags on. Rows no longer picked keep their old flag until onTabSelected, on
        // the "all" tab, or onHiddenChanged resets them.
        ArrayList<String> reasonIds = new ArrayList<>();
        for (DiagnoseReasonEntry reasonEntry : presentReasons) {
            reasonIds.add(reasonEntry.getRecord_id());
        }
        for (int i = 0; i < items.size(); i++) {
            ReasonItem reasonItem = (ReasonItem) items.get(i);
            DBClinicInfoFlowEntry flowEntry = reasonItem.flowEntry;
            String record_id = flowEntry.getRecord_id();
            if (reasonIds.size() != 0 && reasonIds.contains(record_id)) {
                reasonItem.selected = true;
            }
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
    //重新配置 identityItems
    private void rebuildIdentityItems() {
        // Works from the full presentGroups rather than the previous identityGroups, so each call
        // starts again from all records.
        ArrayList<DBClinicInfoFlowEntry> allReason = new ArrayList<>();
        identityGroups = new ArrayList<>();
        identityItems = new ArrayList<>();
        ArrayList<String> presentReasonIds = new ArrayList<>();
        for (DiagnoseReasonEntry reasonEntry : presentReasons) {
            presentReasonIds.add(reasonEntry.getRecord_id());
        }
        ArrayList<String> needReasonIds = new ArrayList<>();
        for (DiagnoseReasonEntry reasonEntry : identityReasons) {
            needReasonIds.add(reasonEntry.getRecord_id());
        }
        // Iterates over a copy so entries can be removed from identityReasons during the loop.
        // Example: stage-one picks {A} and stage-two picks {A, B} leave identityReasons as {B}.
        if (presentReasonIds.size() > 0) {
            ArrayList<DiagnoseReasonEntry> temp = new ArrayList<>();
            temp.addAll(identityReasons);
            for (DiagnoseReasonEntry reasonEntry : temp) {
                if (presentReasonIds.contains(reasonEntry.getRecord_id())) {
                    identityReasons.remove(reasonEntry);
                }
            }
        }
        // Each group keeps its position with stage-one picks removed, so identityGroups has the
        // same count and order as presentGroups for the tab mapping. allReason collects the same
        // survivors across all groups.
        for (int j = 0; j < presentGroups.size(); j++) {
            ArrayList<DBClinicInfoFlowEntry> tempEntries = new ArrayList<>();
            ArrayList<DBClinicInfoFlowEntry> dbClinicInfoFlowEntries = presentGroups.get(j);
            allReason.addAll(dbClinicInfoFlowEntries);
            tempEntries.addAll(dbClinicInfoFlowEntries);
            for (int i = 0; i < dbClinicInfoFlowEntries.size(); i++) {
                DBClinicInfoFlowEntry entry = dbClinicInfoFlowEntries.get(i);
                String record_id = entry.getRecord_id();
                if (presentReasonIds.size() != 0 && presentReasonIds.contains(record_id)) {
                    allReason.remove(entry);
                    tempEntries.remove(entry);
                }
            }
            identityGroups.add(tempEntries);
        }
        // 保存需要保留的
        for (int i = 0; i < allReason.size(); i++) {
            DBClinicInfoFlowEntry flowEntry = allReason.get(i);

            // New ReasonItem objects are created, so check flags on items are not shared with the
            // stage-two rows.
            ReasonItem reasonItem = new ReasonItem(0, flowEntry);
            identityItems.add(reasonItem);
        }
        // needReasonIds was taken before the pruning above, but pruned ids cannot match because
        // those records are no longer in identityItems. Continuing the example, only B is checked.
        if (needReasonIds.size() != 0) {
            //添加是否选中
            for (int i = 0; i < identityItems.size(); i++) {
                ReasonItem reasonItem = (ReasonItem) identityItems.get(i);
                DBClinicInfoFlowEntry entry = reasonItem.flowEntry;
                String record_id = entry.getRecord_id();
                if (needReasonIds.size() != 0 && needReasonIds.contains(record_id)) {
                    reasonItem.selected = true;
                }
            }
        }
        adapter.setItems(identityItems);
        adapter.notifyDataSetChanged();
    }

    //点击标卡
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 shows the whole list of the current stage; tabs 1 to 3 build new ReasonItems from
        // group 0, 1 or 2. This needs showType to have run, and rebuildIdentityItems as well in
        // stage two, so that the groups exist.
        int currentPosition = tab.getPosition();
        //分组列表
        ArrayList<ArrayList<DBClinicInfoFlowEntry>> groupItems = new ArrayList<>();
        //已选的问题id
        ArrayList<String> selectedIds = new ArrayList<>();
        //将第一个更改为所有
        ArrayList<me.drakeet.multitype.Item> allItems = new ArrayList<>();
        if (1 == disposeType) {
            groupItems = presentGroups;
        } else if (2 == disposeType) {
            groupItems = identityGroups;
        }
        //根据面板更换数据
        ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();
        if (1 == currentPosition) {
            ArrayList<DBClinicInfoFlowEntry> dbClinicInfoFlowEntries = groupItems.get(0);
            for (int i = 0; i < dbClinicInfoFlowEntries.size(); i++) {

                ReasonItem reasonItem = new ReasonItem(0, dbClinicInfoFlowEntries.get(i));
                items.add(reasonItem);
            }
        } else if (2 == currentPosition) {
            ArrayList<DBClinicInfoFlowEntry> dbClinicInfoFlowEntries = groupItems.get(1);
            for (int i = 0; i < dbClinicInfoFlowEntries.size(); i++) {
                ReasonItem reasonItem = new ReasonItem(0, dbClinicInfoFlowEntries.get(i));
                items.add(reasonItem);
            }
        } else if (3 == currentPosition) {
            ArrayList<DBClinicInfoFlowEntry> dbClinicInfoFlowEntries = groupItems.get(2);
            for (int i = 0; i < dbClinicInfoFlowEntries.size(); i++) {
                ReasonItem reasonItem = new ReasonItem(0, dbClinicInfoFlowEntries.get(i));
                items.add(reasonItem);
            }
        }
        // Per-tab rows are checked from the ids in the current stage's reason list.
        if (1 == disposeType) {
            for (DiagnoseReasonEntry reasonEntry : presentReasons) {
                selectedIds.add(reasonEntry.getRecord_id());
            }
            for (int i = 0; i < items.size(); i++) {
                ReasonItem reasonItem = (ReasonItem) items.get(i);
                String record_id = reasonItem.flowEntry.getRecord_id();
                if (selectedIds.contains(record_id)) {
                    reasonItem.selected = true;
                }
            }
            // Flags on the persistent full list are set both ways, because rows toggled on a
            // filtered tab are separate objects from these.
            allItems.addAll(this.items);
            for (int i = 0; i < allItems.size(); i++) {
                ReasonItem reasonItem = (ReasonItem) allItems.get(i);
                String record_id = reasonItem.flowEntry.getRecord_id();
                reasonItem.selected = selectedIds.contains(record_id);
            }
        } else if (2 == disposeType) {
            //更新选中状态
            for (DiagnoseReasonEntry reasonEntry : this.identityReasons) {
                selectedIds.add(reasonEntry.getRecord_id());
            }
            for (int i = 0; i < items.size(); i++) {
                ReasonItem reasonItem = (ReasonItem) items.get(i);
                String record_id = reasonItem.flowEntry.getRecord_id();
                if (selectedIds.contains(record_id)) {
                    reasonItem.selected = true;
                }
            }
            allItems.addAll(this.identityItems);
            for (int i = 0; i < allItems.size(); i++) {
                ReasonItem reasonItem = (ReasonItem) allItems.get(i);
                String record_id = reasonItem.flowEntry.getRecord_id();
                reasonItem.selected = selectedIds.contains(record_id);
            }
        }

        if (currentPosition == 0) {
            adapter.setItems(allItems);
        } else {
            adapter.setItems(items);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Receives the loaded records: the flow lists become presentGroups and the menu items become
     * the full stage-one list.
     */
    @Override
    public void showType(InfoFlowLoader2.InfoFlowResult data) {
        presentGroups = data.getFlowLists();
        items = data.getMenuItems();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // 处理历史记录
        if (activity.handleType == 3 || activity.handleType == 4 ||activity.handleType == 5) {
            // Editing modes 3 to 5 also fetch the reasons saved earlier for this diagnosis.
            // showReasons reads items, so the request is made only after items is set.
            taskLoader.setReasons(new ModifyReasonLoader(activity,activity.diagnoseId));
        }
    }

    //修改原因加载之后的回调
    @Override
    public void showReasons(ArrayList<ModifyReasonEntry> data) {
        // Splits the saved reasons by dispose type: 1 goes to stage one and 2 to stage two; any
        // other type is ignored.
        int size = data.size();
        ArrayList<String> consultIds = new ArrayList<>();
        ArrayList<String> treatmentIds = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ModifyReasonEntry entry = data.get(i);
            if (1 == entry.getDiag_dispose_type()) {
                consultIds.add(entry.getRecord_id());
            } else if (2 == entry.getDiag_dispose_type()) {
                treatmentIds.add(entry.getRecord_id());
            }
        }
        //遍历所有问题
        for(int i = 0; i < items.size(); i++) {
            // Only records present in items are restored, so a saved id with no matching row is
            // dropped. A record found in both id lists is added to both stages.
            ReasonItem reasonItem = (ReasonItem) items.get(i);
            DBClinicInfoFlowEntry entry = reasonItem.flowEntry;
            String tempId = entry.getRecord_id();
            if (consultIds.size() != 0 && consultIds.contains(tempId)) {
                addReasonOfType(entry, 1);
                reasonItem.selected = true;
            }
            // Stage-two picks are not checked here; rebuildIdentityItems or onTabSelected marks
            // them from identityReasons when stage two is shown.
            if (treatmentIds.size() != 0 && treatmentIds.contains(tempId)) {
                addReasonOfType(entry, 2);
            }
        }
        // handleType 5 is already in stage two, so its list is built at once; the other modes show
        // the full stage-one list with the restored checks.
        if (activity.handleType == 5) {
            rebuildIdentityItems();
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }
    //修改原因加载记录原因
    private void addReasonOfType(DBClinicInfoFlowEntry chooseReason,int type) {
        // Same as addReason, but the stage comes from the saved reason instead of the current
        // disposeType.
        DiagnoseReasonEntry reasonEntry = new DiagnoseReasonEntry();
        reasonEntry.setDiagnose_id(activity.diagnoseId);
        reasonEntry.setRecord_type(chooseReason.getRecord_type());
        reasonEntry.setDispose_id(chooseReason.getDispose_id());
        reasonEntry.setDiagnose_dispose_type(type);
        reasonEntry.setReason_name(chooseReason.getRecord_question());
        reasonEntry.setStatus_id(chooseReason.getStatus_id());
        reasonEntry.setRecord_id(chooseReason.getRecord_id());

        if (1 == type) {
            presentReasons.add(reasonEntry);
        } else if (2 == type) {
            identityReasons.add(reasonEntry);
        }
    }
    //提交已选原因
    @Override
    public void onCacheCleared() {
        // Runs once the cache clear started by completeDiagnose has finished; it starts the save
        // of both lists.
        submitReasons();
    }
    //设置查看页类型并关闭页面
    @Override
    public void onReasonsSaved() {
        // The static diagnoseType is set before closing: 1 for the single-stage modes 1 and 3, and
        // 2 for every other handleType.
        if (activity.handleType != 1 && activity.handleType != 3) {
            NewClinicSeeReasonActivity.diagnoseType = 2;
        } else {
            NewClinicSeeReasonActivity.diagnoseType = 1;
        }
        activity.finish();
    }

    @Override
    public void onBasisSaved() {

    }

    @Override
    public void selectPosition(int position) {

    }
}
