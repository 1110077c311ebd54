/*
 * Stores in caseReady whether PublishDiscussionTopicActivity has a caseId, false while it is null
 * or empty and true otherwise. As with moduleReady in PublishDetailWatcher, setting caseId alone
 * does not update the flag until the next edit.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps caseReady in step with caseId on every text change. The changed text itself is never
 * read.
 */
public class PublishTopicWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final PublishDiscussionTopicActivity activity;

    PublishTopicWatcher(PublishDiscussionTopicActivity activity) {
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
        // When a patch for index 3987 supports the call, it runs with all four arguments and
        // caseReady is left as it was.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{s,
                new Integer(start), new Integer(before), new Integer(count)},
                this, patchRedirect, false, 3987))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{s, new Integer(start), new Integer(before),
                            new Integer(count)}, this, patchRedirect, false, 3987);
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so a caseId that was never set also clears
        // caseReady and skips the code below.
        if (TextUtils.isEmpty(this.activity.caseId)) {
            this.activity.caseReady = false;
            return;
        }

        this.activity.caseReady = true;

        if ((this.activity.titleReady) && (this.activity.contentReady) && (this.activity.moduleReady))
        ;

    }

}
