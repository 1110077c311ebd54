/*
 * Dismisses the new-title dialog when its button is clicked, which then fires
 * TitleDismissListener.
 */
package com.tordeza.view;

import android.view.View;

public class TitleCloseListener implements View.OnClickListener {
  final GetNewTitleDialog dialog;

  TitleCloseListener(GetNewTitleDialog t) {
    dialog = t;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
