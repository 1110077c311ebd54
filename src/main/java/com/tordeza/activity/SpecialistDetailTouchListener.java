/*
 * Stretches the specialist detail header while the user drags down from the top of the list, then
 * hands the release to the activity to animate back. The header is the title layout of the first
 * adapter item, when that item is a SpecialistIntroduceItem. The activity fields hasLoaded and
 * scrollOffset carry the drag start across MOVE events. A Robust patch can replace the whole
 * handler.
 */
package com.tordeza.activity;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.provider.SpecialistIntroduceAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialistDetailTouchListener implements View.OnTouchListener {
	final SpecialistDetailActivity activity;

	SpecialistDetailTouchListener(SpecialistDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {v, event}, this, patchRedirect, false, 4261)) {
			return (boolean) PatchProxy.accessDispatch(new Object[] {
				v, event
			}, this, patchRedirect, false, 4261); // 方法调用
		} else {
			// Screen metrics are reread on every touch so that widthPixels below matches the
			// current display.
			this.activity.displayMetrics = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(this.activity.displayMetrics);
			if (this.activity.adapter.getItems().size() > 0
				&& this.activity.adapter.getItems().get(0) instanceof SpecialistIntroduceAdapter.SpecialistIntroduceItem) {
				RelativeLayout layout =
					((SpecialistIntroduceAdapter.SpecialistIntroduceItem) this.activity.adapter.getItems().get(0)).getTitleLayout();
				LinearLayout.LayoutParams params = null;
				if (layout != null) {
					params = (LinearLayout.LayoutParams) layout.getLayoutParams();
				}
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN :
						break;
					case MotionEvent.ACTION_MOVE :
						// While hasLoaded is false, a MOVE only records the start Y when position
						// 0 is the first visible item and its top is flush with the list.
						// Otherwise the switch exits without consuming the event.
						if (!this.activity.hasLoaded) {
							if (this.activity.layoutManager != null
								&& this.activity.layoutManager.findViewByPosition(
									this.activity.layoutManager.findFirstVisibleItemPosition()).getTop() == 0) {
								if (this.activity.layoutManager.findFirstVisibleItemPosition() == 0) {
									if (this.activity.adapter.getItems().size() > 0
										&& this.activity.adapter.getItems().get(
											0) instanceof SpecialistIntroduceAdapter.SpecialistIntroduceItem) {
										this.activity.scrollOffset = event.getY();
									} else {
										break;
									}
								} else {
									break;
								}
							} else {
								break;
							}
						}
						// 下拉时按 0.6 的阻尼放大头部
						int offset = (int) ((event.getY() - this.activity.scrollOffset) * 0.6);
						// Example: a finger 100px below the recorded start gives offset 60, so the
						// header becomes 270dp plus 60px tall. Upward drags give a negative offset
						// and fall through, so the list scrolls normally.
						if (offset < 0) {
							break;
						}
						// Later MOVE events skip the top check and keep measuring from the same
						// scrollOffset until UP or CANCEL clears this flag.
						this.activity.hasLoaded = true;
						if (params != null) {
							params.width = this.activity.displayMetrics.widthPixels;
							params.height = CommUtils.dp2px(this.activity, 270) + offset;
							layout.setLayoutParams(params);
						}
						// Consuming the MOVE stops the list from scrolling while the header
						// stretches.
						return true;
					case MotionEvent.ACTION_UP :
					case MotionEvent.ACTION_CANCEL :
						this.activity.hasLoaded = false;
						// layout may be null here when the first item has no title layout.
						this.activity.animateLayoutAlpha(layout);
						break;
					default :
						break;
				}
			}
			return false;
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
