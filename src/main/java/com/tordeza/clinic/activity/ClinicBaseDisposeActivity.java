/*
 * Base screen for handling check, auxiliary check and prescription items. initActivity stores the
 * subclass's getActivityType, and initView looks up the shared title, button and hint views and
 * routes their clicks to onClick. onClick picks the status-screen title from that type.
 * showPopAnimation shows a bouncing hint to change the diagnosis once per screen in early stages,
 * and hidePopAnimation, called on clicks and in onDestroy, stops it. buildCountTitle formats the
 * selected count as HTML for the title.
 */
package com.tordeza.clinic.activity;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @类 名: ClinicBaseDisposeActivity
 * @类描述: 办理项目基Activity(检查/辅助检查/开处方)
 */

public abstract class ClinicBaseDisposeActivity extends ClinicBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect4;
    protected TextView titleCountText;
    protected ImageView titleIcon;
    protected TextView titleText;
    protected Button changeDiagnoseButton;
    protected RelativeLayout executeLayout;
    protected LinearLayout popLayout;
    /**
     * Set in initActivity from getActivityType; onClick uses 1, 2 and 3 to choose the title.
     */
    protected int activityType;
    protected int selectCount;
    protected int checkIndex = 0;
    /**
     * The item limit; subclasses compare it with selectCount.
     */
    protected int maxCount = 0;
    protected int pageIndex = 0;
    protected int pageSize = 0;
    /**
     * Cleared by showPopAnimation after the first display, so the hint appears at most once.
     */
    protected boolean showPopTip = true;
    private TextView popText;
    /**
     * Stays 1 until a subclass calls setStage; at 2 or more the hint is not shown.
     */
    protected int stage = 1;//阶段
    /**
     * Null when no hint is running; hidePopAnimation relies on this.
     */
    private ObjectAnimator popAnimator;


    @Override
    protected void initActivity() {
        if (patchRedirect4 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 125)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect4, false, 125);
        } else {
            // Needs no view, so the subclass can call this before setContentView.
            activityType = getActivityType();
        }
    }

    @Override
    protected void initView() {
        if (patchRedirect4 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 126)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect4, false, 126);
        } else {
            titleIcon = (ImageView) findViewById(R.id.iv_title);
            titleText = (TextView) findViewById(R.id.tv_title);
            titleCountText = (TextView) findViewById(R.id.tv_title_count);
            popText = (TextView) findViewById(R.id.tv_pop);
            changeDiagnoseButton = (Button) findViewById(R.id.btn_change_diagnose);
            executeLayout = (RelativeLayout) findViewById(R.id.rl_execute);
            // All shared controls report to this.onClick, so a subclass override receives every
            // one of these clicks.
            executeLayout.setOnClickListener(this);
            findViewById(R.id.iv_back).setOnClickListener(this);
            findViewById(R.id.btn_record).setOnClickListener(this);
            findViewById(R.id.btn_change_diagnose).setOnClickListener(this);
            popLayout = (LinearLayout) findViewById(R.id.ll_pop);
            popLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect4 != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect4, false, 127)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect4, false, 127);
        } else {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.btn_record) {
                ClinicRecordActivity.open(this, entry);
            } else if (id == R.id.btn_change_diagnose) {
                hidePopAnimation();
                String title;
                // An activityType other than 1, 2 or 3 returns without starting the status screen,
                // although the hint has already been hidden.
                if (activityType == 1) {
                    title = getString(R.string.clinic_check);
                } else if (activityType == 2) {
                    title = getString(R.string.clinic_accessory_check);
                } else if (activityType == 3) {
                    title = getString(R.string.clinic_treat);
                } else {
                    return;
                }
                ClinicStatusActivity.start(this, entry, 3, title, 50);
            } else if (id == R.id.ll_pop) {
                hidePopAnimation();
            }
        }
    }

    protected abstract int getActivityType();

    protected Spanned buildCountTitle(String projectName) {
        if (patchRedirect4 != null && PatchProxy.isSupport(new Object[]{projectName}, this, patchRedirect4, false, 128)) {
            return (Spanned) PatchProxy.accessDispatch(new Object[]{projectName}, this, patchRedirect4, false, 128);
        } else {
            // Example: projectName "X" and selectCount 2 fill the format arguments of
            // dispose_count_title; the string is parsed as HTML so markup in it is styled.
            String title = getString(R.string.dispose_count_title, projectName, selectCount);
            // From API 24 the one-argument fromHtml is deprecated, so the mode flag is given
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY);
            } else {
                return Html.fromHtml(title);
            }
        }
    }

    @Override
    public void finish() {
        if (patchRedirect4 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 129)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect4, false, 129);
        } else {
            super.finish();
            // Called after super.finish so this exit animation replaces the default one.
            overridePendingTransition(0, R.anim.clinic_dispose_out);
        }
    }

    @Override
    protected void onDestroy() {
        if (patchRedirect4 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 130)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect4, false, 130);
        } else {
            super.onDestroy();
            // Ends the repeating animator, which would otherwise keep running after the screen is
            // gone.
            hidePopAnimation();
        }
    }

    protected void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * 指定的界面可以点击提示
     */
    protected void showPopAnimation() {
        if (patchRedirect4 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 131)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect4, false, 131);
        } else {
            if (popLayout == null) {
                return;
            }
            // Not shown when the flag is off or the stage is 2 or more.
            if (!showPopTip || stage >= 2) {
                return;
            }
            popText.setText(getString(R.string.remember_change_diagnose, entry.getDisposeName()[4]));
            popLayout.setVisibility(View.VISIBLE);
            showPopTip = false;
            // Example: if the window height is 1920 and dip2px returns 330 for 110, y is 1590 and
            // the hint moves between 1570 and 1610.
            int y = CommUtils.getWindowHeight(getApplicationContext()) - CommUtils.dip2px(getApplicationContext(), 110.0F);
            popAnimator = ObjectAnimator.ofFloat(popLayout, "y", y - 20, y + 20);
            popAnimator.setDuration(1000);
            // Runs without end, reversing each second, until hidePopAnimation ends it.
            popAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            popAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            popAnimator.start();
        }
    }

    /**
     * 隐藏提示
     */
    protected void hidePopAnimation() {
        if (patchRedirect4 != null && PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 132)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect4, false, 132);
        } else {
            // Nothing to stop when the hint was never shown, so calls before showPopAnimation or
            // repeated calls do nothing.
            if (popLayout == null || popAnimator == null) {
                return;
            }
            // end rather than cancel, so the view lands on its end value before it is hidden.
            popAnimator.end();
            popAnimator = null;
            popLayout.setVisibility(View.INVISIBLE);
        }
    }
}
