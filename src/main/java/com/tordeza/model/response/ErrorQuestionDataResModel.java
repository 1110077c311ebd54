/*
 * Wraps a single ErrorQuestionsListModel in a BaseModel response; getData returns null until
 * setData is called.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.ErrorQuestionsListModel;
import com.meituan.robust.ChangeQuickRedirect;

public class ErrorQuestionDataResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ErrorQuestionsListModel data;

    public void setData(ErrorQuestionsListModel data) { this.data = data; }

    public ErrorQuestionsListModel getData() { return data; }
}
