/*
 * Shows a fixed placeholder row: the course_emptyview layout is inflated and nothing is bound.
 * EmptyViewItem carries no data and the holder keeps no view references, so adding an
 * EmptyViewItem to the list is all it takes to show the row.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class EmptyViewProvider extends ItemViewProvider<EmptyViewProvider.EmptyViewItem, EmptyViewProvider.EmptyViewHolder> {

    @Override
    protected EmptyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(R.layout.course_emptyview, parent, false));
    }

    @Override
    protected void onBindViewHolder(EmptyViewHolder holder, EmptyViewItem item) {

    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EmptyViewItem implements Item {

    }
}
