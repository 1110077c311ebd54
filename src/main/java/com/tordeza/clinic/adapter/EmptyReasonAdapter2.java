/*
 * Renders a single text row for a list that has no reasons, showing whatever text the EmptyItem
 * was built with. Unlike the other adapters, it holds no listener and no state. The holder looks
 * up its text view once, and each bind only sets that view's text.
 */
package com.tordeza.clinic.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.R;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class EmptyReasonAdapter2 extends ItemViewProvider<EmptyReasonAdapter2.EmptyItem, EmptyReasonAdapter2.EmptyViewHolder> {
    @NonNull
    @Override
    protected EmptyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(R.layout.item_reason_empty_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull EmptyViewHolder holder, @NonNull EmptyItem item) {
        holder.emptyText.setText(item.getText());
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(R.id.tv_empty_name);

        }
    }

    /**
     * Holds the message shown in the row; the text is fixed when the item is constructed.
     */
    public static class EmptyItem implements Item {
        private String text;
        public String getText() {
            return text;
        }
        public EmptyItem(String text) {
            this.text = text;
        }
    }
}
