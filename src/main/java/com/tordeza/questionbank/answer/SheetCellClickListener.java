/*
 * Handles a tap on an answer sheet cell, taking the cell's item from the number view's tag. When
 * the item's index is 1, it reports the exam's sort id to the adapter's listener. When the index
 * is 2, it starts a practice screen with that sort id and the right, wrong and unanswered counts
 * from static fields of AnswerSheetActivity. Any other index does nothing.
 */
package com.tordeza.questionbank.answer;

import android.view.View;

import com.tordeza.questionbank.R;
import com.tordeza.questionbank.activity.AnswerSheetActivity;
import com.tordeza.questionbank.activity.NewQuestionBankActivity;
import com.tordeza.questionbank.model.response.QuestionListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SheetCellClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    /**
     * The holder is used only to reach its number view; the tag is read from there, not from the
     * clicked view v.
     */
    final SheetCellAdapter.CellViewHolder holder;
    final SheetCellAdapter adapter;

    SheetCellClickListener(SheetCellAdapter.CellViewHolder holder, SheetCellAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{v}, this, redirect, false, 1717)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, redirect, false, 1717);
            return;
        }
        SheetCellAdapter.CellItem item = (SheetCellAdapter.CellItem) this.holder.numberView.getTag(R.id.tv_cell);
        QuestionListModel.DataBean.ExamListBean exam = item.getExam();
        int index = item.getIndex();

        // Read at tap time, so the counts are whatever AnswerSheetActivity last stored.
        int wrongNum = AnswerSheetActivity.errorCount;
        int rightNum = AnswerSheetActivity.rightCount;
        int unAnswered = AnswerSheetActivity.unanswerCount;

        if (1 == index) {
            // When no listener is set, the tap is ignored.
            if (adapter.listener != null) {
                adapter.listener.onCellClick(exam.getSort_id());
            }
        } else if (2 == index) {
            // Argument order is the right count, then the wrong count, then the unanswered count.
            NewQuestionBankActivity.startForPractice(v.getContext(), exam.getSort_id(), rightNum, wrongNum, unAnswered);
        }
    }
}
