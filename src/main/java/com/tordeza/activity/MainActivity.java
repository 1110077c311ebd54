/*
 * Hosts the four main tabs: a RadioGroup selects which of four fragments is shown in
 * fragment_container and slides a bottom indicator, a quarter of the screen wide, under the chosen
 * tab. currentTab records the indicator's position so each slide starts where the previous one
 * ended. Back must be pressed twice within one second to exit; the second press shuts the app
 * down, stops the image loader and resets RedpacketService.status. Swipe-back and transition
 * animation are turned off for this screen.
 */
package com.tordeza.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.tordeza.R;
import com.tordeza.activity.fragment.CaseFragment;
import com.tordeza.activity.fragment.DiscoveryFragment;
import com.tordeza.activity.fragment.HomeFragment;
import com.tordeza.activity.fragment.SelfFragment;
import com.tordeza.application.MyApplication;
import com.tordeza.service.RedpacketService;
import com.tordeza.tools.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private RadioGroup radioGroup;

	private View indicatorView;
	/**
	 * Starts at 0, so the first press is always more than a second after it and only shows the
	 * toast.
	 */
	private long lastBackPressTime;

	/**
	 * Indexes 0 to 3 match the tab order used by onCheckedChanged and moveIndicator.
	 */
	private Fragment[] fragments = new Fragment[4];
	private int currentTab = 0;
	private int indicatorWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_main);
		getSwipeBackLayout().setEnableGesture(false);
		animateTransition = false;
		initViews();
		bindListeners();
		initData();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// state is deliberately not saved
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// A second press less than 1000 ms after the first exits; otherwise the press time is
		// stored and the hint toast is shown.
		if (System.currentTimeMillis() - lastBackPressTime < 1000) {
			((MyApplication) getApplication()).exit();
			this.cancelLoading();
			ImageLoader.getInstance().stop();
			RedpacketService.status=0;
			super.onBackPressed();
			
			this.finish();
		} else {
			CommonUtils.showToast(this, R.string.press_back_again_quit);
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	private void initViews() {
		fragments[0] = new HomeFragment();
		fragments[1] = new CaseFragment();
		fragments[2] = new DiscoveryFragment();
		fragments[3] = new SelfFragment();
		switchFragment(fragments[0], R.id.fragment_container);
		indicatorView = this.findViewById(R.id.indicator_bottom);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
		// Integer division: on a 1080-pixel-wide screen each tab slot, and the indicator, is 270
		// pixels.
		indicatorWidth = CommonUtils.getScreenWidth(this)/4;
		lp.width = indicatorWidth;
		radioGroup = (RadioGroup) this.findViewById(R.id.rg_tab);
		// The listener is bound only afterwards in bindListeners, so this check fires no
		// onCheckedChanged; the home fragment is already shown by the switch above.
		radioGroup.check(R.id.rb_home_page);
	}

	/**
	 * 移动指示条
	 * 
	 * @param position
	 */
	private void moveIndicator(int position) {
		// 实例化一个移动的ob对象
		TranslateAnimation translate = new TranslateAnimation((currentTab) * indicatorWidth , (position) * indicatorWidth, 0, 0);
		// 设置移动的动画时间
		translate.setDuration(200);
		// 设置移动后动画状态
		// 当前位置为移动的最后位置
		translate.setFillAfter(true);
		// fillAfter only draws the indicator at its end point while its layout stays at the left
		// edge, so the start offset is computed from currentTab: from tab 1 to tab 3 with width
		// 270 it slides from 270 to 810.
		indicatorView.startAnimation(translate);
		// Must be updated after the animation is built, since the next slide starts from this
		// value.
		currentTab = position;
	}

	private void bindListeners() {
		radioGroup.setOnCheckedChangeListener(this);
	}

	private void initData() {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each tab shows its fragment first, then slides the indicator to the matching index.
		switch (checkedId) {
		case R.id.rb_home_page:
			switchFragment(fragments[0], R.id.fragment_container);
			moveIndicator(0);
			break;
		case R.id.rb_case:
			switchFragment(fragments[1], R.id.fragment_container);
			moveIndicator(1);
			break;
		case R.id.rb_discovery:
			switchFragment(fragments[2], R.id.fragment_container);
			moveIndicator(2);
			break;
		case R.id.rb_self:
			switchFragment(fragments[3], R.id.fragment_container);
			moveIndicator(3);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the fragment references when the activity is destroyed.
		fragments[0] = null;
		fragments[1] = null;
		fragments[2] = null;
		fragments[3] = null;
		fragments = null;
	}
}
