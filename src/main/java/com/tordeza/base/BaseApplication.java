/*
 * Application subclass that keeps a static reference to itself, starts the image loader and an
 * activity lifecycle controller at startup, and holds two pieces of process-wide state: a network
 * flag and the current user id. The user id is kept in a field and also written to shared
 * preferences under "user_id", so getCurrentUserId can recover it from storage when the field is
 * empty. onCreate and the two user-id methods first ask the Robust PatchProxy whether a hot patch
 * replaces them and, if it does, run the patch instead of their own body.
 */
package com.tordeza.base;

import android.support.multidex.MultiDexApplication;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.ActivityLifecycleController;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseApplication extends MultiDexApplication {

    /**
     * While null, every PatchProxy guard in this class is skipped and the original method bodies
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until onCreate runs, so anything reading it earlier gets null.
     */
    public static BaseApplication sInstance; //静态单例

    public boolean isHasNetwork() {
        return hasNetwork;
    }

    public void setHasNetwork(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
    }

    /**
     * Defaults to true, so the app assumes connectivity until something calls
     * setHasNetwork(false).
     */
    private boolean hasNetwork = true;

    @Override
    public void onCreate() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1840)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1840);
            return;
        }
        super.onCreate();
        // Assigned before the image loader and lifecycle controller are set up, so code they run
        // can already reach sInstance.
        sInstance = this;

        //图片加载框架初始化
        ImageLoaderUtil.getInstance().init(this);

        //解决方法数不超过65536过多的问题
        MultiDex.install(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleController());
    }

    /**
     * In-memory copy of the id; null until setUserId is first called.
     */
    private String userId;

    public void setUserId(String userId) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 1841)) {
            PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 1841);
            return;
        }
        this.userId = userId;
        // A null or empty id is held as "" in memory, so getCurrentUserId falls back to the stored
        // preference.
        if (TextUtils.isEmpty(userId)) {
            this.userId = "";
        }
        SharedPreferencesUtils.saveParam(this, "user_id", userId);
    }

    /** Not named getUserId: the framework's ContextWrapper has a hidden int getUserId(). */
    public String getCurrentUserId() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1842)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1842);
        }
        // In a fresh process the field is still null, so the first call returns the value an
        // earlier setUserId persisted.
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        } else {
            return SharedPreferencesUtils.getParam(this, "user_id");
        }
    }

}
