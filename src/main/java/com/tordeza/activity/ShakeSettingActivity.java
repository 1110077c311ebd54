/*
 * A settings screen for shake with one toggle and a link to the shake history screen. The toggle's
 * state is kept in shared preferences under the key "isChecked" and defaults to true. launch
 * starts the screen for a result, and every toggle change both saves the preference and sets a
 * RESULT_OK result carrying the new value, so the caller sees the latest state when this screen
 * closes.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShakeSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean soundEnabled;
    private ToggleButton soundToggle;

    public static void launch(Activity activity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 4226)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 4226);
            return;
        }
        // Request code 100 is the value the calling activity must match in its onActivityResult to
        // read the "isChecked" extra.
        activity.startActivityForResult(new Intent(activity, ShakeSettingActivity.class), 100);
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4227)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4227);
            return;
        }
        // The preference is read before the views exist so that initView can apply it to the
        // toggle.
        soundEnabled = SharedPreferencesUtils.getBooleanParam(this, "isChecked", true);
        setContentView(R.layout.activity_shake_setting);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4228)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4228);
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting);
        findViewById(R.id.tv_history).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        soundToggle = (ToggleButton) findViewById(R.id.togBtn_sound);
        soundToggle.setChecked(soundEnabled);
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // onCheckedChanged and rewrite the preference or the result.
        soundToggle.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4229)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4229);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_history:
                // 查看摇一摇历史记录
                ActivityUtils.openActivity(this, ShakeHistoryActivity.class);
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 4230)) {
            PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 4230);
            return;
        }
        // Uses the same key that initActivity reads, so the choice persists to the next visit.
        SharedPreferencesUtils.saveBooleanParam(this, "isChecked", isChecked);
        // The button already holds this value, and CompoundButton ignores a setChecked that does
        // not change the state, so this does not fire the listener again.
        soundToggle.setChecked(isChecked);
        Intent intent = new Intent();
        intent.putExtra("isChecked", isChecked);
        // Each change overwrites the previous result, so the caller receives only the last state
        // when the screen finishes.
        setResult(RESULT_OK, intent);
    }
}
