/*
 * Shows a popup for the captured text through AuthorAdapter.showPopup, anchored to the clicked
 * view, and ignores clicks whose text is empty or only whitespace.
 */
package com.tordeza.adapter;

import android.text.TextUtils;
import android.view.View;

public class TextItemClickListener implements View.OnClickListener {

    final String text;
    final AuthorAdapter adapter;

    TextItemClickListener(AuthorAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(final View view) {
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        adapter.showPopup(text, view);
    }

}
