/*
 * Delivers one exam result entry model, plus inherited BaseView progress and failure callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.entry.ExamResultModel;

public interface ExamResultView extends BaseView {
    void showExamResult(ExamResultModel examResult);
}
