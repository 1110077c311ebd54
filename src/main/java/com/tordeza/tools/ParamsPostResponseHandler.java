package com.tordeza.tools;

/**
 * Handles the answer of a NetworkUtils request sent with form params.
 */
class ParamsPostResponseHandler extends ListenerResponseHandler {
    ParamsPostResponseHandler(NetworkUtils utils, String path) {
        super(utils, path, false);
    }
}
