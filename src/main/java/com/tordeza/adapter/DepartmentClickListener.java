/*
 * Reports a tap on one department button, passing the view and the position captured at bind time
 * to the adapter's item listener, or does nothing when no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class DepartmentClickListener implements View.OnClickListener {
    final DepartmentAdapter adapter;
    final int position;

    DepartmentClickListener(DepartmentAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null){
            adapter.itemClickListener.clickItem(view, position);
        }
    }
}
