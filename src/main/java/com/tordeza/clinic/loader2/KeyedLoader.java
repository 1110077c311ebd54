/*
 * Generic base loader that keeps one id in recordId for subclasses to load by; it adds no loading
 * logic of its own.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;

public abstract class KeyedLoader<T> extends BaseLoader<T> {

    protected String recordId;

    public KeyedLoader(Context context, String id) {
        super(context);
        recordId = id;
    }
}
