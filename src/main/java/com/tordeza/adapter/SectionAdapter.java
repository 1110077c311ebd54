/*
 * Shows a flat list of SectionItem entries. Items of type 0 and null entries render as grey header
 * bands, and all others render as selectable text rows. getItemViewType sorts each position into
 * view type 0 or 1, and getView styles a row once when it is inflated and afterwards only rebinds
 * its text. setSelectedPosition stores the highlighted position and asks the list to redraw.
 * Colors and padding are resolved once in the constructor.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 带section的adapter
 */
public class SectionAdapter extends BaseAbstractAdapter<SectionAdapter.SectionItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0. getView compares it with each item row's position to choose between the blue
     * and gray text colors.
     */
    private int selectedPosition;
    private int selectedColor;
    private int normalColor;
    private int padding;

    public SectionAdapter(Context context) {
        super(context);
        selectedColor = ContextCompat.getColor(context, R.color.blue);
        normalColor = ContextCompat.getColor(context, R.color.gray3);
        // 13dp is converted to pixels once and used as the left and right padding of item rows.
        padding = CommUtils.dp2px(context, 13);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4698)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4698);
        }
        // The type is computed first because the holder class in a recycled row's tag depends on
        // it. With two view types, the list hands back only rows of the same type, so the casts
        // below match.
        int type = getItemViewType(position);
        HeaderViewHolder headerHolder = null;
        ItemViewHolder itemHolder = null;
        if (convertView == null) {
            if (type == 0) {
                headerHolder = new HeaderViewHolder();
                convertView = mInflater.inflate(R.layout.item_text, parent, false);
                headerHolder.textView = (TextView) convertView.findViewById(android.R.id.text1);
                // Header styling is applied only at inflation, and it survives reuse because a
                // header row is only recycled into another header.
                headerHolder.textView.setBackgroundColor(Color.parseColor("#ededed"));
                headerHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.gray4));
                headerHolder.textView.setMinHeight(0);
                headerHolder.textView.setTextSize(13);
                // Changing the height on the existing layout params fixes the header at 20dp.
                headerHolder.textView.getLayoutParams().height = CommUtils.dp2px(context, 20);
                convertView.setTag(headerHolder);
            } else {
                itemHolder = new ItemViewHolder();
                convertView = mInflater.inflate(R.layout.item_text, parent, false);
                itemHolder.textView = (TextView) convertView.findViewById(android.R.id.text1);
                itemHolder.textView.setPadding(padding, 0, padding, 0);
                convertView.setTag(itemHolder);
            }
        } else {
            if (type == 0) {
                headerHolder = (HeaderViewHolder) convertView.getTag();
            } else {
                itemHolder = (ItemViewHolder) convertView.getTag();
            }
        }

        SectionItem dataItem = list.get(position);
        if (type == 0) {
            if (headerHolder != null) {
                // A null entry still maps to the header type and sets null text.
                headerHolder.textView.setText(dataItem != null ? dataItem.getText() : null);
            }
        } else {
            if (itemHolder != null) {
                // Both branches set a color, so a recycled item row does not keep the highlight
                // from a previous position.
                if (position == selectedPosition) {
                    itemHolder.textView.setTextColor(selectedColor);
                } else {
                    itemHolder.textView.setTextColor(normalColor);
                }
                // dataItem is non-null here, since getItemViewType returns 1 only for non-null
                // items.
                itemHolder.textView.setText(dataItem.getText());
                convertView.setTag(R.id.model, dataItem);
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // There are two view types, 0 (header) and 1 (item); every non-zero SectionItem type maps to 1.
        // ListView cannot recycle types outside 0..1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4699)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4699);
        }
        SectionItem dataItem = list.get(position);
        // For example, an item with type 3 gives 1, while an item with type 0 or a null slot gives
        // 0.
        return dataItem != null && dataItem.getType() != 0 ? 1 : 0;
    }

    public void setSelectedPosition(int selectedPosition) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(selectedPosition)}, this, changeQuickRedirect, false, 4700)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(selectedPosition)}, this, changeQuickRedirect, false, 4700);
            return;
        }
        // The value is not range-checked. A header position or one outside the list highlights no
        // item row.
        this.selectedPosition = selectedPosition;
        // Rebinding the visible rows recolors both the old and the new selection.
        notifyDataSetChanged();
    }

    public static class SectionItem {
        private int type;           // 0表示分类项，其他表示普通项
        private int extra;
        private String text;        // 显示内容

        public int getType() {
            return type;
        }

        public int getExtra() {
            return extra;
        }

        public String getText() {
            return text;
        }
    }

    static class HeaderViewHolder {
        TextView textView;
    }

    static class ItemViewHolder {
        TextView textView;
    }
}
