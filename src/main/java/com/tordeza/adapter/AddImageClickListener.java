/*
 * Forwards a tap on the add-image slot to the PublishImageAdapter's listener, and ignores the tap
 * while no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class AddImageClickListener implements View.OnClickListener {
    final PublishImageAdapter adapter;

    AddImageClickListener(PublishImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddImageClick();
        }
    }
}
