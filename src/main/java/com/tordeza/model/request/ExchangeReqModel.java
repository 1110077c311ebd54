package com.tordeza.model.request;

/**
 * Body of building an auto-login link for a web page.
 */
public class ExchangeReqModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
