/*
 * Toggles a guidance option when its layout is tapped, restyling the bound holder and notifying
 * the adapter's listener. The item comes from the tag GuidanceOptionAdapter stored on the clicked
 * view.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordeza.clinic.ClinicResourceIds;

public class GuidanceOptionClickListener implements View.OnClickListener {

  final GuidanceOptionAdapter adapter;
  final GuidanceOptionAdapter.GuidanceOptionHolder holder;

  GuidanceOptionClickListener(GuidanceOptionAdapter adapter, GuidanceOptionAdapter.GuidanceOptionHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    GuidanceOptionAdapter.GuidanceOptionItem item = (GuidanceOptionAdapter.GuidanceOptionItem) v.getTag(ClinicResourceIds.IdRes.model);
    // With no listener set, a tap changes nothing: neither the flag nor the styling.
    if (adapter.listener != null) {
      // The flag is flipped before the callback, so a listener that reads the item sees the new
      // state. The restyle is applied here directly because no rebind is triggered.
      if (item.selected) {
        item.selected = false;
        holder.answerOptionText.setBackgroundResource(ClinicResourceIds.ResDrawable.bg_health_guidance_not_select);
        holder.answerOptionText.setTextColor(ContextCompat.getColor(adapter.context, ClinicResourceIds.ResColor.gray3));
        adapter.listener.onOptionDeselected(item.title, item.value);
      } else {
        item.selected = true;
        holder.answerOptionText.setBackgroundResource(ClinicResourceIds.ResDrawable.bg_health_guidance_select);
        holder.answerOptionText.setTextColor(ContextCompat.getColor(adapter.context, ClinicResourceIds.ResColor.white));
        adapter.listener.onOptionSelected(item.title, item.value);
      }
    }
  }
}
