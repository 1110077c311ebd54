/*
 * Shows a fixed end-of-list row: the course_nomore layout is inflated and onBindViewHolder does
 * nothing. NoMoreItem holds no data and the holder keeps no child views, so placing a NoMoreItem
 * in the list is what makes the row appear.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class NoMoreProvider extends ItemViewProvider<NoMoreProvider.NoMoreItem, NoMoreProvider.NoMoreViewHolder> {

    @Override
    protected NoMoreViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new NoMoreViewHolder(inflater.inflate(R.layout.course_nomore, parent, false));
    }

    @Override
    protected void onBindViewHolder(NoMoreViewHolder holder, NoMoreItem item) {

    }

    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {

        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class NoMoreItem implements Item {

    }
}
