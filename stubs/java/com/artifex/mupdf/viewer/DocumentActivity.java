/*
 * Stand-in for MuPDF's DocumentActivity (com.artifex.mupdf.viewer, served by no registry used here),
 * written from the app's callers, which open it with ACTION_VIEW and a file Uri. It renders no PDF:
 * it shows the name of the file it was given.
 */
package com.artifex.mupdf.viewer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class DocumentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String name = uri == null ? null : uri.getLastPathSegment();
        setTitle(name);
        TextView view = new TextView(this);
        view.setText(name);
        setContentView(view);
    }
}
