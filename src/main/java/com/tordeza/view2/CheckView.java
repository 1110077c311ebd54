package com.tordeza.view2;

public interface CheckView extends BaseView {
    /**
     * Only a success and an error; this view has no data callback.
     */
    void showCommentSuccess();

    void showCheckError(String s);
}
