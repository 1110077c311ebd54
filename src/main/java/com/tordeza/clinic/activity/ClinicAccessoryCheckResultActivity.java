/*
 * Shows the results of laboratory and imaging checks for one patient and lets the user go back,
 * open the record, continue adding items or change the diagnosis. Callers start it through launch,
 * which packs the patient entry, the item limit and count, the result items and the hint flag into
 * the intent; initData reads them back under the same keys. buildAdapter groups consecutive items
 * by sub-type into titled sections for a MultiTypeAdapter. The instance is pushed on ActivityStack
 * in initActivity and removed in onDestroy, so commitPaper can close it together with the other
 * stacked screens.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.CheckDividerAdapter;
import com.tordeza.clinic.adapter.CheckDividerAdapter.DividerItem;
import com.tordeza.clinic.adapter.ImageCheckAdapter;
import com.tordeza.clinic.adapter.ImageCheckAdapter.ImageCheckItem;
import com.tordeza.clinic.adapter.LaboratoryCheckAdapter;
import com.tordeza.clinic.adapter.LaboratoryCheckAdapter.LaboratoryCheckItem;
import com.tordeza.clinic.adapter.ResultTitleAdapter;
import com.tordeza.clinic.adapter.ResultTitleAdapter.ResultTitleItem;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @类 名: ClinicAccessoryCheckResultActivity
 * @类描述: 辅助中查看结果页面(包括 检验/检查)
 */

public class ClinicAccessoryCheckResultActivity extends ClinicBaseDisposeActivity implements View.OnClickListener {
    /**
     * When this is non-null, each method first asks PatchProxy whether it handles that method's
     * index; if it does, the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect5;
    private RecyclerView recyclerView;
    private TextView titleCountView;
    /**
     * Result rows read from the "list" extra in initData; buildAdapter needs them set first.
     */
    private List<PatientFlowInfoItemModel> flowItems;

