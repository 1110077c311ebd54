package com.tordeza.questionbank.presenter;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.loader.ClearDataLoader;
import com.tordeza.questionbank.loader.SaveAnswerCountLoader;
import com.tordeza.questionbank.loader.SaveQuestionsLoader;
import com.tordeza.questionbank.view.ProgressView;

import java.util.ArrayDeque;

/**
 * Runs the loaders that write qb.db (clear, save the paper, save my answers, mark them submitted)
 * on the screen's LoaderManager and tells the view when one is done: the paper saved
 * (onQuestionsSaved), the data cleared (onDataCleared), my answers saved (onRefresh). Every load
 * gets its own loader id, so a later load never cancels a write still running, and waits until
 * the earlier ones are done (the paper is saved only after the clear before it).
 */
public class QuestionLoader {
    /** Shared by every presenter of a screen, as they share its LoaderManager. */
    static int nextLoaderId = 1000;

    private final ProgressView view;
    private final LoaderManager loaderManager;
    private final ArrayDeque<BaseLoader> waiting = new ArrayDeque<>();
    private boolean running;

    public QuestionLoader(ProgressView view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
    }

    public void load(BaseLoader loader) {
        waiting.add(loader);
        if (!running) {
            next();
        }
    }

    private void next() {
        BaseLoader loader = waiting.poll();
        running = loader != null;
        if (running) {
            run(loaderManager, loader, new Delivery() {
                @Override
                public void deliver(BaseLoader finished, Object data) {
                    onLoaded(finished, data);
                    next();
                }
            });
        }
    }

    void onLoaded(BaseLoader loader, Object data) {
        if (loader instanceof SaveQuestionsLoader) {
            view.onQuestionsSaved();
        } else if (loader instanceof ClearDataLoader) {
            view.onDataCleared();
        } else if (loader instanceof SaveAnswerCountLoader) {
            view.onRefresh();
        }
    }

    interface Delivery {
        void deliver(BaseLoader loader, Object data);
    }

    /**
     * Starts the loader under a new id; once it has delivered, the id is freed and the result
     * handed on.
     */
    static void run(final LoaderManager loaderManager, final BaseLoader loader, final Delivery delivery) {
        final int id = nextLoaderId++;
        loaderManager.restartLoader(id, null, new LoaderManager.LoaderCallbacks<Object>() {
            @Override
            public Loader<Object> onCreateLoader(int loaderId, Bundle args) {
                return loader;
            }

            @Override
            public void onLoadFinished(Loader<Object> finished, Object data) {
                loaderManager.destroyLoader(id);
                delivery.deliver(loader, data);
            }

            @Override
            public void onLoaderReset(Loader<Object> finished) {
            }
        });
    }
}
