/*
 * Shows catalog names as text rows and highlights one selected position in blue, while the other
 * rows use gray3. The selection lives in selectedIndex: setSelectedIndex stores it and asks the
 * list to rebind, and getView picks each row's color by comparing the row's position to it. Row
 * views are reused through a holder kept in the view's default tag, and the bound model goes under
 * R.id.model.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CatalogModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CatalogAdapter extends BaseAbstractAdapter<CatalogModel> {
    private int normalColor;
    private int selectedColor;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex is called. A value
     * outside the list highlights no row.
     */
    private int selectedIndex;
    private int padding;

    public CatalogAdapter(Context context) {
        super(context);
        selectedColor = ContextCompat.getColor(context, R.color.blue);
        normalColor = ContextCompat.getColor(context, R.color.gray3);
        padding = CommUtils.dp2px(context, 13);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4736)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4736);
        } else {
            CatalogHolder holder;
            if (convertView == null) {
                holder = new CatalogHolder();
                convertView = mInflater.inflate(R.layout.item_text, parent, false);
                holder.label = (TextView) convertView.findViewById(android.R.id.text1);
                // Padding is applied only when the row is inflated, and recycled rows keep it
                // without being reset.
                holder.label.setPadding(padding, 0, padding, 0);
                convertView.setTag(holder);
            } else {
                holder = (CatalogHolder) convertView.getTag();
            }

            // The color is set on every bind because a recycled row may have been the highlighted
            // one.
            if (position == selectedIndex) {
                holder.label.setTextColor(selectedColor);
            } else {
                holder.label.setTextColor(normalColor);
            }

            CatalogModel catalogModel = list.get(position);
            holder.label.setText(catalogModel.getCatalog());
            convertView.setTag(R.id.model, catalogModel);
            return convertView;
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(selectedIndex)}, this, changeQuickRedirect, false, 4737)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(selectedIndex)}, this, changeQuickRedirect, false, 4737);
        } else {
            this.selectedIndex = selectedIndex;
            // Rebinds every visible row, so the old highlight is cleared and the new one is drawn.
            notifyDataSetChanged();
        }
    }

    static class CatalogHolder {
        TextView label;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
