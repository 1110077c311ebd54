package com.tordeza.tools;

/**
 * Handles the answer of a NetworkUtils request sent with a GET with headers.
 */
class HeaderGetResponseHandler extends ListenerResponseHandler {
    HeaderGetResponseHandler(NetworkUtils utils, String path) {
        super(utils, path, true);
    }
}
