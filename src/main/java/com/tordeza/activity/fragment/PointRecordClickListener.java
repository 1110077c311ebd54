package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.activity.PointRecordActivity;
import com.tordeza.base.tools.ActivityUtils;

/**
 * The points of the "Me" header open the record of points earned and spent.
 */
public class PointRecordClickListener implements View.OnClickListener {
    final MyFragment.HeaderAdapter adapter;

    PointRecordClickListener(MyFragment.HeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.openActivity(adapter.fragment.getActivity(), PointRecordActivity.class);
    }
}
