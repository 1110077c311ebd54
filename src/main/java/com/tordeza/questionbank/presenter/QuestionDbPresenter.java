package com.tordeza.questionbank.presenter;

import android.support.v4.app.LoaderManager;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.loader.ClearDataLoader;
import com.tordeza.questionbank.view.ProgressView;
import com.tordeza.questionbank.view.QuestionListView;

/**
 * qb.db loaders of the answer sheet: as QuestionLoader, and once a clear is done the list view
 * hears onCleared too.
 */
public class QuestionDbPresenter extends QuestionLoader {
    private final QuestionListView listView;

    public <V extends ProgressView & QuestionListView> QuestionDbPresenter(V view, LoaderManager loaderManager) {
        super(view, loaderManager);
        this.listView = view;
    }

    public void startLoader(BaseLoader loader) {
        load(loader);
    }

    @Override
    void onLoaded(BaseLoader loader, Object data) {
        super.onLoaded(loader, data);
        if (loader instanceof ClearDataLoader) {
            listView.onCleared();
        }
    }
}
