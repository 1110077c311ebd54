/*
 * Loads one string with a caller-supplied InquiryQuestionLoader and shows it on a TextCallback
 * view with showMessage. The presenter acts as its own loader callbacks: startLoad stores the
 * loader and restarts id 0 with this, and onCreateLoader returns the stored loader. Each finished
 * load is forwarded to deliverString.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.InquiryQuestionLoader;
import com.tordeza.clinic.view2.TextCallback;

public class StringLoadPresenter implements LoaderManager.LoaderCallbacks<String> {

    private TextCallback view;
    private LoaderManager loaderManager;

    public StringLoadPresenter(TextCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
    }

    private InquiryQuestionLoader source;

    public void startLoad(InquiryQuestionLoader source) {
        this.source = source;
        // Calling startLoad again replaces the loader under id 0 with the new source.
        loaderManager.restartLoader(0, null, this);
    }


    @Override
    public Loader<String> onCreateLoader(int id, Bundle bundle) {
        return source;
    }

    @Override
    public void onLoadFinished(Loader<String> loader, String data) {
        deliverString(loader, data);
    }

    /**
     * Passes the string through unchanged, null included. It never hands its id to destroyLoader.
     */
    public void deliverString(Loader<String> loader, String info) {
        view.showMessage(info);
    }

    @Override
    public void onLoaderReset(Loader<String> loader) {

    }
}
