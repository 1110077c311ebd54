package com.tordeza.activity.fragment;

import android.app.Activity;
import android.view.View;

import com.tordeza.R;
import com.tordeza.base.tools.ActivityUtils;

/**
 * A row of the "Me" menu opens the screen whose class the row carries as its R.id.tv_menu tag.
 */
public class MenuItemClickListener implements View.OnClickListener {
    final MyFragment.MenuAdapter adapter;

    MenuItemClickListener(MyFragment.MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Class<?> target = (Class<?>) view.getTag(R.id.tv_menu);
        if (target != null) {
            ActivityUtils.openActivity((Activity) view.getContext(), target);
        }
    }
}
