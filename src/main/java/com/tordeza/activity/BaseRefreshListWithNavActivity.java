/*
 * Adds a NavigationPopMenu to the refreshing list base. Back press and destroy both dismiss the
 * menu if it is showing. Otherwise back falls through to normal handling. It uses its own static
 * patchRedirect2, so its Robust guards are separate from the parent's field.
 */
package com.tordeza.activity;

import com.tordeza.view.NavigationPopMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 带导航弹窗的列表界面的base类
 */
public abstract class BaseRefreshListWithNavActivity extends BaseRefreshListActivity{
    static public ChangeQuickRedirect patchRedirect2;
    protected NavigationPopMenu navDialog;

    @Override
    public void onBackPressed() {
        if(patchRedirect2!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect2,false,2347)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect2,false,2347);
            return;
        }
        // A back press while the menu is showing closes only the menu and leaves the activity
        // open.
        if(navDialog != null && navDialog.isShowing()){
            navDialog.dismiss();
        }else{
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        if(patchRedirect2!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect2,false,2348)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect2,false,2348);
            return;
        }
        // The showing popup is dismissed before super.onDestroy, so it is not left attached to the
        // finishing window.
        if(navDialog != null && navDialog.isShowing()){
            navDialog.dismiss();
        }
        super.onDestroy();

    }
}
