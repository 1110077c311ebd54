/*
 * Tracks activities in one static, duplicate-free stack reached through a single instance, so that
 * screens can be closed together. push creates the stack lazily on first use and remove drops one
 * activity. finishAll finishes each tracked activity except ClinicMainActivity, then empties the
 * stack.
 */
package com.tordeza.clinic.manager;

import android.app.Activity;

import com.tordeza.clinic.activity.ClinicMainActivity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 管理Activity
 */
public class ActivityStack {
    private static Stack<Activity> activityStack;
    private static ActivityStack instance = new ActivityStack();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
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
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        WeakReference<Activity> temp = new WeakReference<>(activity);
        Activity mActivity = temp.get();
        // The weak reference is read back at once, so the activity itself is what gets stored;
        // contains keeps an activity that is pushed twice from appearing twice.
        if (mActivity != null && !activityStack.contains(mActivity)) {
            activityStack.add(mActivity);
        }
    }


    public void remove(Activity activity) {
        if (activityStack != null && activityStack.size() != 0) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束所有activity
     */

    public void finishAll() {
        if (activityStack != null) {
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                if (null != activityStack.get(i)) {
                    // This is an exact class match, so a subclass of ClinicMainActivity is still
                    // finished.
                    if (activityStack.get(i).getClass() != ClinicMainActivity.class) {
                        activityStack.get(i).finish();
                    }
                }
            }
            // The main activity is cleared from the stack too, though it is left running, so it is
            // no longer tracked until it is pushed again.
            activityStack.clear();
        }
    }

}
