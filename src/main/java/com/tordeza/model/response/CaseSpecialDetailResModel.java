package com.tordeza.model.response;

public class CaseSpecialDetailResModel extends com.tordeza.base.model.BaseModel {
    public static class DataBean {
        public static class MedicalCaseListBean {
        }
    }
}
