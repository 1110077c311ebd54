/*
 * Keeps one visible fragment per activity: switchFragment adds a fragment to the given container
 * the first time and later just shows it, hiding the one that was current, so fragments stay
 * attached and keep their views between switches.
 */
package com.tordeza.activity;

import android.support.v4.app.Fragment;

/**
 * 支持Fragment切换的Activity基类
 */
public class BaseFragmentActivity extends BaseActivity {
    private Fragment currentFragment;//当前显示的Fragment
    protected void switchFragment(Fragment from, int cotainer) {
        // Passing null or the fragment already shown does nothing.
        if (from != null && currentFragment != from) {
            if (!from.isAdded()) {
                if (currentFragment == null) {
                    getSupportFragmentManager().beginTransaction().add(cotainer, from).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(currentFragment).add(cotainer, from).commit();
                }
            } else {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(from).commit();
            }
            currentFragment = from;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentFragment = null;
    }
}
