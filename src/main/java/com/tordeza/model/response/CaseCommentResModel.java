package com.tordeza.model.response;

public class CaseCommentResModel extends com.tordeza.base.model.BaseModel {
    public static class CaseCommentBean {
        public static class ListBean {
        }
    }
}
