/*
 * Wraps one ExamResultModel under data beside BaseModel's fields; accessors only store and return
 * it.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.ExamResultModel;

/**
 * 描述：答卷返回模型
 */

public class SubmitPaperResModel extends BaseModel {

   private ExamResultModel data;

    public void setData(ExamResultModel data) {
        this.data = data;
    }

    public ExamResultModel getData() {
        return data;
    }
}
