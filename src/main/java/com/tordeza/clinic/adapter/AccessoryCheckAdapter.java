/*
 * Renders one row per menu item in a checklist, coloring and iconing it by whether the item is
 * already done and whether it is selected. The multitype provider callbacks cast the generic
 * holder and item to AccessoryCheckHolder and AccessoryCheckItem and delegate to the typed create
 * and bind methods. The activity passed to the constructor supplies the Context for color lookups.
 * Each bind installs a fresh CheckDotClickListener that receives this adapter, the item and the
 * holder, so click handling and the row's displayed state work on the same objects.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.activity.ClinicAccessoryCheckActivity;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

public class AccessoryCheckAdapter extends me.drakeet.multitype.ItemViewProvider {
  ClinicAccessoryCheckActivity.ExecuteCallback listener;
  /**
   * Used as the Context in ContextCompat.getColor during binding, so it must outlive the adapter's
   * rows.
   */
  ClinicAccessoryCheckActivity activity;
  /**
   * Starts true and is changed only through setEnabled in this file.
   */
  boolean enabled = true;

  public AccessoryCheckAdapter(ClinicAccessoryCheckActivity.ExecuteCallback callback, ClinicAccessoryCheckActivity activity) {
    this.listener = callback;
    this.activity = activity;
  }

  @Override
  protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
    // The casts assume this provider is registered only for AccessoryCheckItem; any other item
    // type bound here throws ClassCastException.
    bindViewHolder((AccessoryCheckHolder) holder, (AccessoryCheckItem) item);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return createViewHolder(inflater, parent);
  }

  protected AccessoryCheckHolder createViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    return new AccessoryCheckHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_accessory_check, parent, false));
  }

  protected void bindViewHolder(AccessoryCheckHolder holder,
      AccessoryCheckItem item) {
    // Numbering comes from the index the caller stored in the item, not the adapter position;
    // index 3 with name "Foo" shows "3. Foo".
    holder.contentText.setText(item.index + ". " + item.menuItem.getName());
    // A new listener is attached on every bind, so a recycled row never keeps a listener pointing
    // at the item it showed before.
    holder.rootLayout.setOnClickListener(new CheckDotClickListener(this, item, holder));
    // A done type of 0 means not yet done, which shows the selectable check dot; any other value
    // shows the done icon. Both branches set both icons' visibility because holders are recycled,
    // and a row moving between states would otherwise keep the wrong icon.
    if (item.menuItem.getDoneType() == 0) {
      holder.doneIcon.setVisibility(View.INVISIBLE);
      holder.checkIcon.setVisibility(View.VISIBLE);

      if (item.selected) {
        holder.contentText.setTextColor(
            ContextCompat.getColor(activity, ClinicResourceIds.ResColor.light_blue_virtual_clinic));
        holder.checkIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_select);
      } else {
        holder.checkIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_not_select);
        holder.contentText.setTextColor(ContextCompat.getColor(activity, ClinicResourceIds.ResColor.gray1));
      }
    } else {
      // Done rows get gray text and no check dot, so the selected flag has no visible effect on
      // them.
      holder.doneIcon.setVisibility(View.VISIBLE);
      holder.contentText.setTextColor(ContextCompat.getColor(activity, ClinicResourceIds.ResColor.gray));
      holder.checkIcon.setVisibility(View.INVISIBLE);
    }
  }

  static class AccessoryCheckHolder extends RecyclerView.ViewHolder {
    TextView contentText;
    ImageView checkIcon;
    ImageView doneIcon;
    RelativeLayout rootLayout;

    public AccessoryCheckHolder(View itemView) {
      super(itemView);
      contentText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
      checkIcon = (ImageView) itemView.findViewById(ClinicResourceIds.IdRes.iv_check);
      doneIcon = (ImageView) itemView.findViewById(ClinicResourceIds.IdRes.iv_had_execute);
      rootLayout = (RelativeLayout) itemView.findViewById(ClinicResourceIds.IdRes.rl_main);
    }
  }

  /**
   * Mutable row model; selected starts false and is not set by the constructor.
   */
  public static class AccessoryCheckItem implements me.drakeet.multitype.Item {
    DBClinicMenuItemEntry menuItem;
    int index;
    boolean selected;

    public AccessoryCheckItem(int index, DBClinicMenuItemEntry item) {
      this.index = index;
      this.menuItem = item;
    }
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
