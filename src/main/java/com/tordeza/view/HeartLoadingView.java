/*
 * Loading indicator built from three images: a heart that pulses by scaling, and two background
 * images driven by XML animations. startAnimation may be called repeatedly, and stopAnimation
 * halts all three. stopAnimation does nothing until startAnimation has run at least once.
 */
package com.tordeza.view;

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

import com.tordeza.R;

public class HeartLoadingView extends RelativeLayout {

	private ImageView heartImage;
	private ImageView rightBgImage;
	private ImageView leftBgImage;

	private ObjectAnimator beatAnimator;

	public HeartLoadingView(Context context) {
		super(context);
		this.inflateLayout(context);
	}

	public HeartLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflateLayout(context);
	}

	public HeartLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.inflateLayout(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public HeartLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_heart_loading, this, true);
		this.heartImage = (ImageView) this.findViewById(R.id.iv_heart);
		this.rightBgImage = (ImageView) this.findViewById(R.id.iv_bg_right);
		this.leftBgImage = (ImageView) this.findViewById(R.id.iv_bg_left);
	}

	/**
	 * Cancelling the previous animator first keeps repeated calls from stacking. The heart grows
	 * from 1.0 to 1.2 times its size over 1000 ms and, with RESTART, snaps back to 1.0 at the
	 * start of each cycle. The side animations get a linear interpolator, so they move at a
	 * constant speed.
	 */
	public void startAnimation() {
		PropertyValuesHolder propertyValuesHolder0 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f);
		PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f);
		if (beatAnimator != null) {
			beatAnimator.cancel();
		}
		beatAnimator = ObjectAnimator.ofPropertyValuesHolder(this.heartImage, propertyValuesHolder0, propertyValuesHolder1);
		beatAnimator.setDuration(1000);
		beatAnimator.setRepeatCount(ValueAnimator.INFINITE);
		beatAnimator.setRepeatMode(ValueAnimator.RESTART);
		beatAnimator.start();

		Animation rightAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.heart_loading_right);
		rightAnimation.setInterpolator(new LinearInterpolator());
		this.rightBgImage.startAnimation(rightAnimation);

		Animation leftAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.heart_loading_left);
		leftAnimation.setInterpolator(new LinearInterpolator());
		this.leftBgImage.startAnimation(leftAnimation);
	}

	/**
	 * cancel leaves the heart at whatever scale it had reached; clearAnimation stops the two view
	 * animations on the side images.
	 */
	public void stopAnimation() {
		if (beatAnimator != null) {
			this.beatAnimator.cancel();
			this.heartImage.clearAnimation();
			this.rightBgImage.clearAnimation();
			this.leftBgImage.clearAnimation();
		}
	}

}
