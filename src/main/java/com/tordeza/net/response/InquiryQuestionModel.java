package com.tordeza.net.response;

import java.util.List;

/**
 * asklist stays null until set.
 */
public class InquiryQuestionModel extends BaseModel {
    private List<InquiryQuestionModel$AskListModel> asklist;

    public void setAsklist(List<InquiryQuestionModel$AskListModel> asklist) {
        this.asklist = asklist;
    }

    public List<InquiryQuestionModel$AskListModel> getAsklist() {
        return asklist;
    }

}
