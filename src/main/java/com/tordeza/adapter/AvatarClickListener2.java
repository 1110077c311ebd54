/*
 * Forwards a tap on a discussion row's avatar to the adapter's item click listener as type 0, and
 * does nothing while no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;

public class AvatarClickListener2 implements View.OnClickListener {

    final DiscussionAdapter                           adapter;

    AvatarClickListener2(DiscussionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        v.setTag(R.id.model);
        if (null != adapter.itemClickListener) {
            // 0: the avatar was clicked
            adapter.itemClickListener.clickItem(v, 0);
        }
    }
}
