package com.tordeza.tools;

/**
 * Handles the answer of a NetworkUtils request sent with a JSON body and headers.
 */
class JsonHeaderPostResponseHandler extends ListenerResponseHandler {
    JsonHeaderPostResponseHandler(NetworkUtils utils, String path) {
        super(utils, path, true);
    }
}
