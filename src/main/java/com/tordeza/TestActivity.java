/*
 * Sets up a test screen holding one view and prepares two vertical slide animations for it.
 * initData builds both animations through initAnimations, each moving along Y relative to the
 * view's own height.
 */
package com.tordeza;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.tordeza.base.base.BaseActivity;

public class TestActivity extends BaseActivity {

    View animaView;

    TranslateAnimation slideInAnimation;
    TranslateAnimation slideOutAnimation;

    @Override
    protected void initActivity() {
        setContentView(R.layout.test);
    }

    @Override
    protected void initView() {
        animaView = findViewById(R.id.anima);
    }


    public void show(View view) {
        animaView.getTranslationX();
    }

    public void hide(View view) {
    }


    public void initAnimations() {
        // Slides in from one full own height above its resting place (Y goes from -1 to 0 of its
        // height) while X stays fixed. The slide-out below runs the reverse path, from 0 to -1.
        slideInAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        // Both animations last 250 ms.
        slideInAnimation.setDuration(250);

        slideOutAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        slideOutAnimation.setDuration(250);
    }


    @Override
    protected void initData() {
        initAnimations();
    }
}
