/*
 * Span-size rule for the answer sheet grid in AnswerSheetActivity: entries in its dataItems list
 * that are CategoryItem take six spans, and every other entry takes one.
 */
package com.tordeza.questionbank.activity;

import android.support.v7.widget.GridLayoutManager;

import com.tordeza.questionbank.answer.SheetCategoryAdapter.CategoryItem;

public class AnswerSheetSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final AnswerSheetActivity activity;

    AnswerSheetSpanSizeLookup(AnswerSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int spanSize = 1;
        // The position indexes dataItems directly, so that list must hold the same items in the
        // same order as the grid's adapter.
        if (activity.dataItems.get(position) instanceof CategoryItem) {
            spanSize = 6;
        }
        return spanSize;
    }
}
