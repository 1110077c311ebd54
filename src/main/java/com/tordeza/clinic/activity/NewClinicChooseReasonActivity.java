/*
 * Hosts a step-by-step picker of up to three header tabs above a fragment container: choosing a
 * diagnosis, then supporting reasons, then non-supporting reasons. The "handle_type" extra and
 * whether "diagnoseId" is empty decide which tabs are visible and which step opens first. showStep
 * restyles the tabs and calls switchFragment, which hides the current fragment and adds or shows
 * the target. The activity also writes the static NewClinicSeeReasonActivity.diagnoseType. It
 * registers itself with ActivityStack on creation and removes itself on destroy, so commitPaper
 * can close every stacked screen at once.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.clinic.R;
import com.tordeza.clinic.fragment.ClinicSelectFragment;
import com.tordeza.clinic.fragment.NewChooseReasonFragment;
import com.tordeza.clinic.manager.ActivityStack;

/**
 * 选择原因页面
 */
public class NewClinicChooseReasonActivity extends ClinicBaseActivity {

    private TextView chooseDiagnoseText;
    private TextView supportReasonText;
    private TextView noSupportReasonText;
    private ClinicSelectFragment selectFragment;
    private NewChooseReasonFragment reasonFragment;
    private Fragment currentFragment;
    private RelativeLayout titleOneLayout;
    private RelativeLayout titleTwoLayout;
    private RelativeLayout titleThreeLayout;
    private TextView hintText;
    /**
     * These public fields hold the launch extras copied in initActivity and do not change
     * afterwards in this class.
     */
    public int handleType;
    public String patientId;
    public String diagnoseId;
    public String diagnoseName;
    public int ignoredStatus;

