/*
 * Renders numbered treatment lines in a multi-type RecyclerView list. bindItem builds one styled
 * string from a TreatItem: the index and a dot in gray, then the content in the view's own text
 * color.
 */
package com.tordeza.clinic.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class RecordTreatAdapter extends ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for TreatItem; another item type
        // throws ClassCastException.
        bindItem((TreatHolder) holder, (TreatItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected TreatHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_treat, parent, false);
        return new TreatHolder(v);
    }

    protected void bindItem(@NonNull TreatHolder holder, @NonNull TreatItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.valueOf(item.index)).append(".");
        // The span is set before the content is appended and covers 0 to the current length, so
        // only the number prefix is gray; SPAN_EXCLUSIVE_EXCLUSIVE keeps later text out of it. For
        // index 2 and content "X" the text is "2.X" with "2." gray. The color comes from the
        // view's context because this provider holds none.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.contentView.getContext(), ClinicResourceIds.ResColor.gray4)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Null or empty content shows only the number, for example "2.".
        if (!TextUtils.isEmpty(item.content)){
            builder.append(item.content);
        }
        holder.contentView.setText(builder);
    }

    static class TreatHolder extends RecyclerView.ViewHolder {

        TextView contentView;

        public TreatHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
        }
    }

    public static class TreatItem implements Item {

        /**
         * Number shown before the content, used as given.
         */
        int index;
        String content;

        public TreatItem(int index, String content) {
            this.index = index;
            this.content = content;
        }

    }
}
