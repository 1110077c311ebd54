/*
 * Handles taps on an accessory row by toggling its AccessoryItem and repainting the row in place,
 * without asking the list to rebind. Checking is refused when the owner is not selectable, and
 * rows with done type 1 ignore taps.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordeza.clinic.ClinicResourceIds;

public class AccessoryCheckClickListener implements View.OnClickListener{

    final AccessoryCheckAdapter2.AccessoryItem item;

    final AccessoryCheckAdapter2 owner;

    final AccessoryCheckAdapter2.AccessoryViewHolder holder;

    AccessoryCheckClickListener(AccessoryCheckAdapter2 owner, AccessoryCheckAdapter2.AccessoryItem item, AccessoryCheckAdapter2.AccessoryViewHolder contentHolder){
        this.owner=owner;
        this.item=item;
        this.holder=contentHolder;
    }

    @Override
    public void onClick(View view) {
        // Done type 1 rows are read-only, so the tap has no effect.
        if(item.entry.getDoneType()==1){
            return;
        }
        if(item.checked){
            holder.checkIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_not_select);
            holder.contentText.setTextColor(ContextCompat.getColor(owner.activity, ClinicResourceIds.ResColor.gray1));
            // The callback hears of the uncheck before checked is cleared on the item.
            owner.callback.onItemUnchecked(item.entry.getDisposeId());
            item.checked = false;
        }else{
            // A blocked check leaves the item and its views unchanged; only the limit callback
            // fires.
            if(!owner.selectable){
                owner.callback.onLimitReached();
            }else{
                // getLocationInWindow fills this with the icon's x at index 0 and y at index 1,
                // the start point passed to animateToOperation.
                int[] location = new int[2];
                holder.executedIcon.getLocationInWindow(location);
                owner.activity.animateToOperation(location);
                item.checked = true;
                holder.checkIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_select);
                holder.contentText.setTextColor(ContextCompat.getColor(owner.activity, ClinicResourceIds.ResColor.light_blue_virtual_clinic));
                owner.callback.onItemChecked(item.entry.getDisposeId(), item.entry.getParentId());
            }

        }
    }
}
