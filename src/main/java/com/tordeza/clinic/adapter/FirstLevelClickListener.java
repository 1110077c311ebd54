/*
 * Forwards a tap on a top-level row to the owner's ProjectSelectListener with that row's levelId,
 * name and position, with no filtering.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

public class FirstLevelClickListener implements View.OnClickListener{
    final CheckFirstLevelAdapter owner;
    final CheckFirstLevelAdapter.FirstLevelItem item;

    FirstLevelClickListener(CheckFirstLevelAdapter owner,CheckFirstLevelAdapter.FirstLevelItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.callback.onItemChosen(item.levelId,item.name,item.position);
    }
}
