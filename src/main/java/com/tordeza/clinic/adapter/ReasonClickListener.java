/*
 * Toggles one reason row on tap. It repaints the bound holder directly, flips the item's selected
 * flag and tells the adapter's listener whether the entry was removed or added. The colors and
 * drawables match the two branches of ChooseDiagnoseReasonAdapter.onBindViewHolder, so a change in
 * one place needs the same change in the other to keep rebinding consistent.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordeza.clinic.R;

public class ReasonClickListener implements View.OnClickListener {
    final ChooseDiagnoseReasonAdapter adapter;
    final ChooseDiagnoseReasonAdapter.ReasonItem item;
    final  ChooseDiagnoseReasonAdapter.ReasonViewHolder holder;

    ReasonClickListener(ChooseDiagnoseReasonAdapter adapter, ChooseDiagnoseReasonAdapter.ReasonItem item, ChooseDiagnoseReasonAdapter.ReasonViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (item.selected) {
            //选中状态改为未选中状态 list中删除
            holder.checkIcon.setImageResource(R.mipmap.ic_clinic_reason_gray_circle);
            holder.contentText.setTextColor(ContextCompat.getColor(adapter.context, R.color.gray1));
            holder.statusText.setBackgroundResource(R.drawable.bg_rectangle_border_gray_solid_white);
            holder.statusText.setTextColor(ContextCompat.getColor(adapter.context, R.color.gray4));
            // The flag changes before the callback, so a rebind triggered from the callback paints
            // the new state.
            item.selected = false;
            adapter.listener.onReasonRemoved(item.flowEntry);
        } else {
            //未选中到选中状态
            holder.checkIcon.setImageResource(R.mipmap.ic_clinic_reason_blue_choose);
            holder.contentText.setTextColor(ContextCompat.getColor(adapter.context, R.color.blue));
            holder.statusText.setBackgroundResource(R.drawable.bg_rectangle_solid_blue);
            holder.statusText.setTextColor(ContextCompat.getColor(adapter.context, R.color.white));
            item.selected = true;
            adapter.listener.onReasonAdded(item.flowEntry);
        }
    }
}
