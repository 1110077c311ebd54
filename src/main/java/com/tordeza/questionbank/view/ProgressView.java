package com.tordeza.questionbank.view;

/**
 * Told when a qb.db write is done: the paper saved (onQuestionsSaved), the data cleared
 * (onDataCleared), my answers saved (onRefresh).
 */
public interface ProgressView {
    void onQuestionsSaved();
    void onDataCleared();
    void onRefresh();
}
