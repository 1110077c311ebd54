/*
 * A list adapter that shows treatment guide entries in item_treat_guide rows with an image, a
 * title and a brief. A TreatGuideHolder caching the three child views is stored as the row's tag
 * on inflation and read back for recycled rows. Each bind also tags the row with its entry under
 * R.id.model.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.TreatGuideInfoModel;

public class TreatGuideAdapter extends BaseAbstractAdapter<TreatGuideInfoModel> {
    private ImageLoaderUtil imageLoader;

    public TreatGuideAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreatGuideHolder holder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_treat_guide, parent, false);
            holder = new TreatGuideHolder();
            holder.iconView = convertView.findViewById(R.id.iv_treat_guide);
            holder.titleView = convertView.findViewById(R.id.tv_treat_title);
            holder.subtitleView = convertView.findViewById(R.id.tv_treat_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (TreatGuideHolder) convertView.getTag();
        }
        final TreatGuideInfoModel item = getItem(position);
        // An entry with a URL gets a center-cropped remote image. An entry without one gets the
        // treat_guide_default drawable, centered inside on a #dddddd background.
        if (!TextUtils.isEmpty(item.getList_url())) {
            holder.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.loadImage("" + item.getList_url(), holder.iconView);
        } else {
            holder.iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.iconView.setImageResource(R.mipmap.treat_guide_default);
            holder.iconView.setBackgroundColor(Color.parseColor("#dddddd"));
        }
        holder.titleView.setText(item.getMajor_title());
        holder.subtitleView.setText(item.getMajor_brief());
        // The keyed setTag(int, Object) is stored separately from the plain tag, so the entry does
        // not overwrite the holder read back in getView.
        convertView.setTag(R.id.model, item);
        return convertView;
    }

    static class TreatGuideHolder {
        ImageView iconView;
        TextView titleView;
        TextView subtitleView;
    }
}
