/*
 * Finishes the user info activity when its back control is clicked, which returns the user to the
 * previous screen.
 */
package com.tordeza.activity;

import android.view.View;

public class UserInfoBackClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoBackClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
