/*
 * Deletes one image from a PublishImageAdapter when its delete button is tapped, using the
 * position captured when the row was bound, then refreshes the list.
 */
package com.tordeza.adapter;

import android.view.View;

public class DeleteImageClickListener implements View.OnClickListener {
    /**
     * Fixed at bind time; the adapter builds a new listener on each bind, so it matches the row
     * shown.
     */
    final int position;
    final PublishImageAdapter adapter;

    DeleteImageClickListener(PublishImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.list.remove(position);
        // 删除后剩 8 项且第 8 项不是添加按钮时，补回添加按钮
        if (adapter.list.size() == 8 && adapter.list.get(7).getType() != 0) {
            adapter.list.add(new PublishImageAdapter.ImageAdapterItem(0));
        }
        adapter.notifyDataSetChanged();
    }
}
