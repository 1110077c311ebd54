/*
 * Shows specialities in a multitype RecyclerView list as an icon plus a name, and reports taps to
 * an OnSpecialityClickListener. bindSpeciality stores the row's SpecialityModel in the itemView
 * tag under R.id.model and attaches a SpecialityClickListener. That listener reads the tag back at
 * click time and forwards it to the adapter's listener field. The image loader singleton is
 * fetched once in the constructor and reused for every bind.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.OrganizationSpecialityModel;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class SpecialityAdapter extends ItemViewProvider {

    private ImageLoaderUtil imageLoader;
    /**
     * Package-visible so SpecialityClickListener can reach it. It may be null, and the click
     * handler checks for that before calling it.
     */
    OnSpecialityClickListener listener;

    public SpecialityAdapter(OnSpecialityClickListener listener) {
        this.listener = listener;
        imageLoader = ImageLoaderUtil.getInstance();
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateSpeciality(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindSpeciality((SpecialityViewHolder) holder, (SpecialityItem) item);
    }

    protected SpecialityViewHolder inflateSpeciality(LayoutInflater inflater, ViewGroup parent) {
        return new SpecialityViewHolder(inflater.inflate(R.layout.item_organization_case_department, parent, false));
    }

    protected void bindSpeciality(SpecialityViewHolder holder, SpecialityItem item) {

        OrganizationSpecialityModel.SpecialityModel specialityModel = item.speciality;
        holder.nameText.setText(specialityModel.getSpeciality_name());
        //设置专科logo
        if (!TextUtils.isEmpty(specialityModel.getSpeciality_image_id())) {
            imageLoader.loadImage(holder.iconImage.getContext(), "" + specialityModel.getSpeciality_image_id(), holder.iconImage);
        } else if (holder.nameText.getContext().getString(R.string.all_speciality).equals(specialityModel.getSpeciality_name())) {
            holder.iconImage.setImageResource(R.mipmap.ic_all_speciality);
        } else {
            holder.iconImage.setImageDrawable(null);
        }

        // A keyed tag is used so it does not clash with any plain tag on the view. A new listener
        // is created on every bind, but it reads the model from the tag only when clicked.
        holder.itemView.setTag(R.id.model, specialityModel);//把专科数据存入itemView的tag，点击时取出
        holder.itemView.setOnClickListener(new SpecialityClickListener(this));

    }

    static class SpecialityViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameText;

        public SpecialityViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    public static class SpecialityItem implements Item {
        OrganizationSpecialityModel.SpecialityModel speciality;

        public SpecialityItem(OrganizationSpecialityModel.SpecialityModel speciality) {
            this.speciality = speciality;
        }
    }

    /**
     * Callback for a speciality tap; it receives the model that was bound to the tapped row.
     */
    public interface OnSpecialityClickListener {
        void onSpecialityClick(OrganizationSpecialityModel.SpecialityModel speciality);
    }
}
