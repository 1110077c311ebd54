/*
 * Shows the about screen: a title, the app's version string, and a new-version marker whose
 * visibility follows the stored "can_update" preference. The BaseActivity init hooks set the
 * layout, look up views and fill in text. onResume rereads the flag each time the screen returns,
 * so the marker and the update-row click always match the stored value. One onClick switch routes
 * taps: the update row opens a version dialog fragment only when the flag is true, two rows open
 * other activities, and back finishes. Each method first checks the Robust patch redirect and, if
 * a patch claims the call, delegates to it and skips its own body.
 */
package com.tordeza.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.view.VersionUpdateDialog;
import com.tordeza.view.VersionUpdateDialogFM;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null unless the Robust library assigns a patch. While it is null, every guard below
     * falls through to the normal body.
     */
    static public ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private TextView newVersionTip;
    private TextView versionNumberView;
    /**
     * Copy of the "can_update" preference, refreshed in onResume and read by onClick. It is false
     * until the first resume.
     */
    private boolean canUpdate;
    private VersionUpdateDialog updateDialog;

    @Override
    protected void initActivity() {
        // If a patch is installed and PatchProxy.isSupport accepts this call, the patch runs
        // instead of the body and the method returns. The same pattern opens every method here.
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2302)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2302);
            return;
        }
        setStatusBarColor();
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2303)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2303);
            return;
        }
        titleView   = (TextView) findViewById(R.id.tv_title);
        versionNumberView = (TextView) findViewById(R.id.tv_version_number);
        newVersionTip = (TextView)findViewById(R.id.tv_have_new_version);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.tv_introduction).setOnClickListener(this);
        findViewById(R.id.tv_cooperation).setOnClickListener(this);
        findViewById(R.id.rl_version_update).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2304)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2304);
            return;
        }
        titleView.setText(R.string.about_tordeza);
        // version_name is a format resource; the string from CommUtils.getVersion fills its
        // argument.
        versionNumberView.setText(getString(R.string.version_name, CommUtils.getVersion(getApplicationContext())));
    }

    @Override
    protected void onResume() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2305)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2305);
            return;
        }
        super.onResume();
        // Read here rather than in initData so that a flag changed while another screen was in
        // front shows up on return. A missing key gives false.
        canUpdate = SharedPreferencesUtils.getBooleanParam(this, "can_update", false);
        if(canUpdate){
            newVersionTip.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so the row does not shift when
            // the flag flips.
            newVersionTip.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{v},this,patchRedirect,false,2306)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,patchRedirect,false,2306);
            return;
        }
        switch (v.getId()){
            case R.id.rl_version_update:
                // With no update pending, a tap on the version row does nothing.
                if(canUpdate){
                    showUpdateDialog();
                }
                break;
            case R.id.tv_cooperation:
                ActivityUtils.openActivity(this, CooperationActivity.class);
                break;
            case R.id.tv_introduction:
                ActivityUtils.openActivity(this, IntroductionActivity.class);
                break;

            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**显示版本更新对话框*/
    private void showUpdateDialog() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2308)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2308);
            return;
        }
        // Any existing "dialogFM" fragment is removed in the same transaction that shows the new
        // one. Repeated taps therefore leave at most one update dialog on screen.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialogFM");
        if (prev != null) {
            ft.remove(prev);
        }
        VersionUpdateDialogFM dialogFM = VersionUpdateDialogFM.newInstance(false);
        dialogFM.show(ft, "dialogFM");
        // The listener goes onto the fragment just shown, so each new dialog gets a fresh listener
        // bound to this activity.
        dialogFM.setUpdateClickListener(new AboutUpdateClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2309)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2309);
            return;
        }
        super.onDestroy();
        if(updateDialog!=null){
            updateDialog.dismiss();
        }
    }
}
