/*
 * Wraps a single keyword string, which stays null until setKey_word is called.
 */
package com.tordeza.model.request;

/**
 * Body of the disease search.
 */
public class SearchDiseaseInfoReqModel {
    private String key_word;

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
