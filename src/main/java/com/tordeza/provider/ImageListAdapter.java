/*
 * Shows one image per row and lets a tap open a viewer over the whole set. Each ImageItem carries
 * the full URL array plus its own URL and index. bindImage loads its own URL through the shared
 * ImageLoaderUtil instance and wraps the index and array in an ImageTag on the image view. It then
 * attaches an ImageClickListener, which uses the adapter's context to open the viewer.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ImageListAdapter extends ItemViewProvider {
    private ImageLoaderUtil imageLoader;
    /**
     * Read by ImageClickListener to start the viewer activity.
     */
    Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        bindImage((ImageViewHolder) viewHolder, (ImageItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public ImageListAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoaderUtil.getInstance();
    }

    protected ImageViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ImageViewHolder(inflater.inflate(R.layout.item_health_guidance_image, parent, false));
    }

    protected void bindImage(ImageViewHolder holder, ImageItem data) {
        String imageUrl = data.getImageUrl();
        int position = data.getPosition();
        String[] urls = data.getUrls();

        // A new tag on each bind replaces whatever a recycled view held, so a tap opens the viewer
        // at this row's index.
        ImageTag tag = new ImageTag(position, imageUrl, urls);

        holder.imageView.setTag(R.id.model, tag);
        imageLoader.loadImage(imageUrl, holder.imageView);
        holder.imageView.setOnClickListener(new ImageClickListener(this));

    }

    /**
     * Carries the index and URL array that the viewer is opened with.
     */
    public class ImageTag {
        private int position;
        private String url;
        private String[] urls;

        public ImageTag(int position, String url, String[] urls) {
            this.position = position;
            this.url = url;
            this.urls = urls;
        }

        public int getPosition() {
            return position;
        }

        public String[] getUrls() {
            return urls;
        }
    }


    public static class ImageItem implements Item {
        private  String[] urls;
        private int position;
        private String imageUrl;

        /**
         * The arguments come as URL array, this image's URL, then its index into that array, for
         * example {a, b, c}, b, 1.
         */
        public ImageItem(String[] urls, String url, int position) {
            this.imageUrl = url;
            this.position = position;
            this.urls = urls;
        }

        public String[] getUrls() {
            return urls;
        }

        public int getPosition() {
            return position;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }


    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
