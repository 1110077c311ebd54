package com.tordeza.clinic.view2;

/**
 * Interface: ValueCallback
 * Description: 通过泛型传递任意数据
 */

public interface ValueCallback<T> {
    /**
     * The implementer fixes T, so one interface serves any result type.
     */
    public void onDataLoaded(T value);
}
