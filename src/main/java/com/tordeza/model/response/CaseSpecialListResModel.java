package com.tordeza.model.response;

public class CaseSpecialListResModel extends com.tordeza.base.model.BaseModel {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
