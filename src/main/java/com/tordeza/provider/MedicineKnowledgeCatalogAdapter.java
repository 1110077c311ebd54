/*
 * Renders a catalog row of up to four text entries and routes their clicks to one
 * IClickItemListener. The listener passed to the constructor is kept in itemListener. Each bind
 * attaches four small listener objects that hold this adapter and call itemListener.clickItem with
 * code 1 for disease, 2 for guide, 3 for medicine and 4 for the Chinese medicine entry. The item's
 * position decides whether that fourth entry is shown.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.interfaces.IClickItemListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MedicineKnowledgeCatalogAdapter extends me.drakeet.multitype.ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private so the Catalog click listener classes can read it at click time. Replacing
     * it changes where later clicks go.
     */
    IClickItemListener itemListener;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, me.drakeet.multitype.Item listItem) {
        bindCatalog((CatalogViewHolder) viewHolder, (CatalogItem) listItem);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createCatalogHolder(inflater, parent);
    }

    public MedicineKnowledgeCatalogAdapter(IClickItemListener itemListener) {
        this.itemListener = itemListener;
    }

    protected CatalogViewHolder createCatalogHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this,
                patchRedirect, false, 5650)) {
            return (CatalogViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this,
                    patchRedirect, false, 5650);
        }
        return new CatalogViewHolder(inflater.inflate(R.layout.item_medicine_knowledge_catalog, parent, false));
    }

    protected void bindCatalog(CatalogViewHolder viewHolder, CatalogItem catalogItem) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, catalogItem}, this, patchRedirect, false, 5651)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, catalogItem}, this, patchRedirect, false, 5651);
            return;
        }
        // New listener objects are made on every bind. They hold only the adapter, not the item,
        // so they carry no row state.
        viewHolder.diseaseText.setOnClickListener(new CatalogDiseaseClickListener(this));
        viewHolder.guideText.setOnClickListener(new CatalogGuideClickListener(this));
        viewHolder.medicineText.setOnClickListener(new CatalogMedicineClickListener(this));
        // Position 0 hides the fourth entry and any other position shows it. Both cases set
        // visibility because holders are recycled.
        if (catalogItem.position == 0) {
            viewHolder.chineseMedicineText.setVisibility(View.GONE);
        } else
            viewHolder.chineseMedicineText.setVisibility(View.VISIBLE);
        // The listener is attached even while the entry is hidden, so it takes effect as soon as a
        // later bind shows the entry.
        viewHolder.chineseMedicineText.setOnClickListener(new CatalogChineseMedicineClickListener(this));
    }

    static class CatalogViewHolder extends RecyclerView.ViewHolder {
        TextView diseaseText;
        TextView guideText;
        TextView medicineText;
        TextView chineseMedicineText;

        public CatalogViewHolder(View itemView) {
            super(itemView);

            diseaseText = (TextView) itemView.findViewById(R.id.tv_disease);
            guideText = (TextView) itemView.findViewById(R.id.tv_guide);
            medicineText = (TextView) itemView.findViewById(R.id.tv_medicine);
            chineseMedicineText = (TextView) itemView.findViewById(R.id.tv_chinese_medicine);
        }
    }

    /**
     * Carries only the position that bindCatalog compares with 0.
     */
    public static class CatalogItem implements me.drakeet.multitype.Item {
        int position;

        public CatalogItem(int pos) {
            position = pos;
        }
    }
}
