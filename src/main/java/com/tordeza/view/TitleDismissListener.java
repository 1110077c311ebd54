/*
 * Stops the endless rotation of the dialog's background light whenever the dialog is dismissed,
 * whatever the cause.
 */
package com.tordeza.view;

import android.content.DialogInterface;

public class TitleDismissListener implements DialogInterface.OnDismissListener {
  final GetNewTitleDialog dialog;

  TitleDismissListener(GetNewTitleDialog t) {
    dialog = t;
  }

  @Override public void onDismiss(DialogInterface dialog_) {
    dialog.bgLight.clearAnimation();
  }
}
