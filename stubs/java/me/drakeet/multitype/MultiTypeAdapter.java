/*
 * Stand-in for MultiType 2.x's MultiTypeAdapter (me.drakeet.multitype, not served by the registry).
 * Written from the app's callers: a RecyclerView adapter over a list of rows of mixed classes; each
 * row's view type is the provider registered for its class, which creates and binds its holder.
 */
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<?> items;
    protected TypePool typePool;

    public MultiTypeAdapter(List<?> items) {
        this(items, new MultiTypePool());
    }

    public MultiTypeAdapter(List<?> items, TypePool typePool) {
        this.items = items;
        this.typePool = typePool;
    }

    public void register(Class<?> clazz, ItemViewProvider<?, ?> provider) {
        typePool.register(clazz, provider);
    }

    /** Copies the shared registrations into this adapter's pool. */
    public void applyGlobalMultiTypePool() {
        for (int i = 0; i < MultiTypePool.GLOBAL.size(); i++) {
            typePool.register(MultiTypePool.GLOBAL.getClassByIndex(i), MultiTypePool.GLOBAL.getProviderByIndex(i));
        }
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    /** The rows as handed in; every row the app shows is an {@link Item}. */
    @SuppressWarnings("unchecked")
    public List<? extends Item> getItems() {
        return (List<? extends Item>) items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = typePool.indexOf(item.getClass());
        if (index < 0) {
            throw new IllegalStateException("No ItemViewProvider registered for " + item.getClass().getName());
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typePool.getProviderByIndex(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewProvider provider = typePool.getProviderByIndex(holder.getItemViewType());
        provider.onBindViewHolder(holder, (Item) items.get(position));
    }
}
