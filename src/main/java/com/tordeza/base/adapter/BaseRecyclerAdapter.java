package com.tordeza.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of rows; subclasses create and bind the holders. setList,
 * addList and removeAll notify the RecyclerView (their callers don't); the single-row methods
 * leave that to the caller.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public LayoutInflater mInflater;
    public List<T> list = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /** Shows the given list itself (null shows nothing); later changes to it show too. */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<T> more) {
        if (more != null) {
            list.addAll(more);
            notifyDataSetChanged();
        }
    }

    public void add(T item) {
        list.add(item);
    }

    public void add(int position, T item) {
        list.add(position, item);
    }

    public T get(int position) {
        return list.get(position);
    }

    public void remove(int position) {
        list.remove(position);
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
