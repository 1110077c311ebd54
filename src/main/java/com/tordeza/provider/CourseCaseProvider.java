/*
 * Binds one course case row: cover image, title, complaint, author line and organization. A click
 * listener on the row opens the virtual clinic for that case. The action button changes with
 * whether the case already has a patient id. With no patient id it shows the start-treatment label
 * in blue, otherwise the continue-treatment label in red.
 */
package com.tordeza.provider;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.CourseDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * 案例
 */

public class CourseCaseProvider extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The list item is the CourseDetailModel.Case model itself, not a wrapper, so this
        // provider must be registered for that class or the cast fails.
        bindHolder((CourseCaseViewHolder) holder, (CourseDetailModel.Case) item);
    }

    protected CourseCaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null) {
            // A loaded Robust patch that covers this method supplies the holder.
            if (PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5585)) {
                return (CourseCaseViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5585);
            }
        }
        View view = inflater.inflate(R.layout.item_knowledage_clince, parent, false);
        return new CourseCaseViewHolder(view);
    }

    protected void bindHolder(CourseCaseProvider.CourseCaseViewHolder holder, CourseDetailModel.Case item) {
        if (changeQuickRedirect != null) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5586)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5586);
                return;
            }
        }
        // Loading goes through the shared ImageLoaderUtil instance, so caching and placeholder
        // rules come from there.
        ImageLoaderUtil.getInstance().loadImage(item.case_icon, holder.coverImage);
        holder.titleText.setText(item.case_name);
        holder.complaintText.setText(item.case_complaint);
        // The author's name and title are joined with a full-width bar, so a missing part shows as
        // the text "null".
        holder.authorText.setText(item.author_name + "｜" + item.author_title);
        holder.organizationText.setText(item.case_org);
        // A new listener is set on each bind, replacing the one from the row's previous item.
        holder.container.setOnClickListener(new CourseCaseClickListener(this, item));
        // A null patient id marks a case with no treatment yet; both branches set background, text
        // and colour, so a recycled row never keeps the old state.
        if (item.patient_id == null) {
            holder.actionButton.setBackgroundResource(R.drawable.bg_blue_study_rectangle3);
            holder.actionButton.setText("立即治疗");
            holder.actionButton.setTextColor(Color.parseColor("#068efb"));
        } else {
            holder.actionButton.setBackgroundResource(R.drawable.bg_blue_study_rectangle4);
            holder.actionButton.setText("继续治疗");
            holder.actionButton.setTextColor(Color.parseColor("#f93c1c"));
        }
    }

    public static class CourseCaseViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView coverImage;
        TextView titleText;
        TextView complaintText;
        TextView authorText;
        TextView organizationText;
        TextView actionButton;

        public CourseCaseViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout);
            coverImage = (ImageView) itemView.findViewById(R.id.img);
            titleText = (TextView) itemView.findViewById(R.id.title1);
            complaintText = (TextView) itemView.findViewById(R.id.title2);
            authorText = (TextView) itemView.findViewById(R.id.title3);
            organizationText = (TextView) itemView.findViewById(R.id.company);
            actionButton = (TextView) itemView.findViewById(R.id.study);
        }
    }
}
