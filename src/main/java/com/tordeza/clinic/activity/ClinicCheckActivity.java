/*
 * Runs the check screen for one patient. It slides in a body image and a list of check groups,
 * which ClinicMenuLoader loads through ClinicDetailPresenter and showMenu receives. Choosing a
 * group calls showSubItems, which highlights a body part and fills the second list with that
 * group's items. Choosing an item calls startItemCheck, which requests a patient flow and starts a
 * scan animation that repeats without end. The flags checking, checkFinished and hasResult link
 * the loader callbacks to that animation: once showFlowItem or hideMenu marks the check finished,
 * the next repeat ends the scan, and onAnimationEnd shows the result or an error.
 */
package com.tordeza.clinic.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.CheckFirstLevelAdapter;
import com.tordeza.clinic.adapter.CheckSecondLevelAdapter;
import com.tordeza.clinic.loader.ClinicDetailPresenter;
import com.tordeza.clinic.loader2.ClinicMenuLoader;
import com.tordeza.clinic.loader2.PatientFlowLoader;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.entry.DisposeCountEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.view2.MenuCallback;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查页面Activity
 */
public class ClinicCheckActivity extends ClinicBaseDisposeActivity implements Animator.AnimatorListener
        , View.OnClickListener, MenuCallback {

    /**
     * Group list. showSubItems fades it out when a group opens, and the execute button makes it
     * visible again.
     */
    RecyclerView firstLevelRecycler;

    RecyclerView secondLevelRecycler;

    TextView operationTypeText;

    private RelativeLayout rightListLayout;

    private ImageView grayBodyImage;

    private ImageView upperLightBodyView;

    private RelativeLayout scanCircleLayout;

    /**
     * Holds one entry list per first-level group, indexed by the groupIndex that showSubItems
     * receives. It stays null until showMenu runs, so showSubItems does nothing before the menu
     * has loaded.
     */
    private ArrayList<List<DBClinicMenuItemEntry>> menuItemGroups;

    private TextView checkResultText;
    private TextView checkResultTitleView;
    /**
     * Set when the flow request ends, whether or not it succeeded. onAnimationRepeat reads it to
     * know when the scan may stop.
     */
    private boolean checkFinished = false;
    /**
     * True only when showFlowItem delivered data. It decides whether onAnimationEnd shows the
     * record or a network error toast.
     */
    private boolean hasResult = false;

    private DBClinicMenuItemEntry selectedEntry;
    /**
     * True from startItemCheck until the scan animator ends, so a second item cannot start a check
     * while one is running.
     */
    private boolean checking = false;

    private ClinicDetailPresenter checkPresenter;

    /**
     * Filled from the flow response but shown only in onAnimationEnd, after the scan finishes.
     */
    private String recordQuestion;
    private String recordAnswer;

    /**
     * Rebuilt for every check. Its listener is this activity, which is why onDestroy clears it.
     */
    private ObjectAnimator scanCircleAnimator;

    private me.drakeet.multitype.MultiTypeAdapter secondLevelAdapter;
    /**
     * Created in showSubItems. startItemCheck and onAnimationEnd call setSelectable on it, so both
     * expect a group to have been opened first.
     */
    CheckSecondLevelAdapter itemAdapter;

    /**
     * 第二层单项选择接口
     */
    public interface ItemSelectListener {

        void onMenuItemSelected(DBClinicMenuItemEntry item);
    }

    /**
     * 第一层项目选择接口
     */
    public interface ProjectSelectListener {

        void onItemChosen(int groupIndex, String title, int bodyPart);
    }

    /**
     * 进入检查页面
     *
     * @param activity    上下文
     * @param entry       患者详情实体
     * @param requestCode 请求代码
     */
    public static void start(Activity activity, PatientInfoEntry entry, int requestCode) {
        // initData reads the patient entry back under the key "entry". The activity is started for
        // a result, which finish supplies to ClinicMainActivity.
        Intent intent = new Intent(activity, ClinicCheckActivity.class);
        intent.putExtra("entry", entry);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.clinic_dispose_in, R.anim.clinic_dispose_out);
    }


    @Override
    protected void initActivity() {
        //检查页面需要清空activity
        ActivityStack.getInstance().push(this);
        // The screen is pushed onto ActivityStack before the base setup runs, so a later finishAll
        // from commitPaper closes this screen too.
        super.initActivity();
        setContentView(R.layout.activity_clinic_check);
    }

    @Override
    protected int getActivityType() {
        return 2;
    }


    @Override
    protected void initView() {
        super.initView();
        titleIcon.setImageResource(R.drawable.ic_clinic_check_middle);

        operationTypeText = (TextView) findViewById(R.id.tv_operation_type);
        operationTypeText.setText(R.string.back_to_higher_up);
        // Stays hidden until showSubItems reveals it and slides it up from its own height to 0.
        operationTypeText.setVisibility(View.GONE);

        executeLayout.setVisibility(View.VISIBLE);
        firstLevelRecycler = (RecyclerView) findViewById(R.id.rv_recycler_first_level);
        secondLevelRecycler = (RecyclerView) findViewById(R.id.rv_recycler_second_level);
        secondLevelRecycler.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        firstLevelRecycler.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));

        rightListLayout = (RelativeLayout) findViewById(R.id.rl_right_list);
        grayBodyImage = (ImageView) findViewById(R.id.iv_gray_body_model);

        scanCircleLayout = (RelativeLayout) findViewById(R.id.rl_scan_circle);
        checkResultText = (TextView) findViewById(R.id.tv_check_result);
        upperLightBodyView = (ImageView) findViewById(R.id.iv_upper_light_part_body);
        checkResultTitleView = (TextView) findViewById(R.id.tv_check_result_title);
    }

    @Override
    protected void initData() {
        // Slides the body image in from the left and the right list in from the right, each
        // starting half a window width away, over 1000 ms.
        ViewAnimator.animate(grayBodyImage).translationX(-CommUtils.getWindowWidth(getApplicationContext()) / 2, 0).andAnimate(rightListLayout)
                .translationX(CommUtils.getWindowWidth(getApplicationContext()) / 2, 0).duration(1000).start();

        entry = getIntent().getParcelableExtra("entry");
        // Without an "entry" extra, no presenter or menu loader is created and the titles keep
        // their defaults.
        if(entry != null) {
            setStage(entry.getCurrentStatusId());
            checkPresenter = new ClinicDetailPresenter(this, getSupportLoaderManager());

            // Requests the menu for this patient's current status. The result arrives in showMenu.
            ClinicMenuLoader loader = new ClinicMenuLoader(this, entry.getPatientId(), entry.getCurrentStatusId());
            checkPresenter.loadDetail(loader);

            titleText.setText(entry.getDisposeName()[1]);
            titleCountText.setText(buildCountTitle(entry.getDisposeName()[1]));
            changeDiagnoseButton.setText(entry.getDisposeName()[4]);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int i = v.getId();
        // The execute button returns from the item list to the group list. It clears the last
        // result, hides the scan circle, fades the highlight back to the gray full body, restores
        // the title, and slides the back text and item list away. ClinicCheckStopListener runs
        // when that animation stops.
        if (i == R.id.rl_execute) {
            checkResultText.setText("");
            checkResultTitleView.setText("");
            if (scanCircleLayout.getVisibility() == View.VISIBLE) {
                scanCircleLayout.setVisibility(View.INVISIBLE);
            }
            ViewAnimator.animate(upperLightBodyView)
                    .alpha(1, 0)
                    .andAnimate(grayBodyImage)
                    .alpha(0, 1)
                    .duration(300).start();
            grayBodyImage.setImageResource(R.drawable.img_clinic_check_body);

            titleText.setText(entry.getDisposeName()[1]);
            firstLevelRecycler.setVisibility(View.VISIBLE);
            ViewAnimator.animate(operationTypeText)
                    .translationY(0, operationTypeText.getHeight())
                    .andAnimate(secondLevelRecycler)
                    .translationX(0, CommUtils.getWindowWidth(getApplicationContext()) / 2)
                    .duration(300).onStop(new ClinicCheckStopListener(this)).start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanCircleAnimator != null) {
            // Listeners are removed before cancel, because cancel also triggers onAnimationEnd,
            // which would touch views and the adapter during teardown.
            scanCircleAnimator.removeAllListeners();
            scanCircleAnimator.cancel();
            scanCircleAnimator = null;
        }
        ActivityStack.getInstance().remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On this request code with RESULT_OK, checkIndex is set and the screen closes. finish
        // then passes the value to ClinicMainActivity.
        if (requestCode == 50 && resultCode == RESULT_OK) {
            checkIndex = 3;
            finish();
        }
    }

    @Override
    public void finish() {
        // Every close path reports the current selectCount, maxCount and checkIndex to
        // ClinicMainActivity before the activity finishes.
        ClinicMainActivity.setJumpResult(this, new DisposeCountEntry(selectCount, maxCount), checkIndex);
        super.finish();
    }

    @Override
    public void showMenu(ClinicMenuLoader.MenuResult response, ArrayList<DBClinicMenuItemEntry> result) {
        menuItemGroups = response.getDisposeLists();
        // The count starts at the number of entries already chosen, as given in result.
        selectCount = result.size();
        ArrayList<me.drakeet.multitype.Item> items = response.getMenuItems();
        me.drakeet.multitype.MultiTypeAdapter firstLevelAdapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        // ClinicCheckCallback receives the events from the first-level rows.
        firstLevelAdapter.register(CheckFirstLevelAdapter.FirstLevelItem.class, new CheckFirstLevelAdapter(this, new ClinicCheckCallback(this)));
        firstLevelRecycler.setAdapter(firstLevelAdapter);
    }


    /**
     * 显示二级菜单
     *
     * @param index    项目分组下标
     * @param title    项目标题
     * @param bodyPart 人体局部照
     */
    void showSubItems(int index, String title, int bodyPart) {
        if (menuItemGroups != null) {
            showBodyPart(bodyPart);

            titleText.setText(getString(R.string.select_project_of_check, title));
            operationTypeText.setVisibility(View.VISIBLE);
            // Slides the back text in and fades the group list out over 300 ms.
            // ClinicCheckRevealStopListener runs when the animation stops.
            ViewAnimator.animate(operationTypeText).translationY(operationTypeText.getHeight(), 0)
                    .andAnimate(firstLevelRecycler).alpha(1, 0)
                    .duration(300).onStop(new ClinicCheckRevealStopListener(this)).start();

            // Each entry of the chosen group is wrapped in a SecondLevelItem. A new adapter is
            // built every time, so the list shows only this group, and index must be a valid
            // position in menuItemGroups.
            ArrayList items = new ArrayList<>();
            List<DBClinicMenuItemEntry> group = menuItemGroups.get(index);
            int n = group.size();
            for (int i = 0; i < n; i++) {
                DBClinicMenuItemEntry item = group.get(i);
                items.add(new CheckSecondLevelAdapter.SecondLevelItem(item));
            }
            secondLevelAdapter = new me.drakeet.multitype.MultiTypeAdapter(items);
            itemAdapter = new CheckSecondLevelAdapter(new ClinicCheckMenuItemListener(this), this);
            secondLevelAdapter.register(CheckSecondLevelAdapter.SecondLevelItem.class, itemAdapter);
            secondLevelRecycler.setAdapter(secondLevelAdapter);
        }
    }


    /**
     * 切换人体局部照图片
     *
     * @param bodyPart 部位代码
     */
    private void showBodyPart(int bodyPart) {
        // Codes 0 to 5 each pick a highlighted body drawable. Any other code leaves the current
        // image in place and starts no crossfade.
        switch (bodyPart) {
            case 0:
                switchBodyImage(R.drawable.img_clinic_check_none);
                break;
            case 1:
                switchBodyImage(R.drawable.img_clinic_check_all);
                break;
            case 2:
                switchBodyImage(R.drawable.img_clinic_check_head);
                break;
            case 3:
                switchBodyImage(R.drawable.img_clinic_check_chest);
                break;
            case 4:
                switchBodyImage(R.drawable.img_clinic_check_abdomen);
                break;
            case 5:
                switchBodyImage(R.drawable.img_clinic_check_limb);
                break;
            default:
                break;
        }
    }

    private void switchBodyImage(int identifier) {
        // Crossfades over 300 ms: the highlight view fades in while the gray body fades out. The
        // new drawable is set right after the animation starts.
        ViewAnimator.animate(upperLightBodyView)
                .alpha(0, 1)
                .andAnimate(grayBodyImage).alpha(1, 0)
                .duration(300)
                .start();
        upperLightBodyView.setImageResource(identifier);
    }

    /**
     * 开始执行项目检查
     */
    void startItemCheck(DBClinicMenuItemEntry te) {
        if (checking) {
            return;
        }

        // Limit check. For example, with maxCount 3 and selectCount 3, it shows a warning built
        // from dispose-name entries 1, 4 and 2, unlocks item selection and returns without
        // counting a use.
        if (selectCount >= maxCount) {
            String[] stringArray = entry.getDisposeName();
            showTitleTip(getString(R.string.warning_dispose_count_beyond_max,
                    stringArray[1], stringArray[4], stringArray[2]));
            itemAdapter.setSelectable(true);
            return;
        }

        checking = true;
        checkResultTitleView.setText("");
        checkResultText.setText("");
        // The count goes up before the request answers. hideMenu takes it back if the request ends
        // with no result while this check is pending.
        selectCount++;
        selectedEntry = te;
        ArrayList<String> items = new ArrayList<>();
        items.add(te.getDisposeId());
        PatientFlowLoader patientFlowLoader = new PatientFlowLoader(this, entry.getPatientId(), entry.getCurrentStatusId()
                , te.getDisposeType(), items.toArray(new String[items.size()]));
        checkPresenter.loadFlow(patientFlowLoader);

        // Resetting the flags keeps onAnimationRepeat scanning until showFlowItem or hideMenu
        // marks the check finished.
        checkFinished = false;
        hasResult = false;
        recordQuestion = "";
        recordAnswer = "";
        initScanAnimator();
        scanCircleAnimator.start();
    }

    @Override
    public void showFlowItem(PatientFlowInfoItemModel response) {
        titleCountText.setText(buildCountTitle(entry.getDisposeName()[1]));
        // Marks the chosen item with done type 1 and redraws the item list so the change shows.
        selectedEntry.setDoneType(1);
        secondLevelAdapter.notifyDataSetChanged();

        recordQuestion = response.getRecord_question();
        recordAnswer = response.getRecord_answer();

        // On the scan's next repeat, onAnimationRepeat ends the animator, and onAnimationEnd then
        // displays recordQuestion and recordAnswer.
        hasResult = true;
        checkFinished = true;
    }

    @Override
    public void hideMenu() {
        // The increment from startItemCheck is undone only while a check is still pending. Because
        // hasResult is false, the scan then ends with the error toast.
        if (checking && !checkFinished) {
            selectCount--;
        }
        hasResult = false;
        checkFinished = true;
    }

    private void initScanAnimator() {
        // Moves the circle's y through 0, -20dp, 0, +20dp and back to 0 in 400 ms cycles without
        // end. It stops only through end() in onAnimationRepeat or cancel in onDestroy.
        scanCircleAnimator = ObjectAnimator.ofFloat(scanCircleLayout, "y",
                0, CommUtils.dip2px(getApplicationContext(), -20), 0, CommUtils.dip2px(getApplicationContext(), 20), 0);
        scanCircleAnimator.setDuration(400);
        scanCircleAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scanCircleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // 补充：一旦添加动画监听器，我们必须手动销毁
        scanCircleAnimator.addListener(this);

    }

    @Override
    public void updateRange(int max, int selected) {
        // Stores the limit and current count sent by the loader and refreshes the count in the
        // title.
        maxCount = max;
        selectCount = selected;
        titleCountText.setText(buildCountTitle(entry.getDisposeName()[1]));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        scanCircleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs after onAnimationRepeat calls end(). It clears checking and unlocks item selection.
        // With a result it fills the two result views and plays the pop animation; without one it
        // hides the circle and shows the network error.
        checking = false;
        itemAdapter.setSelectable(true);
        if (hasResult) {
            checkResultTitleView.setText(recordQuestion);
            checkResultText.setText(recordAnswer);
            showPopAnimation();
        } else {
            scanCircleLayout.setVisibility(View.GONE);
            CommUtils.showToast(getApplication(), R.string.clinic_error_network);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // ignored
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        try {
            // Checked once per 400 ms cycle, so a result waits until the current cycle finishes.
            // Any exception from ending the animator is printed and ignored.
            if (checkFinished && animation != null && animation.isRunning()) {
                animation.end();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commitPaper() {
        // Stores preventCheatDischarge as true, then closes every activity registered in
        // ActivityStack, including this one.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }
}
