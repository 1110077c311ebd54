/*
 * Runs a first-launch guide: a ViewPager of three images with a dot image that tracks the current
 * page. The pager adapter and page listener are separate classes handed this activity. enterApp
 * stores the first-enter flag as false, then opens login (with "toMain" set) when no user id is
 * stored, or the main screen otherwise. It finishes this activity in both cases.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.SharedPreferencesUtils;

public class SplashActivity extends BaseActivity {

  /**
   * One image per guide page; dotImages must keep the same order and length so each page index
   * picks its matching dot.
   */
  int[] pageImages = new int[] {
      R.mipmap.bg_first_boot_one,
      R.mipmap.bg_first_boot_two,
      R.mipmap.bg_first_boot_three
  };
  int[] dotImages = new int[] {
      R.mipmap.ic_first_dot_one,
      R.mipmap.ic_first_dot_two,
      R.mipmap.instance_splash,
  };

  ImageView dotIndicator;

  @Override protected void initActivity() {
    setContentView(R.layout.activity_splash);
  }

  @Override protected void initView() {
    ViewPager viewPager = (ViewPager) findViewById(R.id.splash_vp);
    dotIndicator = (ImageView) findViewById(R.id.iv_dot_splash);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(pageChangeListener);
    // Called by hand so the dot indicator shows page 0 before any swipe.
    pageChangeListener.onPageSelected(0);
  }

  @Override protected void initData() {

  }

  /**
   * Field initialisers run when the activity is constructed, so the adapter and listener already
   * exist when initView uses them.
   */
  PagerAdapter pagerAdapter = new SplashPagerAdapter(this);

  private ViewPager.OnPageChangeListener pageChangeListener = new SplashPageChangeListener(this);

  /**
   * 进入app
   */
  final void enterApp() {
    SharedPreferencesUtils.saveBooleanParam(this, "key_first_enter_app", false);
    if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
      Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
      intent.putExtra("toMain", true);
      startActivity(intent);
    } else {
      startActivity(new Intent(SplashActivity.this, NewMainActivity.class));
    }
    // Finishing removes the guide from the back stack in both cases.
    finish();
  }
}
