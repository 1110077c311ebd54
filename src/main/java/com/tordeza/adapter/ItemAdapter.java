/*
 * Binds the estimate page's ListItems to plain text rows in a RecyclerView; the patient header
 * shows its display and classify names, every other row its info-flow rec_type as a number.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the estimate page.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    private final Context context;
    private final List<ListItem> items = new ArrayList<>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * addItem and clearItems don't notify the RecyclerView, so callers must call a notify method
     * after changing the rows.
     */
    public void addItem(ListItem item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ListItem item = items.get(position);
        // The check goes by class, not getItemType, so a header must be built as a PatientInfoItem
        // to be shown as one.
        if (item instanceof PatientInfoItem) {
            PatientInfoItem info = (PatientInfoItem) item;
            // Unset names print as "null", since string concatenation turns a null String into
            // that text.
            holder.text.setText(info.getDisplayName() + " · " + info.getClassifyName());
        } else {
            holder.text.setText(item.getInfoFlow() == null ? "" : String.valueOf(item.getInfoFlow().getRec_type()));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
