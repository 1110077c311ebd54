/*
 * A full-screen popup with two sort options. Tapping an option records a sort code, highlights
 * that row, hides the other row's arrow and closes the popup 100 ms later; tapping the background
 * closes it at once. Every dismissal, whatever its cause, goes through FilterDismissListener,
 * which passes selectedSort to the SortListener, so the listener learns the choice only when the
 * popup closes.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordeza.R;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {

  private Context context;
  private LinearLayout hitUpLayout;
  private LinearLayout commentLayout;
  private TextView upSortText;
  private ImageView upArrow;
  private TextView commentSortText;
  private ImageView commentArrow;

  /**
   * Package-visible so FilterDismissListener can read it. It starts at -1 and keeps its last value
   * if the same popup is shown again.
   */
  int selectedSort = -1;
  private LinearLayout bgLayout;

  public FilterPopupWindow(Context context){
    this.context = context;
    this.setTouchable(true);
    ColorDrawable color = new ColorDrawable();
    this.setBackgroundDrawable(color);
    initViews();
  }

  private void initViews() {
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    View popup = LayoutInflater.from(context).inflate(R.layout.layout_discussion_zone_filter_pop_menu, null);
    this.setContentView(popup);
    hitUpLayout = (LinearLayout) popup.findViewById(R.id.ll_hit_up);
    commentLayout = (LinearLayout) popup.findViewById(R.id.ll_comment);
    upSortText = (TextView) popup.findViewById(R.id.tv_up_sort);
    upArrow = (ImageView) popup.findViewById(R.id.iv_arrow_hit_up);
    commentSortText = (TextView) popup.findViewById(R.id.tv_comment_sort);
    commentArrow = (ImageView) popup.findViewById(R.id.iv_arrow_comment);
    bgLayout = (LinearLayout) popup.findViewById(R.id.ll_bg);
    bindListeners();
  }

  /**
   * The views exist from the constructor onward, so labels can be set before or after the popup is
   * shown.
   */
  public void setSortLabels(String up, String sortLabel) {
    upSortText.setText(up);
    commentSortText.setText(sortLabel);
  }

  private void bindListeners() {
    bgLayout.setOnClickListener(this);
    hitUpLayout.setOnClickListener(this);
    commentLayout.setOnClickListener(this);
    this.setOnDismissListener(new FilterDismissListener(this));
  }

  public void setSortListener(SortListener sortListener) {
    this.sortListener = sortListener;
  }

  /**
   * With no listener set, later dismissals report nothing.
   */
  public void clearSortListener() {
    sortListener = null;
  }

  SortListener sortListener;

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_hit_up:
        // Stores code 2 and flips the selected state and arrow visibility of both rows, so only
        // this row looks chosen.
        selectedSort = 2;
        commentSortText.setSelected(false);
        commentArrow.setVisibility(View.GONE);
        upSortText.setSelected(true);
        upArrow.setVisibility(View.VISIBLE);
        scheduleDismiss();
        break;
      case R.id.ll_comment:
        // Mirrors the case above, using code 3.
        selectedSort = 3;
        commentSortText.setSelected(true);
        commentArrow.setVisibility(View.VISIBLE);
        upSortText.setSelected(false);
        upArrow.setVisibility(View.GONE);
        scheduleDismiss();
        break;
      // A background tap closes the popup without changing selectedSort.
      case R.id.ll_bg:
        dismiss();
        break;
      default:
        break;
    }
  }

  private void scheduleDismiss() {
    // The popup stays on screen for 100 ms with its new highlight before closing. The Handler
    // binds to the looper of the calling thread, which for a click callback is the UI thread.
    new Handler().postDelayed(new DismissPopupRunnable(this), 100);
  }

  public interface SortListener {
    void onSortSelected(int sort);
  }
}
