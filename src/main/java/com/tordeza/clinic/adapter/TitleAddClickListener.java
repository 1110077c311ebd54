/*
 * Forwards a tap on a title row's add text to the adapter's CountListener as the category id that
 * TitleAdapter stored in the view's tag.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

public class TitleAddClickListener implements View.OnClickListener {
  final TitleAdapter adapter;

  TitleAddClickListener(TitleAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    adapter.listener.onIndexSelected((Integer) v.getTag());
  }
}
