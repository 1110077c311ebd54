/*
 * Base fragment that splits setup into initLayout, initView and initData, and runs initData at
 * most once per created view, delayed until the fragment is visible. onCreateView arms the isInit
 * flag and onActivityCreated passes the root view to initView. Both onResume (when the visibility
 * hint is true) and setUserVisibleHint(true) call loadData, which disarms the flag before calling
 * initData.
 */
package com.tordeza.base.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseFragment extends Fragment {
    /**
     * Patch redirect for this class; when it is set, overridden methods are routed through
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否是首次初始化
     */
    private boolean isInit = false;

    /**
     * 在onCreateView中初始化布局视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1815)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1815);
        } else {
            isInit = true;
            return initLayout(inflater, container, savedInstanceState);
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1816)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1816);
        } else {
            super.onActivityCreated(savedInstanceState);
            View rootView = getView();
            // initView is skipped when initLayout returned null, because getView() is then null.
            if (rootView != null) {
                initView(rootView);
            }
        }
    }

    /**
     * 在onResume中初始化数据
     */
    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1817)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1817);
        } else {
            super.onResume();
            // The visibility hint defaults to true, so a fragment outside a pager loads on its
            // first resume. A pager page whose hint is false waits for setUserVisibleHint(true).
            if (getUserVisibleHint()) {
                loadData();
            }
        }
    }

    /**
     * 在setUserVisibleHint中初始化数据
     * 当前Fragment可见的时候才加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 1818)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 1818);
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            // The hint can arrive before onCreateView; isInit is then false and nothing loads, and
            // the later onResume does the load.
            if (isVisibleToUser) {
                loadData();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(hidden)}, this, changeQuickRedirect, false, 1819)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hidden)}, this, changeQuickRedirect, false, 1819);
        } else {
            // Fires only on show/hide changes, not on first display, and it does not trigger
            // initData.
            if (!hidden) {
                onVisible();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disarmed with the view, so a visibility hint before the next onCreateView loads nothing.
        isInit = false;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1820)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1820);
        } else {
            // Clearing the flag before initData lets the first of onResume or setUserVisibleHint
            // do the load and turns the second into a no-op. For example, a visible pager page
            // gets both calls, but initData runs once.
            if (isInit) {
                isInit = false;
                initData();
            }
        }
    }

    /**
     * 设置成可见状态时执行
     */
    protected void onVisible() {
    }

    /**
     * 初始化布局方法
     *
     * @param savedInstanceState
     */
    protected abstract View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化视图方法
     *
     * @param rootView
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据方法
     */
    protected abstract void initData();

}
