/*
 * Delivers a discussion search-record model, or tip and error strings, with an argument-free reset
 * of the records.
 */
package com.tordeza.view2;

import com.tordeza.model.response.DiscussionSearchRecordModel;

public interface SearchRecordView extends BaseView {
    void showSearchRecords(DiscussionSearchRecordModel instance);

    void showSearchTip(String message);

    void showSearchError(String message);

    void resetRecords();
}
