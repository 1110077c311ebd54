/*
 * Screen for a single expert column. initView binds the title, the back and share buttons and a
 * RecyclerView. initData then reads the column id from the launching intent. Clicks go to onClick,
 * which only reacts to the back button by finishing the activity.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;

public class ExpertColumnActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton, shareButton;
	private RecyclerView recyclerView;
	private TextView titleView;

	private String columnId;

	@Override
	protected void initActivity() {
		setContentView(R.layout.activity_expert_column);
	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		shareButton = (ImageButton) findViewById(R.id.ib_share);
		recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);

		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The key is the upper-case "ID", so a caller that puts "id" leaves columnId null.
		columnId = intent.getStringExtra("ID");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back:
				finish();
				break;
		}
	}
}
