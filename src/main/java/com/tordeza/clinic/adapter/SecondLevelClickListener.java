/*
 * Passes a tap on a second-level row to the owner's callback only when the entry's done type is 0
 * and the owner is currently selectable. All other taps are ignored silently.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

public class SecondLevelClickListener implements View.OnClickListener {
    final CheckSecondLevelAdapter owner;
    final CheckSecondLevelAdapter.SecondLevelItem item;

    SecondLevelClickListener(CheckSecondLevelAdapter owner,CheckSecondLevelAdapter.SecondLevelItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if(!(item.entry.getDoneType() == 0)) {
            return;
        }

        // Read at tap time, so a later setSelectable call also applies to rows already on screen.
        if(!owner.selectable){
            return;
        }

        owner.callback.onMenuItemSelected(item.entry);
    }


}
