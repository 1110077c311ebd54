/*
 * When the sliding drawer closes, sets the activity's direction image to the up arrow, the
 * counterpart of the open listener, which shows the down arrow.
 */
package com.tordeza.clinic.activity;

import android.widget.SlidingDrawer;

import com.tordeza.clinic.R;

public class ClinicHandleDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener
{
    final ClinicHandleActivity activity;
    ClinicHandleDrawerCloseListener(ClinicHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed() {
        activity.directionImage.setImageResource(R.mipmap.ic_blue_arrow_up);
    }
}
