/*
 * Runs two list loads for a reason screen through one LoaderManager and sends both lists to a
 * ListsCallback view. setReasonTypeSource restarts id 0, whose ReasonItemCallbacks returns
 * reasonTypeSource and delivers items through showItems. setReasonNameSource restarts id 1, whose
 * ReasonNameCallbacks returns reasonNameSource and delivers strings through showTitles. The two
 * paths share only the view and loaderManager, so they can be started in either order. The setters
 * and deliver methods hand the call to PatchProxy when patchRedirect is set and it reports
 * support.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.InfoFlowFilterLoader;
import com.tordeza.clinic.loader2.RecordIdsLoader;
import com.tordeza.clinic.view2.ListsCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import me.drakeet.multitype.Item;

public class ReasonTypePresenter {
    public static ChangeQuickRedirect patchRedirect;
    private ListsCallback view;
    private LoaderManager loaderManager;
    /**
     * Each callbacks object is created once in the constructor and reused on every restart of its
     * id.
     */
    private ReasonItemCallbacks reasonItemCallbacks;
    /**
     * Read only by ReasonItemCallbacks.onCreateLoader, so it must be set before id 0 is restarted.
     */
    private InfoFlowFilterLoader reasonTypeSource;
    private ReasonNameCallbacks reasonNameCallbacks;
    /**
     * Read only by ReasonNameCallbacks.onCreateLoader, so it must be set before id 1 is restarted.
     */
    private RecordIdsLoader reasonNameSource;

    public ReasonTypePresenter(ListsCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
        reasonItemCallbacks = new ReasonItemCallbacks();
        reasonNameCallbacks = new ReasonNameCallbacks();
    }

    public void setReasonTypeSource(InfoFlowFilterLoader reasonTypeSource) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{reasonTypeSource}, this, patchRedirect, false, 539)) {
            PatchProxy.accessDispatchVoid(new Object[]{reasonTypeSource}, this, patchRedirect, false, 539);
        } else {
            // Stored before the restart because onCreateLoader for id 0 returns this field.
            // restartLoader makes a new source replace any existing loader under that id.
            this.reasonTypeSource = reasonTypeSource;
            loaderManager.restartLoader(0, null, reasonItemCallbacks);
        }
    }

    public void setReasonNameSource(RecordIdsLoader reasonNameSource) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{reasonNameSource}, this, patchRedirect, false, 540)) {
            PatchProxy.accessDispatchVoid(new Object[]{reasonNameSource}, this, patchRedirect, false, 540);
        } else {
            // Same order as setReasonTypeSource, here with id 1 and the string-list callbacks.
            this.reasonNameSource = reasonNameSource;
            loaderManager.restartLoader(1, null, reasonNameCallbacks);
        }
    }

    /**
     * Serves id 1: the string list from reasonNameSource becomes the view's titles.
     */
    private class ReasonNameCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<String>> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader<ArrayList<String>> onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 535)) {
                return (Loader<ArrayList<String>>) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 535);
            } else {
                // The id and args are ignored, and whatever setReasonNameSource stored is
                // returned.
                return reasonNameSource;
            }
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<String>> loader, ArrayList<String> data) {
            deliverReasonNames(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<String>> loader) {

        }

        public void deliverReasonNames(Loader<ArrayList<String>> loader, ArrayList<String> data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 536)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 536);
                return;
            }
            // A null list reaches the view unchecked. loaderManager.destroyLoader(1) runs after every
            // delivery.
            view.showTitles(data);
            loaderManager.destroyLoader(1);
        }
    }

    /**
     * Serves id 0: the Item list from reasonTypeSource goes to the view's showItems.
     */
    private class ReasonItemCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<Item>> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader<ArrayList<Item>> onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 537)) {
                return (Loader<ArrayList<Item>>) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 537);
            } else {
                // The id and args are ignored, and whatever setReasonTypeSource stored is
                // returned.
                return reasonTypeSource;
            }
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<Item>> loader, ArrayList<Item> data) {
            deliverReasonItems(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<Item>> loader) {

        }

        public void deliverReasonItems(Loader<ArrayList<Item>> loader, ArrayList<Item> data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 538)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 538);
                return;
            }
            // Null reaches showItems unchecked, as with the names, and loaderManager.destroyLoader(0) always
            // follows.
            view.showItems(data);
            loaderManager.destroyLoader(0);
        }
    }
}
