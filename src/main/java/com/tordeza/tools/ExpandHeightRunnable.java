/*
 * Records how much of an ExpandableTextView's height lies outside its content view.
 */
package com.tordeza.tools;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpandHeightRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ExpandableTextView textView;
    
    ExpandHeightRunnable(ExpandableTextView view) {
        textView = view;
    }

    @Override
    public void run() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6225)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6225);
            return;
        }
        // Heights are meaningful only after layout; a 300 px view whose content view is 240 px
        // gives 60.
        textView.textBottomMargin = textView.getHeight() - textView.contentView.getHeight();
    }
}
