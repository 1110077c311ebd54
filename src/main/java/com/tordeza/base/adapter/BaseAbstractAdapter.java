package com.tordeza.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView/GridView adapter over a list of rows; subclasses write getView. setList, addList and
 * removeAll notify the list view (their callers don't); the single-row methods leave that to the
 * caller.
 */
public abstract class BaseAbstractAdapter<T> extends BaseAdapter {
    public Context context;
    public LayoutInflater mInflater;
    public List<T> list = new ArrayList<>();

    public BaseAbstractAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /** Shows the given list itself (null shows nothing); later changes to it show too. */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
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

    public void remove(int position) {
        list.remove(position);
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
