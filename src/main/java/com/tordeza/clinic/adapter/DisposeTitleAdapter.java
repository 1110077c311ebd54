/*
 * Renders section title rows that show a text and an optional icon to the left of it. The provider
 * callbacks cast to DisposeTitleHolder and DisposeTitleItem and delegate to the typed methods. An
 * item built without an icon gets an iconResId of 0, which the bind step treats as no icon.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

public class DisposeTitleAdapter extends me.drakeet.multitype.ItemViewProvider {

  @Override
  protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
    bindViewHolder((DisposeTitleHolder) holder, (DisposeTitleItem) item);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return createViewHolder(inflater, parent);
  }

  protected DisposeTitleHolder createViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    return new DisposeTitleHolder(
        inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_dispose_title, parent, false));
  }

  protected void bindViewHolder(DisposeTitleHolder holder, DisposeTitleItem item) {
    holder.titleText.setText(item.text);
    // A resource id of 0 is the no-icon marker, as set by the two-argument constructor.
    if (item.iconResId != 0){
      // Left drawable only; the zeros leave top, right and bottom empty. The padding of 10 is in
      // pixels, the unit setCompoundDrawablePadding uses.
      holder.titleText.setCompoundDrawablesWithIntrinsicBounds(item.iconResId, 0, 0, 0);
      holder.titleText.setCompoundDrawablePadding(10);
    } else {
      // Clearing the drawables is needed because holders are recycled; without it a row reused
      // from an item with an icon would keep that icon.
      holder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
  }

  static class DisposeTitleHolder extends RecyclerView.ViewHolder {
    TextView titleText;

    public DisposeTitleHolder(View itemView) {
      super(itemView);
      titleText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_name);
    }
  }

  public static class DisposeTitleItem implements me.drakeet.multitype.Item {
    int order;
    int iconResId;
    private String text;

    public String getText() {
      return text;
    }

    /**
     * Delegates with iconResId 0 so the title is shown without an icon.
     */
    public DisposeTitleItem( int order, String text) {
      this(order, 0, text);
    }

    public DisposeTitleItem(int order, int iconResId, String text) {
      this.order = order;
      this.iconResId = iconResId;
      this.text = text;
    }
  }
}
