/*
 * Feeds search history into OrgCaseSearchActivity through the support LoaderManager.
 * onCreateLoader builds a SearchHistoryLoader for the activity's current keyword. onLoadFinished
 * casts the result to a List and hands it to showSearchResults, which hides the loading view,
 * switches resultList to the history adapter when records arrived, and then destroys loader 1. The
 * callbacks are raw-typed, so that cast is unchecked.
 */
package com.tordeza.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.tordeza.loader.SearchHistoryLoader;
import com.tordeza.model.entry.OrgCaseSearchHistoryRecordModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public static ChangeQuickRedirect patchRedirect;
    final OrgCaseSearchActivity activity;

    SearchLoaderCallbacks(OrgCaseSearchActivity activity) {
        this.activity = activity;
    }

    public void onLoadFinished(Loader loader, Object data) {
        showSearchResults(loader,
                (List) data);
    }

    /**
     * Does nothing on reset; historyRecords and the adapter keep the last records they were given.
     */
    public void onLoaderReset(Loader loader) {
    }

    public Loader<List<OrgCaseSearchHistoryRecordModel>>
    onCreateLoader(int id, Bundle args) {
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{new Integer(id),
                args}, this, patchRedirect, false, 3916))) {
            return ((Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args},
                    this, patchRedirect, false, 3916));
        }
        // keyword is read when the loader is created, so a later keyword change needs a new
        // loader; the application context keeps the loader from holding the activity.
        return new SearchHistoryLoader(activity.getApplicationContext(), activity.keyword);
    }

    public void showSearchResults(Loader<List<OrgCaseSearchHistoryRecordModel>> loader,
                                  List<OrgCaseSearchHistoryRecordModel> records) {
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[]{loader, records},
                this, patchRedirect, false, 3917))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{loader, records}, this, patchRedirect, false, 3917);
            return;
        }
        activity.hideLoading();
        // A null or empty list leaves resultList and its adapter as they are; only the loading
        // view is hidden.
        if ((records != null) && (records.size() != 0)) {
            activity.historyRecords = records;
            activity.setEmptyVisible(false);
            activity.resultList.setPadding(0, 0, 0, 0);
            activity.resultList.setDividerHeight(0);
            activity.resultList.addFooterView(activity.footerView);
            activity.clearHistoryView.setVisibility(View.VISIBLE);
            activity.resultList.setAdapter(activity.historyAdapter);
            activity.historyAdapter.addList(records);
        }
        // Loader 1 is destroyed on every delivery, records or not; a later initLoader for id 1
        // then calls onCreateLoader again and picks up the keyword of that time.
        activity.getSupportLoaderManager().destroyLoader(1);
    }
}
