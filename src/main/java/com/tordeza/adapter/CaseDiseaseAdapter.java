/*
 * Shows CaseDiseaseModel entries as rows with the disease name on the left and its total on the
 * right. getView reuses a recycled row through the holder stored in its tag and reads the item by
 * position from the inherited list. When a redirect is installed and PatchProxy supports the call,
 * PatchProxy handles the whole call instead.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 疾病
 */
public class CaseDiseaseAdapter extends BaseAbstractAdapter<CaseDiseaseModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CaseDiseaseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When changeQuickRedirect is non-null and PatchProxy accepts this method id, the view
        // PatchProxy returns replaces everything below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4696)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4696);
        }
        DiseaseViewHolder holder;
        if (convertView == null) {
            holder = new DiseaseViewHolder();
            convertView = mInflater.inflate(R.layout.item_text_with_right_arrow, parent, false);
            holder.leftText = (TextView) convertView.findViewById(R.id.tv_left);
            holder.rightText = (TextView) convertView.findViewById(R.id.tv_right);
            convertView.setTag(holder);
        } else {
            holder = (DiseaseViewHolder) convertView.getTag();
        }

        CaseDiseaseModel model = list.get(position);
        holder.leftText.setText(model.getName());
        // Appending "" turns the total into a String, because setText given a bare int would look
        // it up as a string resource id.
        holder.rightText.setText(model.getTotal() + "");
        // The model is stored under the R.id.model key, next to the holder kept in the default
        // tag.
        convertView.setTag(R.id.model, model);

        return convertView;
    }

    static class DiseaseViewHolder {
        TextView leftText;
        TextView rightText;
    }
}
