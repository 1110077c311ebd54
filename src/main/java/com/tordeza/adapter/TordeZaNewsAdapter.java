/*
 * Binds news rows that show a cover image, a title and an intro. Images load through the shared
 * ImageLoaderUtil with one ImageOption, whose error and empty images are the same default news
 * background.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.support.imageloader.ImageOption;
import com.tordeza.model.response.TordeZaNewsListInfoModel;

public class TordeZaNewsAdapter extends BaseAbstractAdapter<TordeZaNewsListInfoModel> {

    private ImageLoaderUtil imageLoader;
    /**
     * Built once in the constructor and reused for every image load.
     */
    private ImageOption imageOption;

    public TordeZaNewsAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();

        ImageOption.Builder builder = new ImageOption.Builder();
        builder.errorImage(R.mipmap.bg_default_cure_fun_news);
        builder.emptyImage(R.mipmap.bg_default_cure_fun_news);
        imageOption = builder.build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_cure_fun_news, parent, false);
            holder = new ViewHolder();
            holder.newsImage = convertView.findViewById(R.id.iv_news);
            holder.titleView = convertView.findViewById(R.id.tv_news_title);
            holder.introView = convertView.findViewById(R.id.tv_intro);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        TordeZaNewsListInfoModel entry = list.get(position);
        // A null entry blanks the row, with resource 0 clearing the image, so a recycled view
        // shows none of its previous item's content.
        if (entry == null) {
            holder.newsImage.setImageResource(0);
            holder.titleView.setText("");
            holder.introView.setText("");
        } else {
            // Appending "" always gives the loader a String; a null URL becomes the text "null".
            imageLoader.loadImage(entry.getImg_url() + "", holder.newsImage, imageOption);
            holder.titleView.setText(entry.getNews_title());
            holder.introView.setText(entry.getIntro());
            // Stores the entry under R.id.model so code holding the row can fetch the bound entry.
            convertView.setTag(R.id.model, entry);
        }

        return convertView;
    }


    static class ViewHolder{
        ImageView newsImage;
        TextView titleView;
        TextView introView;
    }
}
