/*
 * Activity that inflates the case pick layout in initActivity and holds a click listener built
 * around itself; initView and initData are empty.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;

public class CaseFilterPickActivity extends BaseActivity {
  View.OnClickListener clickListener = new CaseFilterPickCloseListener(this);
  @Override
  protected void initActivity() {
    setContentView(R.layout.activity_case_search_pick);
  }

  @Override
  protected void initView() {

  }
  @Override
  protected void initData() {

  }
}
