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

    PublishTopicWatcher(PublishDiscussionTopicActivity paramPublishDiscussionTopicActivity) {
        this.activity = paramPublishDiscussionTopicActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {

    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1,
                                  int paramInt2, int paramInt3) {

    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{paramCharSequence,
                new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3)},
                this, patchRedirect, false, 3987))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{paramCharSequence, new Integer(paramInt1), new Integer(paramInt2),
                            new Integer(paramInt3)}, this, patchRedirect, false, 3987);
            return;
        }

        // A null or empty caseId clears the flag and stops here.
        if (TextUtils.isEmpty(this.activity.caseId)) {
            this.activity.caseReady = false;
            return;
        }

        // Set only when caseId is non-empty. PublishDetailWatcher reads this flag when publishType
        // is 1.
        this.activity.caseReady = true;

        if ((this.activity.titleReady) && (this.activity.contentReady) && (this.activity.moduleReady))
        ;

    }

}
