/*
 * Base screen for the clinic flow: holds the current patient entry and gives subclasses a warning
 * popup and a loading dialog. showMessageRes, showTitleTip and showTip all end in one lazily made
 * WarnPopupWindow, which showTitleTip anchors at the title image. showProgress and hideProgress
 * keep at most one dialog in progressDialog, and onDestroy dismisses whichever of the popup and
 * dialog is still held.
 */
package com.tordeza.clinic.activity;

import android.app.Dialog;
import android.view.View;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.clinic.R;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view.LoadingDialog2;
import com.tordeza.clinic.view.WarnPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @类 名: ClinicBaseActivity
 * @类描述: 问诊基类
 */

public abstract class ClinicBaseActivity extends BaseActivity {
    public static ChangeQuickRedirect patchRedirect;
    protected PatientInfoEntry entry;
    /**
     * Null whenever no loading dialog is shown; showProgress and hideProgress keep it that way.
     */
    protected Dialog progressDialog = null;
    /**
     * Created on first use by showTip and then reused for every later message.
     */
    private WarnPopupWindow tipPopup;

    @Override
    protected void onDestroy() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 119)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 119);
        } else {
            // Dismisses both holders so no popup or dialog stays attached to the destroyed window.
            super.onDestroy();
            if (tipPopup != null) {
                tipPopup.dismiss();
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    protected void showMessageRes(int res) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(res)}, this, patchRedirect, false, 120)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(res)}, this, patchRedirect, false, 120);
        } else {
            showTitleTip(getString(res));
        }
    }

    protected void showTitleTip(String msg) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 121)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, patchRedirect, false, 121);
        } else {
            // Anchors at the iv_title view, which the current layout must contain.
            showTip(msg, findViewById(R.id.iv_title));
        }
    }

    protected void showTip(String message, View anchor) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{message, anchor}, this, patchRedirect, false, 122)) {
            PatchProxy.accessDispatchVoid(new Object[]{message, anchor}, this, patchRedirect, false, 122);
        } else {
            // One popup is reused, so a new message replaces the text of the last one.
            if (tipPopup == null) {
                tipPopup = new WarnPopupWindow(this);
            }
            tipPopup.setMessage(message);
            tipPopup.show(anchor);
        }
    }

    protected void showProgress() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 123)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 123);
        } else {
            // Any dialog still showing is dismissed first, so repeated calls never leave an
            // untracked dialog on screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = LoadingDialog2.createLoadingDialog(this);
        }
    }

    protected void hideProgress() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 124)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 124);
        } else {
            // The null check makes calling this with no dialog shown, or twice, do nothing.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

}
