/*
 * Loads three kinds of data for one screen through a single LoaderManager: a list of items, one
 * flow entry and a count. Each public load method stores the caller-built loader in a field and
 * then restarts its id. The matching callbacks object returns that field from onCreateLoader,
 * passes the result to the shared InfoFlowCallback view, and destroys the id. Because the
 * callbacks only read those fields, a load method must run before the manager asks for its loader.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.DiagnoseResetLoader;
import com.tordeza.clinic.loader2.InfoFlowLoader;
import com.tordeza.clinic.loader2.ReasonMenuLoader;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.view2.InfoFlowCallback;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

/**
 * Drives three requests on one LoaderManager under ids 0, 1 and 4. Each id must stay unique within
 * that manager and match the id later passed to destroyLoader.
 */
public class ClinicHomeLoader {
    /**
     * Each callbacks object is created once in the constructor and reused on every restart of its
     * id.
     */
    private final ClinicHomeLoader.FlowListCallbacks listCallbacks;
    private final ClinicHomeLoader.FlowEntryCallbacks entryCallbacks;
    private final ClinicHomeLoader.CountCallbacks countCallbacks;
    private LoaderManager loaderManager;
    /**
     * Set by loadFlowList and read by FlowListCallbacks.onCreateLoader; null until the first call.
     */
    private ReasonMenuLoader listLoader;
    private InfoFlowLoader entryLoader;
    private InfoFlowCallback view;
    private DiagnoseResetLoader countLoader;

    public ClinicHomeLoader(InfoFlowCallback view, LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
        this.view = view;
        listCallbacks = new FlowListCallbacks();
        entryCallbacks = new FlowEntryCallbacks();
        countCallbacks = new CountCallbacks();
    }

    /**
     * Assigned before restartLoader, since onCreateLoader returns listLoader.
     */
    public void loadFlowList(ReasonMenuLoader listLoader) {
        this.listLoader = listLoader;
        loaderManager.restartLoader(0, null, listCallbacks);
    }

    /**
     * Same store-then-restart order as loadFlowList, here for id 1 and entryLoader.
     */
    public void loadFlowEntry(InfoFlowLoader entryLoader) {
        this.entryLoader = entryLoader;
        loaderManager.restartLoader(1, null, entryCallbacks);
    }

    /**
     * Same store-then-restart order, for id 4; the count itself never reaches the view, only the
     * reset signal.
     */
    public void loadCount(DiagnoseResetLoader countLoader) {
        this.countLoader = countLoader;
        loaderManager.restartLoader(4, null, countCallbacks);
    }

    private class FlowListCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<Item>> {
        @Override
        public Loader<ArrayList<Item>> onCreateLoader(int id, Bundle args) {
            return listLoader;
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<Item>> loader,
                                   ArrayList<Item> list) {
            // The list goes to the view as delivered, null included. Id 0 is then passed to
            // destroyLoader.
            view.showItems(list);
            loaderManager.destroyLoader(0);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<Item>> loader) {

        }
    }

    /**
     * Carries a single DBClinicInfoFlowEntry rather than a list.
     */
    private class FlowEntryCallbacks implements LoaderManager.LoaderCallbacks<DBClinicInfoFlowEntry> {
        @Override
        public Loader<DBClinicInfoFlowEntry> onCreateLoader(int id, Bundle args) {
            return entryLoader;
        }

        @Override
        public void onLoadFinished(Loader<DBClinicInfoFlowEntry> loader,
                                   DBClinicInfoFlowEntry entry) {
            // Unlike the count path, the entry is forwarded even when null, and id 1 is destroyed
            // in either case.
            view.showFlowEntry(entry);
            loaderManager.destroyLoader(1);
        }

        @Override
        public void onLoaderReset(Loader<DBClinicInfoFlowEntry> loader) {

        }
    }

    /**
     * Public, unlike the other two callbacks classes; it passes no data to the view.
     */
    public class CountCallbacks implements LoaderManager.LoaderCallbacks<Integer> {
        @Override
        public Loader<Integer> onCreateLoader(int id, Bundle args) {
            return countLoader;
        }

        /**
         * Any non-null count, zero included, leads to onDiagnoseReset.
         */
        @Override
        public void onLoadFinished(Loader<Integer> loader,
                                   Integer count) {
            // The loader is only destroyed once a result has arrived
            if (count != null) {
                view.onDiagnoseReset();
                loaderManager.destroyLoader(4);
            }
        }

        /**
         * No loaded data is held here, so a reset has nothing to release.
         */
        @Override
        public void onLoaderReset(Loader<Integer> loader) {

        }
    }

}
