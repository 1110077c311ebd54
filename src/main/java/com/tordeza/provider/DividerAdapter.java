/*
 * Supplies a fixed divider row for MultiType lists. The inflated layout carries all of the
 * appearance, so binding does nothing and DividerItem holds no data. Adding an instance to the
 * item list is enough to insert a separator.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;

public class DividerAdapter extends me.drakeet.multitype.ItemViewProvider {

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindDivider((DividerViewHolder) holder, (DividerItem) item);
    }

    protected DividerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DividerViewHolder(inflater.inflate(R.layout.item_common_divider, parent, false));
    }

    /**
     * Nothing to bind: the layout is static and the same for every item.
     */
    protected void bindDivider(DividerViewHolder holder, DividerItem item) {
    }

    static class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker type with no fields; every instance renders the same way.
     */
    public static class DividerItem implements me.drakeet.multitype.Item {

    }
}
