/*
 * Reports the popup's current sort code to its listener on every dismissal, so a background tap
 * passes the unchanged value, or -1 if none was picked.
 */
package com.tordeza.view;

import android.widget.PopupWindow;

public class FilterDismissListener implements PopupWindow.OnDismissListener {
  final FilterPopupWindow popup;

  FilterDismissListener(FilterPopupWindow popup_) {
    popup = popup_;
  }

  @Override public void onDismiss() {
    if (popup.sortListener != null) popup.sortListener.onSortSelected(popup.selectedSort);
  }
}
