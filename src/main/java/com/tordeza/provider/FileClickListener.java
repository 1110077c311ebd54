/*
 * Reports a tap on a file row to the adapter's listener with the full file name bindFile tagged,
 * which is null for rows bound with an empty name.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;

public class FileClickListener implements View.OnClickListener {


    final FileListAdapter adapter;

    FileClickListener(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            String model = (String) v.getTag(R.id.model);
            adapter.listener.onItemClick(model);
        }

    }
}
