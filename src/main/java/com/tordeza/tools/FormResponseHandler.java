package com.tordeza.tools;

/**
 * Handles the answer of a NetworkUtils request sent with an entity body and headers (form).
 */
class FormResponseHandler extends ListenerResponseHandler {
    FormResponseHandler(NetworkUtils utils, String path) {
        super(utils, path, true);
    }
}
