/*
 * Backs a list of images picked for publishing, mixing image entries (type 1, an ImagePathItem)
 * with an add slot (type 0). Image rows load the local file and get a delete listener bound to
 * their position. The add row forwards taps to the OnAddImageListener. DeleteImageClickListener
 * edits the list directly and refreshes it, while insertItem adds entries without notifying.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;

/**
 * 发布图片集合（加号图片）
 */

public class PublishImageAdapter extends BaseAbstractAdapter<PublishImageAdapter.ImageAdapterItem> {
    /**
     * Package-visible so AddImageClickListener can read it at tap time; null means add taps do
     * nothing.
     */
    OnAddImageListener listener;
    private ImageLoaderUtil imageLoader;

    public PublishImageAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }

    public void setAddImageListener(OnAddImageListener listener) {
        this.listener = listener;
    }

    public void clearAddImageListener() {
        listener = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 1 is an image entry; any other value, including a null item, gets the add layout.
        if (getItemViewType(position) == 1) {
            PublishImageHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_publish_image, parent,
                        false);
                holder = new PublishImageHolder();
                holder.deleteButton = (ImageButton) convertView.findViewById(R.id.ib_delete);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(holder);
            } else {
                holder = (PublishImageHolder) convertView.getTag();
            }
            // Rebound on every call because a recycled row may now sit at another position.
            holder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, position));
            ImagePathItem item = (ImagePathItem) list.get(position);
            if (item != null) {
                // The local path is turned into a file URI string for the image loader.
                imageLoader.loadImage("file:///" + item.getPath(), holder.imageView);
            }
        } else {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_add_image, parent, false);
                AddImageHolder holder = new AddImageHolder();
                holder.addButton = (ImageButton) convertView.findViewById(R.id.ib_add);
                // Set only at inflation, since the add action does not depend on the row's
                // position.
                holder.addButton.setOnClickListener(new AddImageClickListener(this));
                convertView.setTag(holder);
            } else {
                AddImageHolder holder = (AddImageHolder) convertView.getTag();
            }
        }
        return convertView;
    }

    public void insertItem(int position, ImageAdapterItem item) {
        // Inserts only before an existing entry. With 3 items, position 3 is ignored, -2 inserts
        // at index 0, and a null list is ignored; no refresh is triggered.
        if (list != null && position < list.size()) {
            int index = position;
            if (position < 0) {
                index = 0;
            }
            list.add(index, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must return 0 or 1 to match the two view types; a null entry counts as the add slot.
        ImageAdapterItem item = list.get(position);
        if (item != null) {
            return item.getType();
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    static class PublishImageHolder {
        ImageButton deleteButton;
        ImageView imageView;
    }

    static class AddImageHolder {
        ImageButton addButton;
    }

    public interface OnAddImageListener {
        void onAddImageClick();
    }

    public static class ImageAdapterItem {
        private int type;

        public ImageAdapterItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class ImagePathItem extends ImageAdapterItem {
        private String path;

        public ImagePathItem(String path) {
            super(1);
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
