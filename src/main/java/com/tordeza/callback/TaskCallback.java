/*
 * A single callback with no arguments and no result, invoked through execute.
 */
package com.tordeza.callback;

public interface TaskCallback {
    void execute();
}
