/*
 * Shows guidance images in a list and opens a full gallery when one is tapped. Each ImageItem
 * carries its own url plus the whole images array and its index within it. Binding copies the
 * index and array into an ImageTag stored on the image view under the R.id.model key, loads the
 * url into the view and attaches an ImageClickListener. That listener reads the tag back to start
 * the gallery at the tapped picture, so the tag has to be set before any click arrives.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.clinic.R;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class GuidanceImageAdapter extends ItemViewProvider<GuidanceImageAdapter.ImageItem, GuidanceImageAdapter.ImageViewHolder> {
    private ImageLoaderUtil imageLoader;
    /**
     * Read by ImageClickListener to launch the gallery activity.
     */
    Context context;

    public GuidanceImageAdapter(Context context) {
        this.context = context;
        // The shared loader instance is fetched once per adapter and reused for every bind.
        imageLoader = ImageLoaderUtil.getInstance();

    }

    @NonNull
    @Override
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ImageViewHolder(inflater.inflate(R.layout.item_clinic_health_guidance_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageViewHolder holder, @NonNull GuidanceImageAdapter.ImageItem item) {
        String url = item.getUrl();
        int index = item.getIndex();
        String[] images = item.getImages();
        // For example, an item built with index 2 and an array of five urls passes 2 and all five
        // urls to the gallery, so the gallery can page beyond the tapped image.
        ImageTag imageTag = new ImageTag(index, url, images);
        // A keyed tag leaves the plain view tag free; ImageClickListener reads the same key.
        holder.imageView.setTag(R.id.model, imageTag);
        imageLoader.loadImage(url, holder.imageView);
        holder.imageView.setOnClickListener(new ImageClickListener(this));

    }

    /**
     * Per-view snapshot that carries what the click listener needs; it is non-static, so each
     * instance also holds a reference to the adapter.
     */
    public class ImageTag {
        private int index;
        private String url;
        private String[] images;

        public ImageTag(int index, String url, String[] images) {
            this.index = index;
            this.url = url;
            this.images = images;
        }

        public int getIndex() {
            return index;
        }

        public String[] getImages() {
            return images;
        }
    }

    public static class ImageItem implements Item {
        private String url;
        private int index;
        private String[] images;

        public ImageItem(String[] images, String url, int index) {
            this.url = url;
            this.index = index;
            this.images = images;
        }

        public String[] getImages() {
            return images;
        }

        public int getIndex() {
            return index;
        }

        public String getUrl() {
            return url;
        }

    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);

        }
    }


}
