/*
 * Response whose data reuses the TopicListBean type nested in QryTopicListByCaseResModel.DataBean,
 * so changes to that class change this payload too.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

public class CaseReflectTopicModel extends BaseModel {
    private QryTopicListByCaseResModel.DataBean.TopicListBean data;

    public QryTopicListByCaseResModel.DataBean.TopicListBean getData() {
        return data;
    }

    public void setData(QryTopicListByCaseResModel.DataBean.TopicListBean data) {
        this.data = data;
    }
}
