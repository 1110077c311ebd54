/*
 * Renders a specialist card for each ExpertItem in a MultiType list. bindExpert takes a SavantInfo
 * and fills an avatar image, formatted title and author lines, the organisation, and a line about
 * today's update, using format strings from resources. It also stores the SavantInfo on the row
 * under the R.id.model tag. ExpertClickListener reads that tag to decide whether to open the
 * specialist detail screen.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.DiscoverInfoModel;
import com.tordeza.view.RoundedImageView;

public class ExpertAdapter extends me.drakeet.multitype.ItemViewProvider {

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindExpert((ExpertViewHolder) holder, (ExpertItem) item);
    }

    protected ExpertViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ExpertViewHolder(inflater.inflate(R.layout.item_expert_column, parent, false));
    }

    protected void bindExpert(ExpertViewHolder holder, ExpertItem item) {
        DiscoverInfoModel.SavantInfo savant = item.savant;
        ImageLoaderUtil imageLoader = ImageLoaderUtil.getInstance();
        Context context = holder.imageView.getContext().getApplicationContext();
        // Concatenating "" turns a null avatar URL into the string "null" instead of passing null
        // to the loader.
        imageLoader.loadImage(context, savant.getSavant_avatar() + "", holder.imageView);
        // specialist_name takes the name and the theme, and case_author_info takes the name and
        // the position; the argument order must match the placeholders in those strings.
        holder.titleView.setText(holder.titleView.getContext().getString(R.string.specialist_name, savant.getSavant_name(), savant.getSavant_theme()));
        holder.authorView.setText(holder.authorView.getContext().getString(R.string.case_author_info, savant.getSavant_name(), savant.getSavant_position()));
        holder.organizationView.setText(savant.getSavant_unit());
        holder.infoView.setText(holder.infoView.getContext().getString(R.string.today_update_new_case, savant.getToday_theme()));
        // ExpertClickListener ignores rows without this tag, so it has to be set on every bind.
        holder.itemView.setTag(R.id.model, savant);
        holder.itemView.setOnClickListener(new ExpertClickListener(this));
    }

    static class ExpertViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView titleView;
        TextView authorView;
        TextView organizationView;
        TextView infoView;

        public ExpertViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.iv_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            organizationView = (TextView) itemView.findViewById(R.id.tv_organization);
            infoView = (TextView) itemView.findViewById(R.id.tv_info);
        }
    }

    /**
     * Holds the SavantInfo that bindExpert reads directly.
     */
    public static class ExpertItem implements me.drakeet.multitype.Item {
        DiscoverInfoModel.SavantInfo savant;

        public ExpertItem(DiscoverInfoModel.SavantInfo savant) {
            this.savant = savant;
        }
    }
}
