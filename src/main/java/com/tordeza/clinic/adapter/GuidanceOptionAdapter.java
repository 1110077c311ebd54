/*
 * Renders answer options for a guidance question: an option label that changes background and text
 * color when selected, and a content text beside it. The provider callbacks cast to
 * GuidanceOptionHolder and GuidanceOptionItem and delegate to the typed methods. Binding stores
 * the item as a keyed tag on the option layout and attaches a GuidanceOptionClickListener. That
 * listener reads the item back from the tag, flips its selected flag, restyles the label and
 * reports the change to the GuidanceOptionListener. The selection state lives in the items
 * themselves, so it survives rebinding.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

public class GuidanceOptionAdapter extends me.drakeet.multitype.ItemViewProvider {

  /**
   * Source of the Context for color lookups here and in GuidanceOptionClickListener.
   */
  Context context;

  GuidanceOptionListener listener;

  public GuidanceOptionAdapter(Context context, GuidanceOptionListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
    bindViewHolder((GuidanceOptionHolder) holder, (GuidanceOptionItem) item);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return createViewHolder(inflater, parent);
  }

  protected GuidanceOptionAdapter.GuidanceOptionHolder createViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    return new GuidanceOptionHolder(
        inflater.inflate(ClinicResourceIds.LayoutRes.item_guidance_option, parent, false));
  }

  protected void bindViewHolder(GuidanceOptionAdapter.GuidanceOptionHolder holder,
      GuidanceOptionItem item) {
    String title = item.title;
    String content = item.content;
    // Empty or null content is replaced with "" before display.
    if (TextUtils.isEmpty(content)) {
      content = "";
    }
    holder.answerOptionText.setText(title);
    holder.answerContentText.setText(content);
    // These two styles must match the ones GuidanceOptionClickListener applies on toggle, because
    // a click restyles the label directly without rebinding.
    if (item.selected) {
      holder.answerOptionText.setBackgroundResource(ClinicResourceIds.ResDrawable.bg_health_guidance_select);
      holder.answerOptionText.setTextColor(ContextCompat.getColor(context, ClinicResourceIds.ResColor.white));
    } else {
      holder.answerOptionText.setBackgroundResource(ClinicResourceIds.ResDrawable.bg_health_guidance_not_select);
      holder.answerOptionText.setTextColor(ContextCompat.getColor(context, ClinicResourceIds.ResColor.gray3));
    }
    // Keyed tag, so other tags on the same view are not overwritten; the click listener reads it
    // with the same key to find the item it is toggling.
    holder.optionLayout.setTag(ClinicResourceIds.IdRes.model, item);
    holder.optionLayout.setOnClickListener(new GuidanceOptionClickListener(this, holder));
  }

  static class GuidanceOptionHolder extends RecyclerView.ViewHolder {
    TextView answerOptionText;
    TextView answerContentText;
    LinearLayout optionLayout;

    public GuidanceOptionHolder(View itemView) {
      super(itemView);
      answerOptionText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_answer_option);
      answerContentText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_answer_content);
      optionLayout = (LinearLayout) itemView.findViewById(ClinicResourceIds.IdRes.ll_option);
    }
  }

  public interface GuidanceOptionListener {
    /**
     * The click listener passes the item's title as the first argument and its value as the
     * second.
     */
    void onOptionSelected(String prcsCode, String answerOption);

    void onOptionDeselected(String prcsCode, String answerOption);
  }

  /**
   * Mutable: selected is flipped in place by GuidanceOptionClickListener.
   */
  public static class GuidanceOptionItem implements me.drakeet.multitype.Item {
    String title;
    String content;
    String value;
    boolean selected;

    public GuidanceOptionItem(String title, String content, String value, boolean selected) {
      this.title = title;
      this.content = content;
      this.value = value;
      this.selected = selected;
    }
  }
}
