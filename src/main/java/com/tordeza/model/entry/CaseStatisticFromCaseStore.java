package com.tordeza.model.entry;

/**
 * How many cases of the store fall into one classification.
 */
public class CaseStatisticFromCaseStore {
    private int classify;
    private int count;

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
