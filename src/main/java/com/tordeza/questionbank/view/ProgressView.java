package com.tordeza.questionbank.view;

/**
 * Progress callbacks: onStart2, onStop2 and onRefresh.
 */
public interface ProgressView {
    void onStart2();
    void onStop2();
    void onRefresh();
}
