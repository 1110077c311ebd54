package com.tordeza.base.adapter;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.MultiTypePool;

/**
 * A MultiTypeAdapter whose rows can be appended and cleared. Like setItems, addItems and
 * removeAll do not notify: callers call notifyDataSetChanged.
 */
public class BaseMultiTypeAdapter extends MultiTypeAdapter {

    public BaseMultiTypeAdapter(List<?> items) {
        super(items);
    }

    public BaseMultiTypeAdapter(MultiTypePool pool) {
        super(new ArrayList<>(), pool);
    }

    @SuppressWarnings("unchecked")
    public void addItems(List<?> more) {
        ((List<Object>) items).addAll(more);
    }

    public void removeAll() {
        items.clear();
    }
}
