/*
 * Callbacks a screen implements to show the answer sheet: the filter result, the user's answers
 * and the sheet entries, plus the chosen sheet position.
 */
package com.tordeza.questionbank.view;

import com.tordeza.questionbank.loader.QuestionItemLoader.QuestionBankResult;
import com.tordeza.questionbank.model.entry.AnswerSheetEntry;
import com.tordeza.questionbank.model.entry.MyAnswerEntry;

import java.util.List;

public interface AnswerSheetView {
    void showFilter(QuestionBankResult result);
    void showMyAnswers(List<MyAnswerEntry> answers);
    void showAnswerSheet(List<AnswerSheetEntry> sheet);
    void onSheetSelected(int position);
}
