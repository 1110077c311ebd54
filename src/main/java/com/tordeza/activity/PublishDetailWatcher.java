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

    PublishDetailWatcher(PublishDiscussionTopicActivity paramPublishDiscussionTopicActivity) {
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
                this, patchRedirect, false, 3988))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{paramCharSequence, new Integer(paramInt1), new Integer(paramInt2),
                            new Integer(paramInt3)}, this, patchRedirect, false, 3988);
            return;
        }
        // A null or empty plateId clears moduleReady and returns early.
        if (TextUtils.isEmpty(this.activity.plateId)) {
            this.activity.moduleReady = false;
            return;
        }
        // Set whenever plateId is non-empty, regardless of the image, content and module flags or
        // publishType.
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
