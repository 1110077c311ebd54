/*
 * A list adapter that shows each CaseSpecialtyModel as an image and a name in item_category rows,
 * and opens its category detail on tap. A new row is inflated only when there is no view to reuse.
 * The SpecialtyHolder constructor stores itself as that row's tag, and getView reads the holder
 * back from the tag for both new and recycled rows. Each bind attaches a fresh
 * SpecialtyClickListener that carries the item.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.entry.CaseSpecialtyModel;

public class SpecialtyAdapter extends BaseAbstractAdapter<CaseSpecialtyModel> {


    private ImageLoaderUtil imageLoader;

    public SpecialtyAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecialtyHolder holder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_category, parent, false);
            holder = new SpecialtyHolder(convertView);
        }
        // The holder always comes from the tag. This works for freshly inflated rows because the
        // SpecialtyHolder constructor has already set it.
        holder = (SpecialtyHolder) convertView.getTag();
        CaseSpecialtyModel item = list.get(position);
        // The image load is skipped when the specialty URL is null or empty.
        if (!TextUtils.isEmpty(item.getSpecialty_url())) {
            imageLoader.loadImage(holder.imageView.getContext(), "" + item.getSpecialty_url(), holder.imageView);
        }
        holder.nameView.setText(item.getName());
        holder.itemView.setTag(R.id.model, item);
        // A new listener is created on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new SpecialtyClickListener(this, item));
        return convertView;
    }

    private static class SpecialtyHolder {
        View itemView;
        ImageView imageView;
        TextView nameView;

        public SpecialtyHolder(View itemView) {
            this.itemView = itemView;
            this.imageView = itemView.findViewById(R.id.iv_image);
            this.nameView = itemView.findViewById(R.id.tv_name);
            // Storing the holder as the view's tag here is what lets getView recover it with
            // convertView.getTag().
            itemView.setTag(this);
        }
    }
}
