/*
 * Renders status catalog entries as text rows in a multi-type RecyclerView list and tracks one
 * selected catalog id. bindItem shows an item's name and styles it by comparing its catalogId with
 * selectedIndex. StatusCatalogClickListener updates selectedIndex on a tap, restyles the tapped
 * view and reports the id through CatalogSelectListener. setSelectedIndex changes the selection
 * without restyling shown rows, which update when next bound.
 */
package com.tordeza.clinic.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StatusCatalogAdapter extends ItemViewProvider {

    /**
     * Set by the constructor and called by StatusCatalogClickListener with the tapped id.
     */
    CatalogSelectListener listener;

    /**
     * Holds a catalogId, not a list position; starting at 1, the item whose catalogId is 1 is
     * styled as selected until this changes.
     */
    int selectedIndex = 1;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindItem((StatusCatalogHolder) holder, (StatusCatalogItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    public StatusCatalogAdapter(CatalogSelectListener listener) {
        this.listener = listener;
    }


    @NonNull
    protected StatusCatalogHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_status_catalog, parent, false);
        return new StatusCatalogHolder(v);
    }

    protected void bindItem(@NonNull StatusCatalogHolder holder, @NonNull StatusCatalogItem item) {
        holder.nameView.setText(item.getContent());
        updateTextStyle(holder.nameView, item.catalogId);
        // A fresh listener per bind keeps a recycled view reporting its current item.
        holder.nameView.setOnClickListener(new StatusCatalogClickListener(this, item));

    }

    void updateTextStyle(TextView textView, int id) {
        // Selected rows get black text with the select icon on the right; others get white text
        // with a circle icon. Both branches set the drawable and color, so recycled views never
        // keep a stale style.
        if (selectedIndex == id) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ClinicResourceIds.DrawableRes.img_catalog_select, 0);
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ClinicResourceIds.ResDrawable.img_white_circle, 0);
            textView.setTextColor(Color.WHITE);
        }
    }

    static class StatusCatalogHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public StatusCatalogHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
        }

    }

    public static class StatusCatalogItem implements Item {

        int catalogId;
        String catalogName;

        public StatusCatalogItem(int catalogId, String catalogName) {
            this.catalogId = catalogId;
            this.catalogName = catalogName;
        }

        public String getContent() {
            return catalogName;
        }
    }

    /**
     * Only stores the id; rows already on screen keep their style until they are bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Called with the catalogId of the tapped item.
     */
    public interface CatalogSelectListener {
        void onSelected(int id);
    }
}
