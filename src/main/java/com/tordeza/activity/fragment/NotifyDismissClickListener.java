/*
 * Closes the NotifyDialogFragment it was built with when the view it is attached to is clicked.
 */
package com.tordeza.activity.fragment;

import android.view.View;

/**
 * Closes the home message pop-up.
 */
public class NotifyDismissClickListener implements View.OnClickListener {
    final NotifyDialogFragment fragment;

    NotifyDismissClickListener(NotifyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
