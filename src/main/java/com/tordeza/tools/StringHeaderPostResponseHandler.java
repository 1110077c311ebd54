package com.tordeza.tools;

/**
 * Handles the answer of a NetworkUtils request sent with a JSON string body and headers.
 */
class StringHeaderPostResponseHandler extends ListenerResponseHandler {
    StringHeaderPostResponseHandler(NetworkUtils utils, String path) {
        super(utils, path, true);
    }
}
