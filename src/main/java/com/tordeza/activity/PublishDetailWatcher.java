/*
 * Sets PublishDiscussionTopicActivity's moduleReady from plateId whenever the watched text
 * changes. The flag sits beside titleReady, contentReady and caseReady, which the other publish
 * watchers keep on the same activity.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Recomputes moduleReady from plateId on every text change. The edited text and its offsets are
 * not read.
 */
public class PublishDetailWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final PublishDiscussionTopicActivity activity;

    PublishDetailWatcher(PublishDiscussionTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A patch for index 3988 that reports support gets all four arguments and replaces the
        // update, leaving moduleReady unchanged.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{s,
                new Integer(start), new Integer(before), new Integer(count)},
                this, patchRedirect, false, 3988))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{s, new Integer(start), new Integer(before),
                            new Integer(count)}, this, patchRedirect, false, 3988);
            return;
        }
        // A null or empty plateId clears moduleReady and returns early.
        if (TextUtils.isEmpty(this.activity.plateId)) {
            this.activity.moduleReady = false;
            return;
        }
        // moduleReady only refreshes on a text change, so a later change to plateId alone is not
        // reflected until the watched field is edited again.
        this.activity.moduleReady = true;
        if ((this.activity.titleReady) && (this.activity.contentReady)) {
            if (1 == this.activity.publishType) {
                if (this.activity.caseReady)
                ;
            } else if (2 == this.activity.publishType)
                return;
        }
    }

}
