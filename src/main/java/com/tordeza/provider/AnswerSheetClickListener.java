/*
 * Handles taps on a question-paper row in the case report list and, from the item's exam status,
 * either opens the answer sheet or shows a toast. The adapter builds it with the row's
 * CaseReportItem and tags the clicked view with the paper's CaseReportQuestionDetailModel. That
 * model is read from the tag only on the paths that open the answer sheet.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CaseReportQuestionDetailModel;
import com.tordeza.questionbank.activity.AnswerSheetActivity;

public class AnswerSheetClickListener implements View.OnClickListener {

    final CaseReportAdapter adapter;
    final CaseReportAdapter.CaseReportItem item;

    AnswerSheetClickListener(CaseReportAdapter adapter, CaseReportAdapter.CaseReportItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Status 1 always blocks viewing, and status 4 opens only when subState is 1. Status 4
        // with any other subState, and any status outside 1 to 4, does nothing.
        if (item.examStatus == 1) {
            CommUtils.showToast(view.getContext().getApplicationContext(), R.string.exam_nolook_answer);
        }else if(item.examStatus == 2){  //开放查看
            // The tag is read without a key because CaseReportAdapter sets it with
            // setTag(questionInfo) on the same root view this listener is attached to.
            CaseReportQuestionDetailModel object = (CaseReportQuestionDetailModel) view.getTag();
            AnswerSheetActivity.start(view.getContext(),item.examId , object.getPaper_id());
        }else if (item.examStatus == 3){  //需要交卷后查看
            if (item.finishState == 2){  //答题完成
                CaseReportQuestionDetailModel object = (CaseReportQuestionDetailModel) view.getTag();
                AnswerSheetActivity.start(view.getContext(),item.examId , object.getPaper_id());
            }else { //尚未完成
                CommUtils.showToast(view.getContext().getApplicationContext(), R.string.exam_nofinish_answer);
            }
        }else if (4 == item.examStatus){
            if (1 == item.subState){
                CaseReportQuestionDetailModel object = (CaseReportQuestionDetailModel) view.getTag();
                AnswerSheetActivity.start(view.getContext(),item.examId , object.getPaper_id());
            }
        }

    }

}
