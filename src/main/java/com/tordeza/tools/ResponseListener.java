package com.tordeza.tools;

import org.json.JSONObject;

/**
 * Receives the JSON answers of the older loopj NetworkUtils, under the request code of their path.
 * The object is null when the answer had no JSON body.
 */
public interface ResponseListener {
    void onSuccess(int requestCode, JSONObject response);

    void onFailure(int requestCode, JSONObject response);
}
