/*
 * Stand-in for MultiType 2.x's MultiTypePool (me.drakeet.multitype, not served by the registry).
 * Written from the app's callers: the default TypePool, two parallel lists in registration order.
 */
package me.drakeet.multitype;

import java.util.ArrayList;
import java.util.List;

public class MultiTypePool implements TypePool {

    /** Registrations shared by every adapter that calls applyGlobalMultiTypePool(). */
    static final MultiTypePool GLOBAL = new MultiTypePool();

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewProvider<?, ?>> providers = new ArrayList<>();

    @Override
    public void register(Class<?> clazz, ItemViewProvider<?, ?> provider) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            classes.add(clazz);
            providers.add(provider);
        }
    }

    @Override
    public int indexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ItemViewProvider<?, ?> getProviderByIndex(int index) {
        return providers.get(index);
    }

    int size() {
        return classes.size();
    }

    Class<?> getClassByIndex(int index) {
        return classes.get(index);
    }
}
