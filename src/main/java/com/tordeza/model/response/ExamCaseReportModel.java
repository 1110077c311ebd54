package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/*
* 考试报告
* */
public class ExamCaseReportModel extends BaseModel {
}
