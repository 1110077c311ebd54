/*
 * Discussion detail and created-reply models, then author, content and time pushed as separate
 * strings, with empty, error and reset callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CreateReplyModel;
import com.tordeza.model.response.DiscusDetailModel;

public interface ReplyView extends BaseView {
    void showDiscussDetail(DiscusDetailModel discusDetailModel);

    void showReplyCreated(CreateReplyModel replyModel);

    void resetReplies();

    void showReplyEmpty();

    void showReplyError(String message);

    void showReplyAuthor(String author);

    void showReplyContent(String content);

    void showReplyTime(String time);
}
