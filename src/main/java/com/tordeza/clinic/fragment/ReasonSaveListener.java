/*
 * Callback for a saved reason, carrying its name, an integer type and an entry string.
 */
package com.tordeza.clinic.fragment;

public interface ReasonSaveListener {
    void onReasonSaved(String name, int type, String entry);
}
