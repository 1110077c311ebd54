package com.tordeza.model.request;

/**
 * Body of a case comment: the rating and the text.
 */
public class RecommentContentReqModel {
    private int rate;
    private String content;

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
