package com.tordeza.tools;

/**
 * Handles the answer of a NetworkUtils request sent with a GET.
 */
class GetResponseHandler extends ListenerResponseHandler {
    GetResponseHandler(NetworkUtils utils, String path) {
        super(utils, path, false);
    }
}
