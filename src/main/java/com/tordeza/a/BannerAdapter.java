package com.tordeza.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The home screen's banner pages: one fixed image each, in the given order.
 */
public class BannerAdapter extends PagerAdapter {
    private List<ImageView> images;

    public BannerAdapter(List<ImageView> images) {
        this.images = images;
    }

    /** Drops the images once the screen is gone. */
    public void release() {
        images.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = images.get(position);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
