/*
 * Fetches health guidance and submits answers through a LoaderManager, reporting each outcome to a
 * HealthGuidanceCallback view. Each public method stores the given loader in a field and restarts
 * its id. onCreateLoader returns that field, and onLoadFinished turns the result into a success or
 * failure call on the view before destroying the id. In both paths the string "0000" marks
 * success: the guidance message in one, the returned status string in the other.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.AnswerSubmitLoader;
import com.tordeza.clinic.loader2.ClinicHealthGuidanceLoader;
import com.tordeza.clinic.model.response.ClinicHealthGuidanceResModel;
import com.tordeza.clinic.view2.HealthGuidanceCallback;

/**
 * Runs the guidance and answer requests under loader ids 10 and 11. Each id is passed to
 * destroyLoader once its result has been handled.
 */
public class ClinicInfoLoader {
    private HealthGuidanceCallback view;
    private LoaderManager loaderManager;
    private final GuidanceCallbacks guidanceCallbacks;
    private final StatusCallbacks statusCallbacks;

    /**
     * Set by loadGuidance and read by GuidanceCallbacks.onCreateLoader; null before the first
     * call.
     */
    private ClinicHealthGuidanceLoader guidanceLoader;
    private AnswerSubmitLoader answerLoader;


    public ClinicInfoLoader(HealthGuidanceCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
        guidanceCallbacks = new GuidanceCallbacks();
        statusCallbacks = new StatusCallbacks();
    }

    /**
     * Stored before restartLoader is called, because onCreateLoader hands back this field.
     */
    public void loadGuidance(ClinicHealthGuidanceLoader guidanceLoader) {
        this.guidanceLoader = guidanceLoader;
        loaderManager.restartLoader(10, null, guidanceCallbacks);
    }

    /**
     * Same store-then-restart order as loadGuidance, for id 11 and answerLoader.
     */
    public void submitAnswers(AnswerSubmitLoader answerLoader) {
        this.answerLoader = answerLoader;
        loaderManager.restartLoader(11, null, statusCallbacks);
    }

    private class GuidanceCallbacks implements LoaderManager.LoaderCallbacks<ClinicHealthGuidanceResModel> {
        @Override
        public Loader<ClinicHealthGuidanceResModel> onCreateLoader(int id, Bundle args) {
            return guidanceLoader;
        }

        @Override
        public void onLoadFinished(Loader<ClinicHealthGuidanceResModel> loader,
                                   ClinicHealthGuidanceResModel guidance) {
            // Three outcomes: a null result shows an empty error, message "0000" shows the
            // guidance, and any other message, null included, goes to showError.
            if (guidance != null) {
                if ("0000".equals(guidance.getMessage())) {
                    view.showGuidance(guidance);
                } else {
                    view.showError(guidance.getMessage());
                }
            } else {
                view.showError("");
            }
            // Runs after every branch, so id 10 is freed whether the request succeeded or not.
            loaderManager.destroyLoader(10);
        }

        @Override
        public void onLoaderReset(Loader<ClinicHealthGuidanceResModel> loader) {

        }
    }

    private class StatusCallbacks implements LoaderManager.LoaderCallbacks<String> {
        @Override
        public Loader<String> onCreateLoader(int id, Bundle args) {
            return answerLoader;
        }

        @Override
        public void onLoadFinished(Loader<String> loader,
                                   String s) {
            if (s != null) {
                // Only an exact "0000" counts as saved; any other non-null status is shown to the
                // user as a tip.
                if ("0000".equals(s)) {
                    view.showAnswersSaved();
                } else {
                    view.showTip(s);
                }
            } else {
                // A null status gives an empty tip rather than the saved message.
                view.showTip("");
            }
            // Reached on all three branches, freeing id 11 for the next submitAnswers call.
            loaderManager.destroyLoader(11);
        }

        @Override
        public void onLoaderReset(Loader<String> loader) {

        }
    }
}
