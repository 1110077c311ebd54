/*
 * Closes the web activity when its back control is clicked by calling finish on it.
 */
package com.tordeza.activity;

import android.view.View;

public class WebBackClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
