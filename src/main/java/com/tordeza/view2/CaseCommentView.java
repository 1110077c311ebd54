/*
 * Case comment callbacks: a comment bean, a pre-purchase response model, tip and error strings,
 * and argument-free signals.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CaseCommentResModel;
import com.tordeza.model.response.PreBuyCaseResModel;

public interface CaseCommentView extends BaseView {
    void showCaseComment(CaseCommentResModel.CaseCommentBean caseComment);

    void showPreBuyCase(PreBuyCaseResModel preBuyCaseResModel);

    void showCaseCommentTip(String message);

    void showCaseCommentError(String comment);

    /**
     * Argument-free, so the bought state arrives with no response model attached.
     */
    void showCaseBought();

    void stopRefreshing();
}
