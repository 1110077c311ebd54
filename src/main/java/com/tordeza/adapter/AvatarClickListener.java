/*
 * Forwards taps on a discussion list avatar to the list adapter's item listener, after first
 * letting any installed Robust patch redirect take over the click through PatchProxy.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AvatarClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionListAdapter adapter;

    AvatarClickListener(DiscussionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4672)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4672);
            return;
        }
        // The view's default tag is replaced with the boxed id value, and the listener always
        // receives position 0 whatever row was tapped.
        v.setTag(Integer.valueOf(R.id.model));
        if (adapter.itemListener != null) {
            adapter.itemListener.clickItem(v, 0);
        }
    }
}
