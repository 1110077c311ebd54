/*
 * Tracks whether PublishDiscussionTopicActivity has a title, setting titleReady false when
 * titleEdit is empty and true otherwise on each text change. PublishTopicWatcher and
 * PublishDetailWatcher read titleReady together with contentReady, so their checks use the value
 * last set here.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Recomputes titleReady from titleEdit's current text on every change, not from the text passed
 * in.
 */
public class PublishTypeWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final PublishDiscussionTopicActivity activity;

    PublishTypeWatcher(PublishDiscussionTopicActivity activity) {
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
        // A patch supporting index 3989 replaces the update and titleReady stays as it was.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{s,
                new Integer(start), new Integer(before), new Integer(count)},
                this, patchRedirect, false, 3989))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{s, new Integer(start), new Integer(before),
                            new Integer(count)}, this, patchRedirect, false, 3989);
            return;
        }
        // An empty title clears titleReady and ends the update here.
        if (TextUtils.isEmpty(this.activity.titleEdit.getText().toString())) {
            this.activity.titleReady = false;
            return;
        }
        // A title of only spaces is not empty to TextUtils.isEmpty, so "  " sets titleReady true.
        this.activity.titleReady = true;
        if (1 == this.activity.publishType) {
            if ((this.activity.contentReady) && (!TextUtils.isEmpty(this.activity.plateId)) && (!TextUtils.isEmpty(this.activity.caseId)))
            ;
        } else if (2 == this.activity.publishType) {
            if ((this.activity.contentReady) && (!TextUtils.isEmpty(this.activity.plateId)))
            ;
        }
    }

}
