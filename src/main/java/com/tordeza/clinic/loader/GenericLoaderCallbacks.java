/*
 * Connects a KeyedLoader to a ValueCallback through a LoaderManager under id 0, for any result
 * type T. setDataSource stores the loader and restarts the id. The manager then gets that loader
 * from onCreateLoader and passes each result to onDataLoaded.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.KeyedLoader;
import com.tordeza.clinic.view2.ValueCallback;

public class GenericLoaderCallbacks<T> implements LoaderManager.LoaderCallbacks<T> {
    /**
     * Null until setDataSource runs; onCreateLoader returns it as it is.
     */
    private KeyedLoader<T> dataSource;
    private ValueCallback<T> callback;
    private LoaderManager loaderManager;

    public GenericLoaderCallbacks(ValueCallback<T> callback, LoaderManager loaderManager) {
        this.callback = callback;
        this.loaderManager = loaderManager;
    }

    /**
     * Assigned before restartLoader because onCreateLoader returns this field.
     */
    public void setDataSource(KeyedLoader<T> dataSource) {
        this.dataSource = dataSource;
        loaderManager.restartLoader(0, null, this);
    }

    @Override
    public Loader<T> onCreateLoader(int id, Bundle args) {
        return dataSource;
    }

    @Override
    public void onLoadFinished(Loader<T> loader, T data) {
        // The data is forwarded as delivered, null included, without any status check.
        callback.onDataLoaded(data);
    }

    @Override
    public void onLoaderReset(Loader<T> loader) {

    }
}
