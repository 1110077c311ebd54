/*
 * Shows a looping loading animation from one inflated layout: a heart image pulses in scale while
 * two side images play view animations loaded from resources. The constructors only inflate the
 * layout and look up the three images; nothing moves until startAnim is called, and stopAnim stops
 * it. The heart animator is kept in a field so a later startAnim or stopAnim can cancel it.
 */
package com.tordeza.base.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordeza.base.R;

public class HeartLoadingView extends RelativeLayout{

    private ImageView ivHeart;
    private ImageView ivBgRight;
    private ImageView ivBgLeft;
    private ObjectAnimator heartAnimator;


    public HeartLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public HeartLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeartLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeartLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        // Inflates with this view as parent and attaches the result, so the three images below are
        // found among this layout's own children.
        LayoutInflater.from(context).inflate(R.layout.view_heart_loading,this,true);
        ivHeart = (ImageView) findViewById(R.id.iv_heart);

        ivBgRight = (ImageView) findViewById(R.id.iv_bg_right);
        ivBgLeft = (ImageView) findViewById(R.id.iv_bg_left);
    }

    /**
     * Each call cancels any previous heart animator before building a new one, so stopAnim cancels
     * the only running one.
     */
    public void startAnim(){
        //心
        PropertyValuesHolder scaleXvalueHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f);
        PropertyValuesHolder scaleYvalueHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f);
        if (heartAnimator != null) {
            heartAnimator.cancel();
        }
        // Animates scaleX and scaleY together on the heart from 1.0 to 1.2, so a 100 px heart
        // grows to 120 px.
        heartAnimator = ObjectAnimator.ofPropertyValuesHolder(ivHeart, scaleXvalueHolder, scaleYvalueHolder);

        heartAnimator.setDuration(1000);
        heartAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // With RESTART and an infinite count, each one-second cycle snaps back to 1.0 and grows
        // again, running until cancelled.
        heartAnimator.setRepeatMode(ValueAnimator.RESTART);
        heartAnimator.start();
        //左右分叉

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.heart_loading_right);
        // Setting the interpolator after loading overrides the one in the resource, so the side
        // images move at a constant rate.
        animation.setInterpolator(new LinearInterpolator());
        ivBgRight.startAnimation(animation);

        Animation anim    = AnimationUtils.loadAnimation(getContext(), R.anim.heart_loading_left);
        anim.setInterpolator(new LinearInterpolator());
        ivBgLeft.startAnimation(anim);
    }

    public void stopAnim(){
        // Nothing is cleared unless startAnim has run at least once, since heartAnimator is only
        // assigned there.
        if(heartAnimator != null){
            heartAnimator.cancel();
            ivHeart.clearAnimation();
            ivBgRight.clearAnimation();
            ivBgLeft.clearAnimation();
        }

    }

}
