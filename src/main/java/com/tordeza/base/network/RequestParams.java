package com.tordeza.base.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of a request, sent in the order they were added.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void add(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
