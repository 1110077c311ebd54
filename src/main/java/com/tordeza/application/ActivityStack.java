/*
 * Keeps a process-wide stack of open activities so that any code can finish them. Activities are
 * added with push. The finishing methods finish activities and drop them from the stack. The stack
 * is static and is only created by the first push, so every finishing method does nothing before
 * that. Each public method first hands the call to PatchProxy when changeQuickRedirect is set and
 * reports support, and then skips its own body.
 */
package com.tordeza.application;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static ActivityStack instance;

    /**
     * Shared by all callers and null until the first push. It holds strong references, so an
     * activity stays referenced until it is finished through this class.
     */
    private static Stack<Activity> activityStack;

    private ActivityStack() {
    }

    /**
     * The second null check runs under the class lock, so two threads making the first call create
     * only one instance.
     */
    public static ActivityStack getInstance() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4805)) {
            return (ActivityStack) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 4805);
        }
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 压栈
     */
    public void push(Activity activity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 4806)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 4806);
            return;
        }
        // 使用栈存放Activity
        if (activityStack == null) {
            activityStack = new Stack<>();
        }

        WeakReference<Activity> weak = new WeakReference<>(activity);
        Activity softActivity = weak.get();

        if (softActivity != null) {
            // Pushing the same activity twice stores it twice, and finishActivity removes only the
            // first occurrence.
            activityStack.add(softActivity);
        }
    }

    /**
     * 关闭当前Activity
     */
    public void finishCurrent() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4808)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4808);
            return;
        }
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        // lastElement is the activity pushed most recently.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 关闭指定Activity
     */
    public void finishActivity(Activity activity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 4809)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 4809);
        } else if (activityStack != null && activity != null) {
            // finish is called even when the activity was never pushed; the remove then simply
            // finds nothing.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭指定类
     */
    public void finishActivitiesByClass(Class<?> cls) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, 4810)) {
            PatchProxy.accessDispatchVoid(new Object[]{cls}, this, changeQuickRedirect, false, 4810);
            return;
        }
        try {
            if (cls != null && activityStack != null) {
                // 遍历副本,finishActivity 会从栈中移除
                for (Activity activity : new ArrayList<>(activityStack)) {
                    // Classes must be equal, so activities of a subclass of cls are left running.
                    if (activity.getClass().equals(cls)) {
                        finishActivity(activity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4811)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4811);
            return;
        }
        if (activityStack != null) {
            for (int i = 0, size = activityStack.size(); i < size; i++) {
                if (null != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
            // The stack is cleared once after the loop rather than item by item, which keeps the
            // indexes stable while each activity is finished.
            activityStack.clear();
        }
    }

}
