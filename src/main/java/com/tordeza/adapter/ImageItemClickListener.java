/*
 * Opens the multi-image viewer when a picture in the discussion detail grid is tapped. The tapped
 * cell carries a GridImageItem under the model tag key, which supplies the start index and the
 * full URL list. The holder captured at construction supplies the grid view that is also passed to
 * the viewer. A cell without that tag is ignored, and the AdapterView position is not used.
 */
package com.tordeza.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.base.activity.MultipleImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionDetailAdapter adapter;
    final DiscussionDetailAdapter.TopicViewHolder holder;

    ImageItemClickListener(DiscussionDetailAdapter adapter, DiscussionDetailAdapter.TopicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4652)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4652);
            return;
        }
        DiscussionDetailAdapter.GridImageItem item = (DiscussionDetailAdapter.GridImageItem) view.getTag(R.id.model);
        if (item != null) {
            MultipleImageActivity.openActivity(adapter.mContext, item.getIndex(), item.getUrls(), holder.imageGrid);
        }
    }
}
