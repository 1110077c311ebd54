/*
 * Sends a comment from DiscussionTopicDetailActivity when the keyboard's send action is used in
 * its input field.
 */
package com.tordeza.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;

    TopicEditorActionListener(DiscussionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Object[] args = {v, Integer.valueOf(actionId), event};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2898)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, isStatic, 2898)).booleanValue();
        }
        // Only IME_ACTION_SEND triggers sendComment; other actions such as done are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            this.activity.sendComment();
        }
        // Returning false even after sending leaves the action unconsumed, so the editor's default
        // handling for it still applies.
        return false;
    }
}
