/*
 * Stand-in for MultiType 2.x's ItemViewProvider (me.drakeet.multitype, not served by the registry).
 * Written from the app's callers: a provider makes the view holder for one row class and binds a
 * row of that class to it. A MultiTypeAdapter picks the provider registered for each row's class.
 */
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemViewProvider<C extends Item, V extends RecyclerView.ViewHolder> {

    protected abstract V onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(V holder, C item);
}
