package com.tordeza.tools;

/**
 * Handles the answer of a NetworkUtils request sent with a JSON string body.
 */
class StringPostResponseHandler extends ListenerResponseHandler {
    StringPostResponseHandler(NetworkUtils utils, String path) {
        super(utils, path, false);
    }
}
