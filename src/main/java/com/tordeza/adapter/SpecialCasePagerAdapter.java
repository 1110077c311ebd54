/*
 * Pages through featured cases, one full-page cropped image per item, and opens the case's detail
 * screen when a page is tapped. Each page's ImageView is itself the page key, carries its item
 * under R.id.model, and uses the adapter as its click listener.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.activity.SpeciallyCaseActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.CaseSpecialListResModel;

import java.util.List;

/**
 * 特色病例 viewpager adapter
 */
public class SpecialCasePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<CaseSpecialListResModel.DataBean.ListBean> items;

    private Context context;
    private ImageLoaderUtil imageLoader;

    public SpecialCasePagerAdapter(Context context,
            List<CaseSpecialListResModel.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        imageLoader = ImageLoaderUtil.getInstance();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Clears the list passed to the constructor, which is the caller's own list object; no change
     * notification is sent here.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is built for every page; destroyItem removes it from the container.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CaseSpecialListResModel.DataBean.ListBean item = items.get(position);
        String url = item.getRound_icon();
        // A null or empty icon URL falls back to the default image.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.treat_guide_default);
        } else {
            imageLoader.loadImage("" + url, imageView);
        }
        imageView.setTag(R.id.model, item);
        imageView.setOnClickListener(this);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void onClick(View view) {
        // Reads back the item set in instantiateItem; a view without it does nothing.
        CaseSpecialListResModel.DataBean.ListBean item =
                (CaseSpecialListResModel.DataBean.ListBean) view.getTag(R.id.model);
        if (item != null) {
            String id = item.getId();
            SpeciallyCaseActivity.start(context, id);
        }
    }
}
