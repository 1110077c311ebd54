package com.tordeza.view2;

import com.tordeza.model.response.DiscussionInviteSearchModel;
import com.tordeza.model.response.DiscussionInvitedRecordModel;

/**
 * Extends BaseView, so failures may come through showFailure as well as showInviteError.
 */
public interface DiscussionInviteView extends BaseView {
    void showInviteSearch(DiscussionInviteSearchModel searchInfo);

    void showInvitedRecords(DiscussionInvitedRecordModel recordInfo);

    void showInviteName(String info);

    void clearInvites();

    void showInviteError(String message);

    void showInviteTip(String message);

    /**
     * Takes no arguments, so the empty state carries no message.
     */
    void showInviteEmpty();

    void showInviteWarning(String message);

    void hideInviteList();

    void resetInvites();
}
