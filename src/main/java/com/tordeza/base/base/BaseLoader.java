/*
 * AsyncTaskLoader base that starts a background load on each start only while the cached data
 * field is null. Nothing here assigns data, so it stays null, and every start forces a load,
 * unless a subclass stores a result in it.
 */
package com.tordeza.base.base;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseLoader<T> extends AsyncTaskLoader<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 数据
     */
    protected T data;

    public BaseLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1821)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1821);
        } else {
            super.onStartLoading();
            // Once data is non-null, starting again forces no new load.
            if (data == null) {
                forceLoad();
            }
        }
    }
}
