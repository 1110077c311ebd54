/*
 * Turns horizontal flings on the case preview into case switches, using the case list held by
 * MyApplication. A fling is ignored when that list is null or empty, when currentIndex is at or
 * past its end, or when the current case has an empty id. Otherwise a leftward fling calls
 * switchCase(1) and a rightward one calls switchCase(0).
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tordeza.application.MyApplication;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CasePreviewFlingListener extends GestureDetector.SimpleOnGestureListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CasePreviewActivity activity;

	CasePreviewFlingListener(CasePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 2571)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 2571);
		} else {
			List<CaseInfoFromCaseClip> caseList = MyApplication.getInstance().getCaseList();
			// 病例列表为空或者当前页面超出范围，则不响应手势
			if (caseList == null || caseList.size() == 0 || activity.currentIndex >= caseList.size()) {
				// Every branch returns true, so the fling counts as consumed even when nothing
				// changes.
				return true;
			}
			// 当前病例id为空，则不响应手势
			if (activity.currentIndex >= 0 && activity.currentIndex < caseList.size() && TextUtils.isEmpty(caseList.get(activity.currentIndex).getCase_id())) {
				return true;
			}
			// 左滑手势
			if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 50) {
				activity.switchCase(1);
			} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 50) {
				// 右滑手势
				activity.switchCase(0);
			}
			return true;
		}
	}
}
