package com.tordeza.net.response;

import java.util.List;

/**
 * data stays null until set.
 */
public class InquiryAnswerModel extends BaseModel {

    private List<InquiryAnswerModel$DataModel> data;

    public void setData(List<InquiryAnswerModel$DataModel> data) {
        this.data = data;
    }

    public List<InquiryAnswerModel$DataModel> getData() {
        return data;
    }

}
