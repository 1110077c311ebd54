/*
 * Comment error and tip strings, plus argument-free clear and reset callbacks.
 */
package com.tordeza.view2;

public interface CommentView extends BaseView {
    void showCommentError(String s);

    void showCommentTip(String msg);

    void clearComment();

    void resetComment();
}
