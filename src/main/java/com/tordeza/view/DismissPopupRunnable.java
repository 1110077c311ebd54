/*
 * Closes the filter popup when run; it is posted 100 ms after a sort option is tapped.
 */
package com.tordeza.view;

public class DismissPopupRunnable implements Runnable {
  final FilterPopupWindow popup;

  DismissPopupRunnable(FilterPopupWindow popup) {
    super();
    this.popup = popup;
  }

  @Override public void run() {
    popup.dismiss();
  }
}
