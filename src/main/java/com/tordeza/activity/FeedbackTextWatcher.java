/*
 * Keeps FeedbackActivity's character counter in step with the feedback text: each change rewrites
 * countView as the current length over 100. Only onTextChanged does work; the before and after
 * callbacks are empty.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedbackTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Object[] args = {s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3031)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3031);
        } else {
            // The label uses the full current text length, e.g. 37 characters shows "37/100"; this
            // code only displays the 100 and does not cap the input.
            this.activity.countView.setText(s.length() + "/100");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
