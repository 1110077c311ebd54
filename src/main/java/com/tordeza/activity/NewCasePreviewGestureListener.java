/*
 * Turns horizontal flings on the case preview into case switches: left calls switchCase(1), right
 * calls switchCase(0). Flings are blocked when there are no cases or the current case id is empty.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewCasePreviewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewCasePreviewActivity activity;

    NewCasePreviewGestureListener(NewCasePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX,
                           float velocityY) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(
                new Object[]{event1, event2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 3799)) {
            return (Boolean) PatchProxy.accessDispatch(
                    new Object[]{event1, event2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 3799);
        }
        //当列表长度为0时不允许滑动
        if (activity.caseList == null || activity.caseList.size() == 0 ||
                activity.currentIndex >= activity.caseList.size()) {
            // This also blocks when currentIndex is at or past the end, not only on an empty list.
            // Every exit returns true, so the fling is always consumed.
            return true;
        }
        //当前的历史病例为空时不允许滑动
        if (activity.currentIndex >= 0 &&
                activity.currentIndex < activity.caseList.size()
                && TextUtils.isEmpty(activity.caseList.get(activity.currentIndex).getCase_id())) {
            return true;
        }
        // A switch needs more than 100 px of travel and a speed above 50 in either sign. Example:
        // start x 400, end x 250, velocityX -800 gives 150 > 100 and 800 > 50, so switchCase(1)
        // runs. Shorter or slower flings change nothing.
        if (event1.getX() - event2.getX() > 100 && Math.abs(velocityX) > 50) {
            //向左侧滑动
            activity.switchCase(1);

        } else if (event2.getX() - event1.getX() > 100 && Math.abs(velocityX) > 50) {
            //向右侧滑动
            activity.switchCase(0);
        }
        return true;
    }
}
