/*
 * Base for app screens that ties every activity into AtyContainer, left-edge swipe-back,
 * analytics, a shared loading dialog and an exam anti-cheat check. onCreate registers the activity
 * and then runs the three abstract init hooks; onDestroy dismisses the loading dialog and
 * unregisters the activity. The anti-cheat state is shared through SharedPreferences: when
 * antiCheatType is 1, onStop records outTime once the started count reaches 0, and the next
 * onResume measures the time away and reports an abnormal exit through PreventCheatBusiness. The
 * result callbacks choose between a warning dialog and an unlock dialog, and a code entered in the
 * unlock dialog comes back through deBlock.
 */
package com.tordeza.base.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Window;

import com.tordeza.base.ExamPreventCheat.AddAbnormalTimesResModel;
import com.tordeza.base.ExamPreventCheat.PreventCheatBusiness;
import com.tordeza.base.ExamPreventCheat.PreventCheatListener;
import com.tordeza.base.R;
import com.tordeza.base.config.AppBuildConfig;
import com.tordeza.base.tools.ActivityLifecycleController;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseNormalPreventCheatDialog;
import com.tordeza.base.view.BasePreventCheatDialog;
import com.tordeza.base.view.LoadingDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 提供通用功能
 */
public abstract class BaseActivity extends SwipeBackActivity implements PreventCheatListener, BasePreventCheatDialog.PreventCheatDialogImp {
    /**
     * Patch redirect for this class; it works the same way as in AtyContainer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * loading弹窗
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Created in onStart, or lazily in onResume, firstAddAbnormalTimes or deBlock, and reused once
     * it is set.
     */
    private PreventCheatBusiness cheatBusiness;

    /**
     * Public flag that firstAddAbnormalTimes reads and clears, so each time it is set to true
     * yields at most one report.
     */
    public boolean firstIntoExam;

    /**
     * Holds the most recently shown unlock dialog so that unlockExamSuccess and unlockExamFail can
     * act on it.
     */
    public BasePreventCheatDialog preventCheatDialog;

    /**
     * Time in milliseconds of the previous checkClickQuick call; it is 0 until the first call.
     */
    private long lastClickTime;

