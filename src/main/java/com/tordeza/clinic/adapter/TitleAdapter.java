/*
 * Renders section title rows for diagnosis categories, each with an optional "add" text that
 * reports the category id when tapped. The provider callbacks cast to TitleHolder and TitleItem
 * and delegate to the typed methods. The category id travels to TitleAddClickListener as the
 * view's tag, and that listener forwards it to the CountListener held here. The display mode is
 * read at bind time, so setDisplayMode affects only rows bound afterwards.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.fragment.ModifyDiagnosticFragment;

public class TitleAdapter extends me.drakeet.multitype.ItemViewProvider {

  ModifyDiagnosticFragment.CountListener listener;
  /**
   * Defaults to 0, which shows the add text; 1 hides it.
   */
  private int displayMode;

  public TitleAdapter(ModifyDiagnosticFragment.CountListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
    bindViewHolder((TitleHolder) holder, (TitleItem) item);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return createViewHolder(inflater, parent);
  }

  protected TitleHolder createViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    return new TitleHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_diagnostic_title, parent, false));
  }

  protected void bindViewHolder(TitleHolder holder, TitleItem item) {
    holder.titleText.setText(item.title);
    if (displayMode == 1) {
      // INVISIBLE rather than GONE keeps the add text's space, so the title stays in the same
      // place in both modes.
      holder.addText.setVisibility(View.INVISIBLE);
    } else {
      holder.addText.setVisibility(View.VISIBLE);
      // A fixed prefix followed by the section title; for a title "X" the link reads the prefix
      // then "X".
      holder.addText.setText("添加" + item.title);
      // The int is boxed to Integer here, which is the type TitleAddClickListener casts the tag
      // back to.
      holder.addText.setTag(item.getCategoryId());
      holder.addText.setOnClickListener(new TitleAddClickListener(this));
    }
  }

  static class TitleHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    TextView addText;

    public TitleHolder(View itemView) {
      super(itemView);
      titleText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_name);
      addText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_add_name);
    }
  }

  public static class TitleItem implements me.drakeet.multitype.Item {
    private String title;
    private int categoryId;

    public int getCategoryId() {
      return categoryId;
    }

    public TitleItem(String title, int categoryId) {
      this.title = title;
      this.categoryId = categoryId;
    }
  }

  public void setDisplayMode(int displayMode) {
    this.displayMode = displayMode;
  }
}
