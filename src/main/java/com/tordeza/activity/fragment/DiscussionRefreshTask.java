package com.tordeza.activity.fragment;

/**
 * The discussion tab's first load, run shortly after the tab is set up.
 */
public class DiscussionRefreshTask implements Runnable {
    final CaseDetailDiscussionFragment fragment;

    DiscussionRefreshTask(CaseDetailDiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.presenter.loadFirstPage();
        }
    }
}
