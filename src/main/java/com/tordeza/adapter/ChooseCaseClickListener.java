/*
 * Handles a tap on one ChooseCaseAdapter row by logging its position and passing the case at that
 * position in the adapter's current list to the adapter's listener.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.base.tools.LogUtils;

public class  ChooseCaseClickListener implements View.OnClickListener {
    final ChooseCaseAdapter adapter;
    final int position;

    ChooseCaseClickListener(ChooseCaseAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LogUtils.i("test", "ChooseCaseAdapter----onClick-->::" + position);
        adapter.listener.onCaseSelected(adapter.cases.get(position));
    }
}
