package com.tordeza.model.response;

public class QryTopicListByCaseResModel extends com.tordeza.base.model.BaseModel {
    public static class DataBean {
        public static class TopicListBean {
        }
    }
}
