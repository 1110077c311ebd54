/*
 * Delivers one invite rank response model, plus BaseView's progress and failure callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.InviteRankResModel;

public interface InviteRankView extends BaseView {
    void showInviteRank(InviteRankResModel inviteRankResModel);
}
