/*
 * Shows a top-aligned dialog with no title bar, holding the badge image for a given title level
 * over a light image that spins without end. The close button dismisses it through
 * TitleCloseListener, and TitleDismissListener stops the spin on any dismissal; for that reason
 * bgLight is package-visible.
 */
package com.tordeza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.tools.AppHelper;

public class GetNewTitleDialog extends Dialog {
    private int titleLevel;

    ImageView bgLight;

    public GetNewTitleDialog(Context context,int level) {
        super(context);
        titleLevel = level;
        // requestWindowFeature must come before setContentView, which initViews calls later in
        // this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setGravity(Gravity.TOP);
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }else{
            getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_get_new_title_dialog);
        ImageView ivBadge = (ImageView)findViewById(R.id.iv_achieve_badge);
        AppHelper.setLevelImage(titleLevel,ivBadge);
        findViewById(R.id.tv_i_know).setOnClickListener(new TitleCloseListener(this));
        bgLight = (ImageView) findViewById(R.id.iv_bg_light);
        // The rotation pivots on the view's own centre. With a linear interpolator and 8000 ms per
        // full turn, it turns at a steady 360/8 = 45 degrees per second.
        RotateAnimation rotate  = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF, 0.5f ,Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator li = new LinearInterpolator();
        rotate.setInterpolator(li);//不停顿
        rotate.setRepeatCount(Animation.INFINITE);//设置循环
        rotate.setFillAfter(true);
        rotate.setDuration(8000);
        bgLight.startAnimation(rotate);
        setOnDismissListener(new TitleDismissListener(this));
    }
}
