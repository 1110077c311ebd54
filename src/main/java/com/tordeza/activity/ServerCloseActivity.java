/*
 * Shows a server-down notice and, on back press, closes every activity that AtyContainer tracks
 * instead of returning to an earlier screen. BaseActivity drives setup through initActivity,
 * initView and initData, and each method first offers its call to the Robust PatchProxy.
 */
package com.tordeza.activity;

import android.text.Html;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.AtyContainer;
import com.tordeza.base.base.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServerCloseActivity extends BaseActivity {
    /**
     * While this is null, every method here runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected void initActivity() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4171)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4171);
        } else {
            setContentView(R.layout.activity_serverclose);
        }
    }

    @Override
    protected void initView() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4172)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4172);
            return;
        }
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(getString(R.string.server_down_contract)));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4173)) {
            super.onBackPressed();
            AtyContainer.getInstance().finishAllActivity();
            finish();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 4173);
    }
}
