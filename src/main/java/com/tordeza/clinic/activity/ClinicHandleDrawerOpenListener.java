/*
 * When the sliding drawer opens, sets the activity's direction image to the down arrow, the
 * counterpart of the close listener, which shows the up arrow.
 */
package com.tordeza.clinic.activity;

import android.widget.SlidingDrawer;

import com.tordeza.clinic.R;

public class ClinicHandleDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener
{
    final ClinicHandleActivity activity;
    ClinicHandleDrawerOpenListener(ClinicHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened() {
        activity.directionImage.setImageResource(R.mipmap.ic_blue_arrow_down);
    }
}
