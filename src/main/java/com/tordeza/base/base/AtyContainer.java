/*
 * Keeps one process-wide list of live activities so that screens can be finished together.
 * Activities add themselves when created and remove themselves when destroyed (see BaseActivity),
 * and the two finish methods walk this list to close every screen or all screens but one. Each
 * public method first checks the static patch redirect, and when a patch claims the method, the
 * call goes to the patch instead of the body.
 */
package com.tordeza.base.base;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * activity容器，用于管理应用内所有activity的生命周期
 */

public class AtyContainer {
    /**
     * When the patch runtime sets this, calls are routed through PatchProxy; when it is null, the
     * plain bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static AtyContainer instance = new AtyContainer();
    /**
     * Static and not synchronized; entries stay in the order they were added, and the same
     * activity is not rejected if added twice.
     */
    private static List<Activity> activityStack = new ArrayList<>();

    /**
     * 设置为私有构造方法，防止外部实例化
     */
    private AtyContainer() {

    }

    public static AtyContainer getInstance() {
        return instance;
    }

    /**
     * 添加activity
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 1790)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 1790);
        } else {
            activityStack.add(activity);
        }
    }

    /**
     * 移除activity
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 1791)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 1791);
        } else {
            activityStack.remove(activity);
        }
    }

    /**
     * 退出整个APP
     */
    public void finishAllActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1792)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1792);
        } else {
            // The size is read once before the loop, and finish() only schedules teardown, so
            // onDestroy and its removeActivity call run later and do not shift indexes during this
            // loop.
            for (int i = 0, size = activityStack.size(); i < size; i++) {
                if (activityStack.get(i) != null) {
                    activityStack.get(i).finish();
                }
            }
            // Clearing here means the later onDestroy callbacks call removeActivity on an empty
            // list, which removes nothing.
            activityStack.clear();
        }
    }

    /**
     * 退到指定页
     * @param activity
     */
    public void finishOtherActivity(BaseActivity activity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 1793)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 1793);
        } else {
            // Removing the kept activity first keeps it out of the finish loop, and re-adding it
            // leaves it as the only entry. For example, with [A, B, C] and B kept, the list
            // becomes [A, C], both are finished and the list cleared, and then it holds only [B].
            activityStack.remove(activity);
            finishAllActivity();
            activityStack.add(activity);
        }

    }
}
