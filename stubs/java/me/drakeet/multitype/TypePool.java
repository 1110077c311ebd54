/*
 * Stand-in for MultiType 2.x's TypePool (me.drakeet.multitype, not served by the registry).
 * Written from the app's callers: the registry of row class -> provider that an adapter reads.
 */
package me.drakeet.multitype;

public interface TypePool {

    void register(Class<?> clazz, ItemViewProvider<?, ?> provider);

    /** The view type of a row class: its own registration, else one for a supertype; -1 if none. */
    int indexOf(Class<?> clazz);

    ItemViewProvider<?, ?> getProviderByIndex(int index);
}
