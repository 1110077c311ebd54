/*
 * Click handler that does nothing; the adapter puts it on hidden views to drop earlier handlers.
 */
package com.tordeza.exam.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    final MyExamAdapter adapter;

    NoOpClickListener(MyExamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
