/*
 * Renders diagnosis results as rows showing the name, a supporting-evidence count and, for types
 * other than 1, an excluding-evidence count. The provider callbacks cast to DiagnosticHolder and
 * DiagnosticItem and delegate to the typed methods. Clicking the row sends the diagnosis id to the
 * ModifyListener through DiagnosticSelectClickListener. Clicking the confirm button sends a
 * ModifyEntry built from the item through DiagnosticRemoveClickListener. The displayMode set
 * through setDisplayMode decides at bind time whether the button is shown, so a change only
 * reaches rows bound afterwards.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.fragment.ModifyDiagnosticFragment;
import com.tordeza.clinic.model.entry.DiagnosticEntry;

public class DiagnosticAdapter extends me.drakeet.multitype.ItemViewProvider {

  /**
   * Shared with both click listeners, which reach it through the adapter reference they hold.
   */
  ModifyDiagnosticFragment.ModifyListener listener;
  private int displayMode = 0; // 1 hides the confirm button

  public DiagnosticAdapter(ModifyDiagnosticFragment.ModifyListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
    bindViewHolder((DiagnosticHolder) holder, (DiagnosticItem) item);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return createViewHolder(inflater, parent);
  }

  protected DiagnosticHolder createViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    return new DiagnosticHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_diagnostic_result, parent, false));
  }

  protected void bindViewHolder(DiagnosticHolder holder, DiagnosticItem item) {
    holder.contentText.setText(item.diagnostic.getDiagnosticName());
    // The label prefix is followed by the count; a count of 4 shows the prefix then "4".
    holder.supportText.setText("支持依据:" + item.diagnostic.getSupportCount() + "");
    // Type 1 rows have no excluding count; GONE removes the text from the layout so the row closes
    // up rather than leaving a gap.
    if (item.diagnostic.getDiagnosticType() == 1) {
      holder.notSupportText.setVisibility(View.GONE);
    } else {
      holder.notSupportText.setVisibility(View.VISIBLE);
      holder.notSupportText.setText("排除依据:" + item.diagnostic.getNotSupportCount());
    }
    // The caller marks the final item as last so the divider line under it is dropped.
    if (item.last) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
    // Any value other than 1, including the default 0, shows the button and attaches a remove
    // listener for this item.
    if (displayMode == 1) {
      holder.confirmButton.setVisibility(View.GONE);
    } else {
      holder.confirmButton.setVisibility(View.VISIBLE);
      holder.confirmButton.setOnClickListener(new DiagnosticRemoveClickListener(this, item));
    }
    holder.itemLayout.setOnClickListener(new DiagnosticSelectClickListener(this, item));
  }

  static class DiagnosticHolder extends RecyclerView.ViewHolder {
    TextView contentText;
    TextView supportText;
    TextView notSupportText;
    Button confirmButton;
    LinearLayout itemLayout;
    View divider;

    public DiagnosticHolder(View itemView) {
      super(itemView);
      contentText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
      supportText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_support);
      notSupportText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_not_support);
      confirmButton = (Button) itemView.findViewById(ClinicResourceIds.IdRes.btn_confirm);
      divider = itemView.findViewById(ClinicResourceIds.IdRes.view_divider);
      itemLayout = (LinearLayout) itemView.findViewById(ClinicResourceIds.IdRes.ll_diagnose_item);
    }
  }

  /**
   * The last flag is fixed at construction, so items must be rebuilt if the list's end changes.
   */
  public static class DiagnosticItem implements me.drakeet.multitype.Item {
    DiagnosticEntry diagnostic;
    boolean last;

    public DiagnosticItem(DiagnosticEntry entry, boolean last) {
      this.diagnostic = entry;
      this.last = last;
    }
  }

  public void setDisplayMode(int displayMode) {
    this.displayMode = displayMode;
  }
}
