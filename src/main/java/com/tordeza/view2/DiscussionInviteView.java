/*
 * Discussion invite callbacks: a search result model and an invited-record model carry data, while
 * invite success, load-more control and reset take no arguments.
 */
package com.tordeza.view2;

import com.tordeza.model.response.DiscussionInviteSearchModel;
import com.tordeza.model.response.DiscussionInvitedRecordModel;

public interface DiscussionInviteView extends BaseView {
    void showInviteSearch(DiscussionInviteSearchModel searchInfo);

    void showInvitedRecords(DiscussionInvitedRecordModel recordInfo);

    /**
     * Error channel specific to loading invited records, separate from showInviteError.
     */
    void showInvitedRecordsError(String info);

    void showInviteSuccess();

    void showInviteError(String message);

    void showInviteTip(String message);

    /**
     * Takes no arguments, so enabling load-more carries no message.
     */
    void enableLoadMore();

    void showInviteWarning(String message);

    void stopLoadingMore();

    void resetInvites();
}
