package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.activity.WebActivity;

/**
 * A tap on the home message's picture opens the message (which marks it read) and closes the
 * pop-up.
 */
public class NotifyWebClickListener implements View.OnClickListener {
    final NotifyDialogFragment fragment;

    NotifyWebClickListener(NotifyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WebActivity.startWithMessage(view.getContext(), fragment.msg.getData(), false);
        fragment.dismiss();
    }
}
