package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;

import me.a.a.b_2;
import me.a.a.c_2;

public class EmptyViewProvider extends c_2<EmptyViewProvider.EmptyViewItem, EmptyViewProvider.EmptyViewHolder> {

    @Override
    protected EmptyViewHolder b(LayoutInflater inflater, ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(R.layout.course_emptyview, parent, false));
    }

    /**
     * Nothing to bind: the layout is static and EmptyViewItem carries no data, so every instance
     * renders alike.
     */
    @Override
    protected void a(EmptyViewHolder holder, EmptyViewItem item) {

    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker item with no fields.
     */
    public static class EmptyViewItem implements b_2 {

    }
}
