/*
 * Runs four independent loads for a consultation list screen through one LoaderManager and pushes
 * each result to a ToggleCallback view. Each setter stores a loader and restarts a fixed id: 1 for
 * labels, 2 for records, 3 for doctors and 5 for consults. The inner callbacks object for that id
 * returns the stored field from onCreateLoader and forwards the finished result through its own
 * deliver method. Most deliveries then destroy their id, but the count and record paths skip that
 * step when the result is null. The setters and deliver methods check patchRedirect first and hand
 * the call to PatchProxy when it reports support.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.base.tools.LogUtils;
import com.tordeza.clinic.loader2.ConsistencyCheckLoader;
import com.tordeza.clinic.loader2.DiagnosisListLoader;
import com.tordeza.clinic.loader2.DiagnosisListLoader2;
import com.tordeza.clinic.loader2.SaveDisposeLoader;
import com.tordeza.clinic.view2.ToggleCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import me.drakeet.multitype.Item;

public class ConsultationPresenter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private, unlike the other sources. It is read by ClinicListCallbacks.onCreateLoader.
     */
    DiagnosisListLoader2 recordSource;
    private LoaderManager loaderManager;
    private ToggleCallback view;
    private DiagnosisListLoader labelSource;
    private SaveDisposeLoader doctorSource;
    private ConsistencyCheckLoader consultSource;
    private ItemCallbacks itemCallbacks;
    private CountCallbacks countCallbacks;
    private ClinicListCallbacks clinicCallbacks;
    private FlagCallbacks flagCallbacks;

    /**
     * Builds one callbacks object per load. These objects are reused on every restart of their id.
     */
    public ConsultationPresenter(LoaderManager loaderManager, ToggleCallback view) {
        this.loaderManager = loaderManager;
        this.view = view;
        itemCallbacks = new ItemCallbacks();
        countCallbacks = new CountCallbacks();
        clinicCallbacks = new ClinicListCallbacks();
        flagCallbacks = new FlagCallbacks();
    }

    public void setLabels(DiagnosisListLoader source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 527)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 527);
        } else {
            // Stored before the restart because ItemCallbacks.onCreateLoader returns labelSource.
            // restartLoader makes the new source replace any loader already under id 1.
            labelSource = source;
            loaderManager.restartLoader(1, null, itemCallbacks);
        }
    }

    public void setDoctors(SaveDisposeLoader source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 528)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 528);
        } else {
            // Id 3 is destroyed only after a non-null count arrives. After a null count the loader
            // stays registered until the next restart.
            doctorSource = source;
            loaderManager.restartLoader(3, null, countCallbacks);
        }
    }

    public void setDataSource(DiagnosisListLoader2 source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 529)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 529);
        } else {
            // Id 2 is destroyed only after a non-null list arrives, so a null result leaves the
            // loader registered until setDataSource is called again.
            recordSource = source;
            loaderManager.restartLoader(2, null, clinicCallbacks);
        }
    }

    public void setConsults(ConsistencyCheckLoader source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 530)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 530);
        } else {
            // Id 5, whose result is routed by FlagCallbacks to the view's enabled state.
            this.consultSource = source;
            loaderManager.restartLoader(5, null, flagCallbacks);
        }
    }

    /**
     * Serves consultSource under id 5 and turns its Boolean result into a call to view.setEnabled.
     */
    private class FlagCallbacks implements LoaderManager.LoaderCallbacks<Boolean> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader<Boolean> onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 520)) {
                return (Loader<Boolean>) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 520);
            } else {
                // Ignores the id and args and returns the loader stored by setConsults.
                return consultSource;
            }
        }

        @Override
        public void onLoadFinished(Loader<Boolean> loader, Boolean data) {
            deliverFlag(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<Boolean> loader) {

        }

        public void deliverFlag(Loader<Boolean> loader, Boolean data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 521)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 521);
                return;
            }
            // String.valueOf writes the text null for a null Boolean, so a log line is written on
            // every unpatched delivery.
            LogUtils.e("onLoadFinished", String.valueOf(data));
            // The Boolean is passed on as delivered, with no null filtering here. Id 5 is
            // destroyed afterwards either way.
            view.setEnabled(data);
            loaderManager.destroyLoader(5);
        }
    }

    /**
     * Serves labelSource under id 1. The list goes to showItems as delivered, null included, and
     * loaderManager.destroyLoader(1) always follows.
     */
    private class ItemCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<Item>> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader<ArrayList<Item>> onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 522)) {
                return (Loader<ArrayList<Item>>) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 522);
            } else {
                // Returns the loader stored by setLabels, ignoring the id and args.
                return labelSource;
            }
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<Item>> loader, ArrayList<Item> data) {
            deliverItems(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<Item>> loader) {

        }

        public void deliverItems(Loader<ArrayList<Item>> loader, ArrayList<Item> data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 523)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 523);
                return;
            }
            view.showItems(data);
            loaderManager.destroyLoader(1);
        }
    }

    /**
     * Serves doctorSource under id 3. The Integer result acts only as a completion signal for
     * showDeleted.
     */
    private class CountCallbacks implements LoaderManager.LoaderCallbacks<Integer> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader<Integer> onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 524)) {
                return (Loader<Integer>) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 524);
            } else {
                return doctorSource;
            }
        }

        @Override
        public void onLoadFinished(Loader<Integer> loader, Integer data) {
            deliverCount(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<Integer> loader) {

        }

        public void deliverCount(Loader<Integer> loader, Integer data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 525)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 525);
                return;
            }
            // Only a non-null count reaches the view and loaderManager.destroyLoader(3). A null count leaves
            // both untouched. The number itself is never read.
            if (data != null) {
                view.showDeleted();
                loaderManager.destroyLoader(3);
            }
        }
    }

    /**
     * Serves recordSource under id 2 and passes the position list on to the view.
     */
    private class ClinicListCallbacks implements LoaderManager.LoaderCallbacks<List<Integer>> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader<List<Integer>> onCreateLoader(int id, Bundle args) {
            // This onCreateLoader has no patch check, unlike the other callbacks in this class. It
            // always returns recordSource as set by setDataSource.
            return recordSource;
        }

        @Override
        public void onLoadFinished(Loader<List<Integer>> loader, List<Integer> data) {
            deliverClinics(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<List<Integer>> loader) {

        }

        public void deliverClinics(Loader<List<Integer>> loader, List<Integer> data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 526)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 526);
                return;
            }
            // A null list only hides the loading state. loaderManager.destroyLoader(2) runs only after
            // positions have been shown.
            if (data == null) {
                view.showNetworkError();
            } else {
                view.showPositions(data);
                loaderManager.destroyLoader(2);
            }
        }
    }
}
