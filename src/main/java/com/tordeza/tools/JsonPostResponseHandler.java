package com.tordeza.tools;

/**
 * Handles the answer of a NetworkUtils request sent with a JSON body (post with an object).
 */
class JsonPostResponseHandler extends ListenerResponseHandler {
    JsonPostResponseHandler(NetworkUtils utils, String path) {
        super(utils, path, false);
    }
}
