/*
 * Shows a version update prompt whose title and body come from the version_name and
 * update_version_info preferences, which are read once in the constructor. The update button is
 * handled by VersionUpdateClickListener, and the close icon by onClick here. When forceUpdate is
 * set, outside touches do not cancel the dialog, the close icon is hidden, and leaving through
 * back or close finishes the current activity through ActivityStack.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.ActivityStack;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VersionUpdateDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and read by initViews, onClick and onBackPressed.
     */
    private boolean forceUpdate;
    IClickItemListener listener;
    private String versionName;
    private String updateInfo;
    Context context;

    public VersionUpdateDialog(Context context, boolean forceUpdate) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.forceUpdate = forceUpdate;
        getWindow().setGravity(Gravity.CENTER);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window type depends on API level: TYPE_PHONE below KitKat, TYPE_TOAST from KitKat up to
        // before O, and the default dialog type from O on. It is set here, before the dialog is
        // first shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }
        // Both values are read before initViews puts them into the views, so later changes to the
        // preferences do not reach a dialog that is already built.
        versionName = SharedPreferencesUtils.getParam(context, "version_name");
        updateInfo = SharedPreferencesUtils.getParam(context, "update_version_info");
        initViews();
    }

    private void initViews() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6524)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6524);
            return;
        }
        setContentView(R.layout.layout_version_update_dialog);

        TextView tvUpdateTitle = (TextView) findViewById(R.id.tv_update_title);
        TextView tvUpdateContent = (TextView) findViewById(R.id.tv_update_content);

        // versionName is inserted into the version_update_prompt string.
        tvUpdateTitle.setText(context.getString(R.string.version_update_prompt, versionName));
        tvUpdateContent.setText(updateInfo);

        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_update_instance).setOnClickListener(new VersionUpdateClickListener(this));

        if (forceUpdate) {
            setCanceledOnTouchOutside(false);
            findViewById(R.id.iv_cancel).setVisibility(View.GONE);
        } else {
            setCanceledOnTouchOutside(true);
            findViewById(R.id.iv_cancel).setVisibility(View.VISIBLE);
        }
    }

    /**
     * VersionUpdateClickListener reads this field at click time, so it can be set after
     * construction.
     */
    public void setListener(IClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6525)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6525);
            return;
        }
        // Only the close icon is handled, and only while the dialog is showing.
        if (R.id.iv_cancel == v.getId() && isShowing()) {
            dismiss();
            if (forceUpdate) {
                ActivityStack.getInstance().finishCurrent();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6526)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6526);
            return;
        }
        // The base call cancels the dialog only if it is cancelable, but under forceUpdate the
        // current activity is finished in either case.
        super.onBackPressed();
        if (forceUpdate) {
            ActivityStack.getInstance().finishCurrent();
        }
    }
}
