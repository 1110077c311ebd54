/*
 * Study callbacks without BaseView: info Data, record and comment-list models carry data, while
 * title, label, body, hint, footer and several message strings are pushed separately.
 */
package com.tordeza.view2;

import com.tordeza.model.response.StudyCommentListModel;
import com.tordeza.model.response.StudyInfoModel;
import com.tordeza.model.response.StudyRecordModel;

public interface StudyView {
    void showStudyInfo(StudyInfoModel.Data data);

    void showStudyRecord(StudyRecordModel instance);

    void showStudyComments(StudyCommentListModel instance);

    void clearStudy();

    void showStudyWarning(String message);

    void refreshStudy();

    void resetStudy();

    /**
     * Error is one of several string channels here, alongside warning, tip, notice and alert.
     */
    void showStudyError(String message);

    void hideStudy();

    void resetStudyList();

    void hideStudyList();

    void showStudyTip(String message);

    /**
     * Argument-free, so no page index is passed.
     */
    void loadMoreStudy();

    void showStudyNotice(String message);

    void showStudyTitle(String title);

    void showStudyLabel(String level);

    void showStudyBody(String body);

    void showStudyHint(String s);

    void showStudyFooter(String noMoreLoad);

    void showStudyAlert(String msg);
}
