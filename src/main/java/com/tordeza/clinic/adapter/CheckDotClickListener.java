/*
 * Handles a tap on the check dot of one accessory-check row, toggling the row's selected state,
 * its icon and text colour, and reporting the change to the owning adapter's listener. It reads
 * the adapter's enabled flag, activity and listener, and changes the item's selected field, which
 * the item and adapter share.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordeza.clinic.ClinicResourceIds;

public class CheckDotClickListener implements View.OnClickListener {
    final AccessoryCheckAdapter.AccessoryCheckItem item;
    final AccessoryCheckAdapter outer;
    final AccessoryCheckAdapter.AccessoryCheckHolder holder;

    CheckDotClickListener(AccessoryCheckAdapter outer, AccessoryCheckAdapter.AccessoryCheckItem item, AccessoryCheckAdapter.AccessoryCheckHolder holder) {
        this.outer = outer;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Entries whose done type is 1 ignore taps completely: no visual change, no state change
        // and no listener call.
        if(item.menuItem.getDoneType()==1)
        {
            return;
        }


        // Deselecting always works. Selecting needs outer.enabled; otherwise onLimitReached is
        // called and the entry stays unselected.
        if (item.selected) {
            holder.checkIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_not_select);
            holder.contentText.setTextColor(ContextCompat.getColor(outer.activity, ClinicResourceIds.ResColor.gray1));
            outer.listener.onItemUnchecked(item.menuItem.getDisposeId());
            item.selected = false;
        }else {
            if(outer.enabled)
            {
                // The done icon's window coordinates go to the activity as the start point of the
                // fly animation.
                int[] location = new int[2];
                holder.doneIcon.getLocationInWindow(location);
                outer.activity.playFlyAnimation(location);
                // The item is marked selected before the listener is told, so the listener already
                // sees the new state.
                item.selected = true;
                holder.checkIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_select);
                holder.contentText.setTextColor(ContextCompat.getColor(outer.activity, ClinicResourceIds.ResColor.light_blue_virtual_clinic));
                outer.listener.onItemChecked(item.menuItem.getDisposeId(), item.menuItem.getParentId());
            }
            else
            {
                outer.listener.onLimitReached();
            }

        }
    }
}