    /**
     * The screen is started with startActivity, not for a result, so callers get no result back.
     * The four extra keys must match the ones read in initActivity.
     */
    public static void start(Activity activity, int handleType, String patientId, String diagnoseId, String diagnoseName) {
        Intent intent = new Intent(activity, NewClinicChooseReasonActivity.class);
        intent.putExtra("handle_type", handleType);
        intent.putExtra("patientId", patientId);
        intent.putExtra("diagnoseId", diagnoseId);
        intent.putExtra("diagnoseName", diagnoseName);
        activity.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        // Pushed onto ActivityStack so that commitPaper's finishAll can also finish this screen;
        // onDestroy removes it again.
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.new_activity_clinic_choose_reason);
        // The default is -1 when the extra is absent. Types 3 and 5 map diagnoseType to 1 and type
        // 4 maps it to 2. Any other type leaves the static value as a previous screen left it.
        handleType = getIntent().getIntExtra("handle_type", -1);
        if (handleType == 3) {
            NewClinicSeeReasonActivity.diagnoseType = 1;
        } else if (handleType == 4) {
            NewClinicSeeReasonActivity.diagnoseType = 2;
        } else if (handleType == 5) {
            NewClinicSeeReasonActivity.diagnoseType = 1;
        }
        patientId = getIntent().getStringExtra("patientId");
        diagnoseId = getIntent().getStringExtra("diagnoseId");
        diagnoseName = getIntent().getStringExtra("diagnoseName");
    }

    @Override
    protected void initView() {
        chooseDiagnoseText = findViewById(R.id.tv_choose_diagnose);
        supportReasonText = findViewById(R.id.tv_choose_support_reason);
        noSupportReasonText = findViewById(R.id.tv_choose_nosupport_reason);
        titleOneLayout = findViewById(R.id.rl_title_one);
        titleTwoLayout = findViewById(R.id.rl_title_two);
        titleThreeLayout = findViewById(R.id.rl_title_three);
        hintText = findViewById(R.id.tv_hint);
    }

    @Override
    protected void initData() {
        selectFragment = new ClinicSelectFragment();
        reasonFragment = new NewChooseReasonFragment();

        // An empty or null diagnoseId opens at step 1 with the choose-diagnosis tab visible. A
        // present diagnoseId skips to step 2, or to step 3 for type 5, and relabels the reason
        // tabs for modifying.
        if (TextUtils.isEmpty(diagnoseId)) {
            titleOneLayout.setVisibility(View.VISIBLE);
            supportReasonText.setText(R.string.choose_support_reason);
            noSupportReasonText.setText(R.string.choose_no_support_reason);
            // Only types 1 and 2 set the first tab's text and the third tab's visibility here. Any
            // other type keeps the layout's defaults for both, while still entering step 1.
            if (handleType == 1) {
                titleThreeLayout.setVisibility(View.GONE);
                chooseDiagnoseText.setText(R.string.choose_diagnose);
            } else if (handleType == 2) {
                titleThreeLayout.setVisibility(View.VISIBLE);
                chooseDiagnoseText.setText(R.string.choose_identity_diagnose);
            }
            showStep(1);
        } else {
            // Type 5 shows only the third tab and opens directly at step 3, e.g. handle_type 5
            // with diagnoseId present gives tabs one and two GONE.
            if (handleType == 5) {
                titleOneLayout.setVisibility(View.GONE);
                titleTwoLayout.setVisibility(View.GONE);
                titleThreeLayout.setVisibility(View.VISIBLE);
                noSupportReasonText.setText(R.string.choose_no_support_reason);
                showStep(3);
            } else {
                titleOneLayout.setVisibility(View.GONE);
                titleTwoLayout.setVisibility(View.VISIBLE);
                supportReasonText.setText(R.string.diagnose_modify_relative_support);
                noSupportReasonText.setText(R.string.diagnose_modify_relative);
                // Types other than 3 and 4 on this path leave the third tab's visibility as the
                // layout set it.
                if (handleType == 3) {
                    titleThreeLayout.setVisibility(View.GONE);
                } else if (handleType == 4) {
                    titleThreeLayout.setVisibility(View.VISIBLE);
                }
                showStep(2);
            }
        }
    }

    /**
     * Public so other code can advance the steps. Each branch restyles only the tabs listed for
     * that step and type. Any step and type pairing not listed, such as step 3 with type 1, only
     * switches the fragment and shows the hint.
     */
    public void showStep(int step) {
        if (1 == step) {
            // The hint is hidden only on step 1 and shown on steps 2 and 3.
            hintText.setVisibility(View.GONE);
            switchFragment(selectFragment);
            //第二步设置灰色
            if (handleType == 1) {
                styleTab(titleTwoLayout, supportReasonText, R.color.gray4, R.color.bg_clinic_reason_light_gray, R.drawable.ic_gray_second);
            } else if (handleType == 2) {
                styleTab(titleTwoLayout, supportReasonText, R.color.gray4, R.drawable.bg_choose_operation_two_one, R.drawable.ic_gray_second);
            }
            //第一步设置白色
            styleTab(titleOneLayout, chooseDiagnoseText, R.color.white, R.drawable.bg_choose_operation_one_one, R.drawable.ic_diagnose_blue_check);
            //第三步设置灰色
            styleTab(titleThreeLayout, noSupportReasonText, R.color.gray4, R.color.bg_clinic_reason_light_gray, R.drawable.ic_gray_third);
        } else if (2 == step) {
            hintText.setVisibility(View.VISIBLE);
            switchFragment(reasonFragment);
            if (handleType == 1) {
                //选诊断
                //第一步设置白色
                styleTab(titleOneLayout, chooseDiagnoseText, R.color.white, R.drawable.bg_choose_operation_one_two, R.drawable.ic_diagnose_blue_check);
                //第二步设置蓝色
                styleTab(titleTwoLayout, supportReasonText, R.color.white, R.color.blue, R.drawable.ic_diagnose_blue_check);
            } else if (handleType == 2) {
                // 选择鉴别诊断
                //第一步设置白色
                styleTab(titleOneLayout, chooseDiagnoseText, R.color.white, R.drawable.bg_choose_operation_one_two, R.drawable.ic_diagnose_blue_check);
                //第二步设置白色
                styleTab(titleTwoLayout, supportReasonText, R.color.white, R.drawable.bg_choose_operation_one_one, R.drawable.ic_diagnose_blue_check);
                //第三步设置灰色
                styleTab(titleThreeLayout, noSupportReasonText, R.color.gray4, R.color.bg_clinic_reason_light_gray, R.drawable.ic_gray_third);
            } else if (handleType == 3) {
                //第二步设置蓝色
                styleTab(titleTwoLayout, supportReasonText, R.color.white, R.color.blue, R.drawable.ic_diagnose_blue_check);
            } else if (handleType == 4) {
                //第二步设置白色
                styleTab(titleTwoLayout, supportReasonText, R.color.white, R.drawable.bg_choose_operation_one_one, R.drawable.ic_diagnose_blue_check);
                //第三步设置灰色
                styleTab(titleThreeLayout, noSupportReasonText, R.color.gray4, R.color.bg_clinic_reason_light_gray, R.drawable.ic_gray_second);
            }
        } else if (3 == step) {
            hintText.setVisibility(View.VISIBLE);
            // Steps 2 and 3 share reasonFragment, so moving from step 2 to step 3 hits
            // switchFragment's same-fragment guard and runs no transaction; only the tab styling
            // changes.
            switchFragment(reasonFragment);
            if (handleType == 2) {
                // 选择鉴别诊断
                //第一步设置白色
                styleTab(titleOneLayout, chooseDiagnoseText, R.color.white, R.drawable.bg_choose_operation_three, R.drawable.ic_diagnose_blue_check);
                //第二步设置白色
                styleTab(titleTwoLayout, supportReasonText, R.color.white, R.drawable.bg_choose_operation_one_two, R.drawable.ic_diagnose_blue_check);
                //第三步设置蓝色
                styleTab(titleThreeLayout, noSupportReasonText, R.color.white, R.color.blue, R.drawable.ic_diagnose_blue_check);
            } else if (handleType == 4) {
                //第二步设置白色
                styleTab(titleTwoLayout, supportReasonText, R.color.white, R.drawable.bg_choose_operation_one_two, R.drawable.ic_diagnose_blue_check);
                //第三步设置蓝色
                styleTab(titleThreeLayout, noSupportReasonText, R.color.white, R.color.blue, R.drawable.ic_diagnose_blue_check);
            } else if (handleType == 5) {
                styleTab(titleThreeLayout, noSupportReasonText, R.color.white, R.color.blue, R.drawable.ic_diagnose_blue_check);
            }
        }
    }

    /**
     * resBg may be a colour or a drawable resource, since setBackgroundResource accepts both.
     * Bounds must be set before setCompoundDrawables, because that call draws the drawable at its
     * existing bounds, and without them the icon would not appear.
     */
    private void styleTab(RelativeLayout layout, TextView text, int resColor,
                          int resBg, int resDrawable) {
        text.setTextColor(ContextCompat.getColor(this, resColor));
        layout.setBackgroundResource(resBg);
        Drawable drawable = ContextCompat.getDrawable(this, resDrawable);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        text.setCompoundDrawables(drawable, null, null, null);
    }

    private void switchFragment(Fragment to) {
        // A null target, or the fragment already showing, returns at once without a transaction.
        if (null == to || currentFragment == to) return;

        // A fragment not yet added is added on top, with the current one hidden if there is one;
        // one already added is shown instead. Fragments are kept alive and toggled rather than
        // replaced.
        if (!to.isAdded()) {
            if (null == currentFragment) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.frameLayout, to)
                        .commitAllowingStateLoss();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(currentFragment)
                        .add(R.id.frameLayout, to)
                        .commitAllowingStateLoss();
            }
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(to)
                    .commitAllowingStateLoss();
        }
        // Updated after committing, so the next call hides the fragment just shown.
        currentFragment = to;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so no fragment reference outlives the destroyed activity.
        currentFragment = null;
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void commitPaper() {
        //提交后关闭所有页面
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }
}
