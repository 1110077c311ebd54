/*
 * Renders a record header whose icon is drawn as the left compound drawable of a single title
 * TextView, in a multi-type RecyclerView list. The provider inflates the row, TitleLeftHolder
 * keeps the text view, and bindItem copies title and icon from the TitleLeftItem.
 */
package com.tordeza.clinic.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class RecordTitleLeftAdapter extends ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for TitleLeftItem; another item type
        // throws ClassCastException.
        bindItem((TitleLeftHolder) holder, (TitleLeftItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected TitleLeftHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_title_left, parent, false);
        return new TitleLeftHolder(v);
    }

    protected void bindItem(@NonNull TitleLeftHolder holder, @NonNull TitleLeftItem item) {
        holder.titleView.setText(item.title);
        // The icon sits in the left slot at its intrinsic size; the zeros leave top, right and
        // bottom empty. Setting all four slots each bind replaces whatever a recycled holder
        // showed.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes,0,0,0);
    }

    static class TitleLeftHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public TitleLeftHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_title);
        }

    }

    public static class TitleLeftItem implements Item {

        String title;
        /**
         * Drawable resource id drawn to the left of the title.
         */
        int iconRes;

        public TitleLeftItem(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }
}
