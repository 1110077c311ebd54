/*
 * Opens UserInfoActivity from the activity hosting the header adapter's fragment, which is read
 * through the adapter when the click happens rather than when the listener is built.
 */
package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.activity.UserInfoActivity;
import com.tordeza.base.tools.ActivityUtils;

/**
 * The avatar of the "Me" header opens the user's profile.
 */
public class UserInfoClickListener implements View.OnClickListener {
    final MyFragment.HeaderAdapter adapter;

    UserInfoClickListener(MyFragment.HeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.openActivity(adapter.fragment.getActivity(), UserInfoActivity.class);
    }
}
