/*
 * Drives a WaveView ripple by animating its waveShiftRatio and amplitudeRatio properties together
 * in one AnimatorSet built at construction. start shows the wave and runs the set; stop ends it.
 */
package com.tordeza.exam.data;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.tordeza.exam.view.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供水波纹动画的创建
 */

public class WaveAnimator {

    private WaveView waveView;
    private AnimatorSet animatorSet;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
        initAnimators();
    }

    private void initAnimators() {
        // ObjectAnimator finds each property through the WaveView setter of that name, so renaming
        // those setters breaks the animation.
        List<Animator> animatorList = new ArrayList<>();
        //水波平移
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        // Infinite repeat with a linear interpolator over 8000 ms sweeps the shift ratio evenly
        // from 0 to 1 every 8 s, then restarts at 0.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(8000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnim);
        //水波振幅
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.1f, 0.1f);
        // Start and end are both 0.1, so the amplitude stays at 0.1 while the reverse repeat runs.
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
    }

    public void start() {
        // stop leaves showWave as it is set here.
        waveView.setShowWave(true);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public void stop() {
        if (animatorSet != null) {
            animatorSet.end();
        }
    }

}