    /**
     * @param activity
     * @param entry            患者信息实体
     * @param maxCount         限额内可办理的项目个数
     * @param selectCount      之前已经办理的项目个数
     * @param clinicCheckItems 要显示的结果项
     * @param requestCode      回调的requestCode
     */
    public static void launch(Activity activity, PatientInfoEntry entry, int maxCount, int selectCount, List<PatientFlowInfoItemModel> clinicCheckItems, int requestCode, boolean showPoint) {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[]{activity, entry, new Integer(maxCount), new Integer(selectCount), clinicCheckItems, new Integer(requestCode), new Boolean(showPoint)}, null, patchRedirect5, true, 110)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, entry, new Integer(maxCount), new Integer(selectCount), clinicCheckItems, new Integer(requestCode), new Boolean(showPoint)}, null, patchRedirect5, true, 110);
        } else {
            // The extra keys here must match the ones initData reads: "entry", "maxCount",
            // "selectCount", "show" and "list".
            Intent intent = new Intent(activity, ClinicAccessoryCheckResultActivity.class);
            intent.putExtra("entry", entry);
            intent.putExtra("maxCount", maxCount);
            intent.putExtra("selectCount", selectCount);
            intent.putExtra("show", showPoint);
            // The list is copied into an ArrayList because the parcelable-list extra needs one; a
            // null clinicCheckItems throws NullPointerException here.
            intent.putParcelableArrayListExtra("list", new ArrayList<>(clinicCheckItems));
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.clinic_dispose_in, R.anim.clinic_dispose_out);
        }
    }

    @Override
    protected void initActivity() {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect5, false, 111)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect5, false, 111);
        } else {
            // Pushed before super.initActivity so the screen is on the stack that commitPaper
            // later clears with finishAll.
            ActivityStack.getInstance().push(this);
            super.initActivity();
            setContentView(R.layout.activity_clinic_accessory_result);
        }
    }

    @Override
    protected int getActivityType() {
        // The base class maps type 3 to the treatment title string.
        return 3;
    }

    @Override
    protected void initView() {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect5, false, 112)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect5, false, 112);
        } else {
            // super.initView must run first: it looks up titleIcon and wires the click listeners
            // this screen relies on.
            super.initView();
            recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
            titleIcon.setImageResource(R.drawable.ic_clinic_accessory_check_middle);
            titleCountView = (TextView) findViewById(R.id.tv_title_count);
            TextView checkTypeTv = (TextView) findViewById(R.id.tv_operation_type);
            checkTypeTv.setText(R.string.continue_to_add);
            // INVISIBLE rather than GONE, so the view still keeps its place in the layout.
            findViewById(R.id.tv_had_choose_counts).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect5, false, 113)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect5, false, 113);
        } else {
            entry = getIntent().getParcelableExtra("entry");
            // The stage must be set before showPopAnimation, which shows no hint once the stage is
            // 2 or more.
            setStage(entry.getCurrentStatusId());
            maxCount = getIntent().getIntExtra("maxCount", 0);
            // selectCount must be read before buildCountTitle, which formats it into the title.
            selectCount = getIntent().getIntExtra("selectCount", 0);
            flowItems = getIntent().getParcelableArrayListExtra("list");
            // Defaults to false when the extra is missing, so the hint then stays hidden.
            showPopTip = getIntent().getBooleanExtra("show", false);
            // getDisposeName must return at least five entries, because indexes 2 and 4 are read
            // here and 3 in onClick.
            titleCountView.setText(buildCountTitle(entry.getDisposeName()[2]));
            changeDiagnoseButton.setText(entry.getDisposeName()[4]);
            titleText.setText(getString(R.string.present_result_title, entry.getDisposeName()[2]));
            buildAdapter();
            showPopAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect5, false, 114)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect5, false, 114);
        } else {
            int id = v.getId();
            String[] disposeName;

            // Overrides the base handler; unlike it, going back sets RESULT_OK before finishing.
            if (id == R.id.iv_back) {
                setResult(RESULT_OK);
                finish();
            } else if (id == R.id.btn_record) {
                ClinicRecordActivity.open(this, entry);
            } else if (id == R.id.btn_change_diagnose) {
                hidePopAnimation();
                // Always uses the treatment title; request code 50 is the one onActivityResult
                // checks.
                ClinicStatusActivity.start(this, entry, 3, getString(R.string.clinic_treat), 50);
            } else if (id == R.id.rl_execute) {
                // The limit check: with maxCount 3, selectCount 3 shows the warning, while
                // selectCount 2 finishes. finish without setResult hands the caller
                // RESULT_CANCELED.
                if (maxCount <= selectCount) {
                    disposeName = entry.getDisposeName();
                    showTitleTip(getString(R.string.warning_dispose_count_beyond_max,
                            disposeName[2], disposeName[4], disposeName[3]));
                } else {
                    finish();
                }
            } else if (id == R.id.ll_pop) {
                hidePopAnimation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect5, false, 115)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect5, false, 115);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful return from the status screen started with code 50 is forwarded:
            // this screen finishes with RESULT_OK and "jump" set to 4, passing the result on to
            // its own caller.
            if (requestCode == 50 && resultCode == RESULT_OK) {
                Intent intent1 = new Intent();
                intent1.putExtra("jump", 4);
                setResult(RESULT_OK, intent1);
                finish();
            }
        }
    }

    private void buildAdapter() {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect5, false, 116)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect5, false, 116);
        } else {
            /*构建自定义Adapter*/
            List<Object> items = new ArrayList<>();
            // Starts empty, so the first non-empty sub-type opens a section without a divider
            // above it.
            String lastSubTypeName = "", sub_type;
            // An empty list adds no rows and leaves the adapter empty.
            int size = flowItems.size();
            // 每个分类内的序号从 1 开始
            int number = 1;
            for (int i = 0; i < size; i++) {
                PatientFlowInfoItemModel item = flowItems.get(i);
                sub_type = item.getDispose_sub_type_name();
                final int sub_type_id = item.getDispose_sub_type_id();
                // A new section starts whenever the sub-type name changes. For items lab, lab,
                // image the rows are: lab title, #1, #2, divider, image title, #1, divider.
                if (!lastSubTypeName.equals(item.getDispose_sub_type_name())) {
                    // Adds a divider only between sections, never above the first one.
                    if (!TextUtils.isEmpty(lastSubTypeName)) {
                        items.add(new DividerItem());
                    }
                    // Numbering restarts at each section; the number++ at the end of the loop then
                    // makes the first row 1.
                    number = 1;
                    // Sub-type 1 gets the laboratory icon and 2 the imaging icon. Any other id
                    // gets a title with icon 0 and no item rows below it.
                    if (sub_type_id == 1) {
                        items.add(new ResultTitleItem(sub_type, R.drawable.img_access_check_laboratory));
                    } else if (sub_type_id == 2) {
                        items.add(new ResultTitleItem(sub_type, R.drawable.img_clinic_accessory_check_image));
                    } else {
                        items.add(new ResultTitleItem(sub_type, 0));
                    }
                }
                // In a sub-type 1 section, result type 6 uses the laboratory row and every other
                // result type uses the image row.
                if (!TextUtils.isEmpty(sub_type) && sub_type_id == 1) {
                    if (item.getResult_type() == 6) {
                        items.add(new LaboratoryCheckItem(number, item.getRecord_question(), item.getResult_id(), true, item.getRecord_answer()));
                    } else {
                        items.add(new ImageCheckItem(number, item.getResult_type(), item.getRecord_question(), item.getResult_id(), true, item.getRecord_answer()));
                    }
                }

                if (!TextUtils.isEmpty(sub_type) && sub_type_id == 2) {
                    items.add(new ImageCheckItem(number, item.getResult_type(), item.getRecord_question(), item.getResult_id(), true, item.getRecord_answer()));
                }


                // Kept so the next item can be compared against this one's sub-type.
                lastSubTypeName = sub_type;
                // Adds one divider after the last item, closing the final section.
                if ((i + 1) >= size) {  //最后一条数据加分割线
                    items.add(new DividerItem());
                }
                number++;
            }

            /*开始装载数据*/
            MultiTypeAdapter adapter = new MultiTypeAdapter(items);
            // Each row class must be registered here, or MultiTypeAdapter cannot bind the rows
            // built above.
            adapter.register(ResultTitleItem.class, new ResultTitleAdapter());
            adapter.register(ImageCheckItem.class, new ImageCheckAdapter());
            adapter.register(LaboratoryCheckItem.class, new LaboratoryCheckAdapter());
            adapter.register(DividerItem.class, new CheckDividerAdapter());
            recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect5, false, 117)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect5, false, 117);
        } else {
            super.onDestroy();
            // Balances the push in initActivity, so finishAll never reaches a destroyed screen.
            ActivityStack.getInstance().remove(this);
        }
    }

    @Override
    public void commitPaper() {
        if (patchRedirect5 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect5, false, 118)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect5, false, 118);
        } else {
            // The flag is stored before finishAll closes every activity on the stack, this one
            // included.
            SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
            ActivityStack.getInstance().finishAll();
        }
    }
}
