/*
 * Reacts to an ExpandableTextView's expand or collapse animation by working directly on the view's
 * package-level fields. At the start it prepares the content view with the stored start value. At
 * the end it clears the animation, resets the animating flag and reports the new state to any
 * state listener.
 */
package com.tordeza.tools;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpandAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ExpandableTextView textView;
    
    ExpandAnimationListener(ExpandableTextView view) {
        textView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 6223)) {
            PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 6223);
            return;
        }
        ExpandableTextView.prepareAnimation(textView.contentView, textView.animationStartValue);
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 6224)) {
			PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 6224);
			return;
		}
		textView.clearAnimation();
		textView.animating = false;

		if (null != textView.stateListener) {
			// The listener receives !collapsed, which is true for expanded, so collapsed must
			// already hold the final state by the time the animation ends.
			textView.stateListener.onExpandStateChanged(textView.contentView, !textView.collapsed);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
