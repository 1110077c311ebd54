/*
 * A static screen that explains how points are earned. It fills five text views from
 * HTML-formatted string resources; the identity and binding rows reuse the same resource. The back
 * button closes it.
 */
package com.tordeza.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;

/**
 * 积分说明
 *
 */
public class PointsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_points);
    }

    @Override
    protected void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.about_points);

        ((TextView) findViewById(R.id.tv_focus)).setText(Html.fromHtml(getString(R.string.one_thousand_point)));
        ((TextView) findViewById(R.id.tv_register_point)).setText(Html.fromHtml(getString(R.string.seven_hundred_point)));
        ((TextView) findViewById(R.id.tv_identity)).setText(Html.fromHtml(getString(R.string.one_hundred_point)));
        ((TextView) findViewById(R.id.tv_daily_task_point)).setText(Html.fromHtml(getString(R.string.eighth_point)));
        ((TextView) findViewById(R.id.tv_bind_point)).setText(Html.fromHtml(getString(R.string.one_hundred_point)));

        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, so it is the only click handled.
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }
}
