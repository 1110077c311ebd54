/*
 * Drives the alphabet index strip of the organization picker. The touch's vertical position picks
 * a letter, the list jumps to that letter's section, and the hint shows the letter. The highlight
 * then moves from the previous letter to the new one through the picker's shared selectedIndex.
 * Lifting the finger hides the hint.
 */
package com.tordeza.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChooseOrganizationIndexTouchListener implements View.OnTouchListener {
	final ChooseOrganizationActivity activity;
	ChooseOrganizationIndexTouchListener(ChooseOrganizationActivity activity) {
		this.activity = activity;
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view, event}, this, changeRedirect, false, 2692)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{view, event}, this, changeRedirect, false, 2692);
		}
		// Each letter row is itemHeight tall. For example, y = 130 with itemHeight 40 gives 3.25,
		// which truncates to letter index 3.
		int selectedIndex = (int) (event.getY() / activity.itemHeight);
		if (selectedIndex > -1 && selectedIndex < activity.LETTERS.length) {
			String letter = activity.LETTERS[selectedIndex];
			// A letter with no section in the adapter changes nothing: the list, hint and
			// highlight stay as they were.
			if (activity.indexAdapter.getSectionPositions().containsKey(letter)) {
				int position = activity.indexAdapter.getSectionPositions().get(letter);
				// Header rows sit above the data rows, so their count is added to reach the right
				// list position.
				if (activity.listView.getHeaderViewsCount() > 0) {
					activity.listView.setSelectionFromTop(position + activity.listView.getHeaderViewsCount(), 0);
				} else {
					activity.listView.setSelectionFromTop(position, 0);
				}
				activity.indexHint.setVisibility(View.VISIBLE);
				activity.indexHint.setText(activity.LETTERS[selectedIndex]);
				activity.indexViews.get(activity.selectedIndex).setTextColor(ContextCompat.getColor(activity, R.color.gray));
				activity.indexViews.get(selectedIndex).setTextColor(ContextCompat.getColor(activity, R.color.blue));
				activity.selectedIndex = selectedIndex;
			}
		}
		// The hint is hidden on ACTION_UP whatever letter was hit. Returning true consumes the
		// touch, so the following move and up events keep arriving here.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				activity.indexHint.setVisibility(View.INVISIBLE);
				break;
		}
		return true;
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
