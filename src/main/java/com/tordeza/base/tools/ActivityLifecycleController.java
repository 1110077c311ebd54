package com.tordeza.base.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities. BaseApplication registers it; BaseActivity.onStop reads a
 * count of 0 as the app having left the foreground (the exam anti-cheat times that absence).
 */
public class ActivityLifecycleController implements Application.ActivityLifecycleCallbacks {

    private static int startedCount;

    public static int getStartedCount() {
        return startedCount;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