    /**
     * Registers the activity, then runs initActivity, initView and initData in that fixed order,
     * so initData can use whatever initView set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1794)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1794);
        } else {
            super.onCreate(savedInstanceState);
            AtyContainer.getInstance().addActivity(this);
            // 设置滑动方向，可设置EDGE_LEFT, EDGE_RIGHT, EDGE_ALL, EDGE_BOTTOM
            getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
            initActivity();
            initView();
            initData();
        }
    }

    @Override
    protected void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1795)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1795);
        } else {
            super.onResume();
            // Analytics are reported only in non-debug builds.
            if (!AppBuildConfig.DEBUG) {
                MobclickAgent.onResume(this);
            }
            int type = SharedPreferencesUtils.getIntParam(this, "antiCheatType", -1);
            long startTime = SharedPreferencesUtils.getLongParam(this, "outTime", 0L);
            // outTime is reset to 0 before it is checked, so a single absence is reported at most
            // once even if onResume runs again.
            SharedPreferencesUtils.saveLongParam(this, "outTime", 0L);
            String examId = SharedPreferencesUtils.getParam(this, "examId");
            // A report needs antiCheatType 1 and a stored outTime above 0; the inner startTime
            // check repeats a condition already tested here.
            if (1 == type && startTime > 0) {
                long endTime = System.currentTimeMillis();
                if (startTime > 0) {
                    //默认两秒
                    long useTime = (endTime - startTime) / 1000;
                    // Only absences longer than two whole seconds count. For example, outTime
                    // 10000 and now 13500 gives 3500 / 1000 = 3, which is reported; now 12900
                    // gives 2, which is not.
                    if (2 < useTime) {
                        if (cheatBusiness == null) {
                            cheatBusiness = new PreventCheatBusiness(this, this);
                        }
                        cheatBusiness.addAbnormalTimes(examId);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1796)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1796);
        } else {
            // Pairs with the analytics call in onResume and is also skipped in debug builds.
            super.onPause();
            if (!AppBuildConfig.DEBUG) {
                MobclickAgent.onPause(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1797)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1797);
        } else {
            super.onDestroy();
            // The loading dialog is dismissed and dropped so that none outlives its window.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            AtyContainer.getInstance().removeActivity(this);
        }
    }

    /**
     * 需要实现初始化方法
     */
    protected abstract void initActivity();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 显示loading窗
     */
    public void showLoading() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1798)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1798);
        } else {
            showLoading(this);
        }
    }

    /**
     * The dialog is built only once per activity, with the first context passed in. Later calls
     * reuse it whatever context they pass and show it only if it is hidden. Nothing is shown while
     * the activity is finishing.
     */
    public void showLoading(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1799)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 1799);
        } else {
            if (!isFinishing()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(context);
                    mLoadingDialog.show();
                } else {
                    if (!mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                }
            }
        }
    }

    /**
     * 隐藏loading窗
     */
    public void hideLoading() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1800)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1800);
        } else {
            // Dismisses the dialog but keeps the instance, so the next showLoading shows the same
            // dialog again.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    public void cancelLoading() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1801)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1801);
        } else {
            // Dialog.cancel also triggers any cancel listener before dismissing; the instance is
            // kept.
            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }
        }
    }

    /**
     * Drops the reference without dismissing, so the next showLoading builds a new dialog.
     */
    protected void recycleLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog = null;
        }
    }

    /**
     * 关闭
     */
    @Override
    public void finish() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1802)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1802);
        } else {
            super.finish();
            // The close animation pair is applied right after super.finish so that it covers this
            // exit.
            overridePendingTransition(R.anim.left_to_right_close, R.anim.right_to_left_open);
        }
    }

    /**
     * 控制状态栏颜色
     */
    protected void setStatusBarColor() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1803)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1803);
        } else {
            // Window.setStatusBarColor exists only from Lollipop on; older versions keep their
            // default color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_blue));
            }
        }
    }

    /**
     * 判断是否快速点击（防止连续点击出现bug）
     * @return
     */
    protected boolean checkClickQuick() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1804)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1804);
        } else {
            LogUtils.e("click", "lastClickTime-------->" + lastClickTime);
            LogUtils.e("click", "System.currentTimeMillis()-------->" + System.currentTimeMillis());
            // Returns false (not a quick click) when more than 200 ms have passed since the
            // previous call, and true otherwise; both branches update the stored time. For
            // example, with the previous call at 1000 and now 1150, 1000 - 1150 = -150 is not
            // below -200, so the result is true; at 1300, -300 is below -200, so the result is
            // false. The first call, with 0 stored, returns false.
            if (lastClickTime - System.currentTimeMillis() < -200) {
                lastClickTime = System.currentTimeMillis();
                return false;
            }
            lastClickTime = System.currentTimeMillis();
            return true;
        }
    }


    @Override
    protected void onStart() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1805)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1805);
        } else {
            super.onStart();
            int type = SharedPreferencesUtils.getIntParam(this, "antiCheatType", -1);
            // Each start makes a new PreventCheatBusiness when antiCheatType is 1, replacing any
            // earlier one.
            if (1 == type) {
                cheatBusiness = new PreventCheatBusiness(this, this);
            }
        }
    }

    public void firstAddAbnormalTimes() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1806)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1806);
        } else {
            int type = SharedPreferencesUtils.getIntParam(this, "antiCheatType", -1);
            String examId = SharedPreferencesUtils.getParam(this, "examId");
            if (1 == type) {
                // The flag is cleared before reporting, so a repeated call does nothing until
                // firstIntoExam is set again.
                if (firstIntoExam) {
                    firstIntoExam = false;
                    if (cheatBusiness == null) {
                        cheatBusiness = new PreventCheatBusiness(this, this);
                    }
                    cheatBusiness.addAbnormalTimes(examId);
                }
            }
        }
    }

    /**
     * 处理正常提示
     */
    public void showNormalCheatDialog() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1807)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1807);
        } else {
            BaseNormalPreventCheatDialog.showNewInstance(getFragmentManager());
        }
    }

    /**
     * 关闭解锁弹窗
     */
    public void hidePreventCheatDialog() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1808)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1808);
        } else {
            if (preventCheatDialog != null) {
                preventCheatDialog.dismiss();
            }
        }
    }

    /**
     * 处理弹出解锁窗
     */
    public void showPreventCheatDialog() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1809)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1809);
        } else {
            preventCheatDialog = BasePreventCheatDialog.showNewInstance(getFragmentManager());
        }
    }

    @Override
    public void addAbnormalTimesSuccess(AddAbnormalTimesResModel.DataBean data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1810)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1810);
        } else {
            int abnormalTimes = data.getAbnormal_times();
            int abnormalTimesTotal = data.getAbnormal_times_total();
            // A count above 0 but below the total shows the warning, and a count at or above the
            // total shows the unlock dialog. For example, 1 of 3 gives the warning and 3 of 3
            // gives the unlock dialog. A count of 0 with a positive total shows nothing, but 0 of
            // 0 shows the unlock dialog.
            if (abnormalTimes < abnormalTimesTotal && abnormalTimes > 0) {
                showNormalCheatDialog();
            } else if (abnormalTimes >= abnormalTimesTotal) {
                showPreventCheatDialog();
            }
        }
    }

    @Override
    public void unlockExamSuccess() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1811)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1811);
        } else {
            hidePreventCheatDialog();
        }
    }

    @Override
    public void unlockExamFail(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1812)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 1812);
        } else {
            // The error is set only on a dialog that is still attached to a fragment manager.
            if (preventCheatDialog != null && preventCheatDialog.isAdded()) {
                preventCheatDialog.setErrorVisible();
            }
        }
    }

    /**
     * Empty by default; subclasses can override it.
     */
    @Override
    public void queryFailure() {

    }

    /**
     * Empty by default; subclasses can override it.
     */
    @Override
    public void commitPaper() {

    }

    @Override
    public void deBlock(String code) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 1813)) {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, changeQuickRedirect, false, 1813);
        } else {
            if (cheatBusiness == null) {
                cheatBusiness = new PreventCheatBusiness(this, this);
            }
            // The exam id is read at call time from the same preference key used for reporting.
            String examId = SharedPreferencesUtils.getParam(this, "examId");
            cheatBusiness.unlockExam(examId, code);
        }
    }

    @Override
    protected void onStop() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1814)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1814);
        } else {
            super.onStop();
            int type = SharedPreferencesUtils.getIntParam(this, "antiCheatType", -1);
            // outTime is saved only when ActivityLifecycleController.getStartedCount() is 0. Any
            // other stop leaves it at 0, so the next onResume reports nothing.
            if (ActivityLifecycleController.getStartedCount() == 0) {
                if (1 == type) {
                    SharedPreferencesUtils.saveLongParam(this, "outTime", System.currentTimeMillis());
                }
            }
        }
    }
}
