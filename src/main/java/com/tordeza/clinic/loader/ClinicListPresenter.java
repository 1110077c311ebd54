/*
 * Loads two item lists through a caller-supplied LoaderManager: recent under id 0 and history
 * under id 1. Both lists go to the same ItemsCallback view. Each load method stores the given
 * loader and restarts its id with the matching callback object, whose onCreateLoader hands back
 * that stored loader. Each callback shows its result with showItems and then destroys only its own
 * id, so the two loads finish independently.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.SimpleMenuLoader;
import com.tordeza.clinic.loader2.TempMenuLoader;
import com.tordeza.clinic.view2.ItemsCallback;

import java.util.ArrayList;
import me.drakeet.multitype.Item;

public class ClinicListPresenter {
    private static final int RECENT_ID = 0;
    private static final int HISTORY_ID = 1;
    private RecentListCallbacks recentCallbacks;
    private TempMenuLoader recentLoader;
    private SimpleMenuLoader historyLoader;
    private HistoryListCallbacks historyCallbacks;

    /**
     * Both callback objects are created once here and reused on every restart.
     */
    public ClinicListPresenter(ItemsCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
        recentCallbacks = new RecentListCallbacks();
        historyCallbacks = new HistoryListCallbacks();
    }

    /**
     * Recent and history results both reach this view through the same showItems call, so the call
     * alone does not say which list arrived.
     */
    private ItemsCallback view;
    private LoaderManager loaderManager;

    /**
     * The source is stored before the id is passed on, because onCreateLoader returns whatever
     * recentLoader holds when it runs.
     */
    public void loadRecent(TempMenuLoader source) {
        this.recentLoader = source;
        loaderManager.restartLoader(RECENT_ID, null, recentCallbacks);
    }

    /**
     * Calling this again while a history load is running replaces it, because restartLoader swaps
     * in the new loader under id 1.
     */
    public void loadHistory(SimpleMenuLoader source) {
        this.historyLoader = source;
        loaderManager.restartLoader(HISTORY_ID, null, historyCallbacks);
    }

    /**
     * Every delivery reaches the view unchanged, null included, and id 0 is then handed to
     * destroyLoader.
     */
    private class RecentListCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<Item>> {

        @Override
        public Loader<ArrayList<Item>> onCreateLoader(int id, Bundle bundle) {
            return recentLoader;
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<Item>> loader,
                                   ArrayList<Item> data) {
            deliverResult(loader, data);
        }

        public void deliverResult(Loader<ArrayList<Item>> loader, ArrayList<Item> items) {
            view.showItems(items);
            loaderManager.destroyLoader(RECENT_ID);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<Item>> loader) {
        }
    }

    /**
     * Works like the recent callbacks but uses HISTORY_ID, which must stay distinct from RECENT_ID.
     */
    private class HistoryListCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<Item>> {

        @Override
        public Loader<ArrayList<Item>> onCreateLoader(int id, Bundle bundle) {
            return historyLoader;
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<Item>> loader,
                                   ArrayList<Item> data) {
            deliverResult(loader, data);
        }

        public void deliverResult(Loader<ArrayList<Item>> loader, ArrayList<Item> items) {
            view.showItems(items);
            loaderManager.destroyLoader(HISTORY_ID);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<Item>> loader) {
        }
    }
}
