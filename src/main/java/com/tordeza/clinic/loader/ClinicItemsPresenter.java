/*
 * Feeds a list of multitype items from a caller-supplied loader into an item-list view. The
 * presenter itself acts as the LoaderCallbacks on id 0. Unlike the sibling presenters it never
 * destroys its loader, so the LoaderManager keeps it under id 0, and the next loadSource call
 * compares against it.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.ReportItemsLoader;
import com.tordeza.clinic.view2.ItemListCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ClinicItemsPresenter implements LoaderManager.LoaderCallbacks<ArrayList<me.drakeet.multitype.Item>> {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by loadSource and returned from onCreateLoader. It stays null until the first loadSource
     * call.
     */
    private ReportItemsLoader source;

    private ItemListCallback view;

    private LoaderManager loaderManager;

    public ClinicItemsPresenter(ItemListCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
    }

    public void loadSource(ReportItemsLoader loader) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, 491)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader}, this, changeQuickRedirect, false, 491);
            return;
        }
        source = loader;
        // source must be set before either call, because onCreateLoader returns it.
        Loader<?> existing = loaderManager.getLoader(0);
        // A different loader already under id 0 forces restartLoader to swap it in. When none
        // exists, or it is the same object, initLoader is used instead. With an existing loader
        // that already has data, initLoader reuses it and redelivers that data rather than
        // creating a new loader.
        if (existing != null && existing != loader) {
            loaderManager.restartLoader(0, null, this);
        } else {
            loaderManager.initLoader(0, null, this);
        }
    }

    @Override
    public Loader<ArrayList<me.drakeet.multitype.Item>> onCreateLoader(int id, Bundle args) {
        // Reads the field without the patch check the other methods make.
        return source;
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<me.drakeet.multitype.Item>> loader, ArrayList<me.drakeet.multitype.Item> data) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, 492)) {
            // Null reports a network error, while an empty list goes to showItems. Nothing is
            // passed back to loaderManager afterwards.
            if (data != null) {
                // The list is handed over as received.
                view.showItems(data);
            } else {
                view.showNetworkError();
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, changeQuickRedirect, false, 492);
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<me.drakeet.multitype.Item>> arrayListLoader) {
    }
}
