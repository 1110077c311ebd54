/*
 * Forwards a click on a discussion row's case-name view to the adapter's listener, with the row
 * position captured at bind time; the click does nothing while no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class JoinItemClickListener implements View.OnClickListener {
    final MyJoinDiscussionAdapter adapter;
    final int position;

    JoinItemClickListener(MyJoinDiscussionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.clickItem(view, position);
        }
    }
}
