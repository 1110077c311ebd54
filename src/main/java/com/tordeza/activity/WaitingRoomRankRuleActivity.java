/*
 * Shows the rank rules from a fixed layout and sets its title bar text. The back button is handled
 * by a WaitingRoomRankRuleBackClickListener built with this activity, and no data is loaded.
 */
package com.tordeza.activity;

import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;

public class WaitingRoomRankRuleActivity extends BaseActivity {
    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_waiting_room_rank_rule);
    }

    @Override
    protected void initView() {
        TextView titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(R.string.test_rank_rule);
        findViewById(R.id.ib_back).setOnClickListener(new WaitingRoomRankRuleBackClickListener(this));
    }

    @Override
    protected void initData() {

    }
}
