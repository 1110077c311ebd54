/*
 * Keeps PublishDiscussionTopicActivity's content counter and contentReady flag in step with
 * contentEdit as text changes. PublishDetailWatcher, PublishTopicWatcher and PublishTypeWatcher
 * read contentReady, so their checks see whatever value this watcher last set.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Updates the content counter and contentReady from contentEdit on every change, not from the
 * text passed in.
 */
public class PublishCharCountWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final PublishDiscussionTopicActivity activity;

    PublishCharCountWatcher(PublishDiscussionTopicActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty, as is beforeTextChanged: only onTextChanged does work, so the counter updates while
     * the change is applied.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A patch for index 3990 gets all four arguments and replaces the update, leaving the
        // counter and contentReady unchanged.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{s,
                new Integer(start), new Integer(before), new Integer(count)},
                this, patchRedirect, false, 3990))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{s, new Integer(start), new Integer(before),
                            new Integer(count)}, this, patchRedirect, false, 3990);
            return;
        }
        String str = this.activity.contentEdit.getText().toString();
        // Empty content shows a count of 0 against 1000 and clears contentReady. The format takes
        // the count first, then the limit.
        if (TextUtils.isEmpty(str)) {
            this.activity
                    .contentCountView
                    .setText(this.activity.getString(R.string.limit_number, new Object[]{
                            Integer.valueOf(0), Integer.valueOf(1000)}));
            this.activity.contentReady = false;
            return;
        }
        this.activity.contentReady = true;
        // The count is String.length(), so it counts UTF-16 units: "abc" shows 3 against 1000.
        // Nothing here caps the length; 1000 is only displayed.
        this.activity
                .contentCountView
                .setText(this.activity.getString(R.string.limit_number, new Object[]{
                        Integer.valueOf(str.length()), Integer.valueOf(1000)}));
    }

}
