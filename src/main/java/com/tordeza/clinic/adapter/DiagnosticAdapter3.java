/*
 * Renders each diagnostic entry as a numbered row and colors the row whose dispose id equals the
 * selectedId given at construction blue. All other rows keep the layout's own text colors. Every
 * bound row gets a DiagnosticClickListener, which reads this provider's package-private listener
 * and diagType fields to report the tapped entry's id with that type.
 */
package com.tordeza.clinic.adapter;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.tordeza.clinic.fragment.DiagnosticFragment;
import com.tordeza.clinic.model.entry.DBClinicMenuItemTempEntry;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class DiagnosticAdapter3 extends ItemViewProvider<DiagnosticAdapter3.DiagnosticItem, DiagnosticAdapter3.DiagnosticViewHolder> {
    DiagnosticFragment.OnDiagnosticSelectListener listener;
    int diagType;
    /**
     * Set only in the constructor, so the highlighted row is fixed for the life of this provider.
     */
    private String selectedId;

    public DiagnosticAdapter3(DiagnosticFragment.OnDiagnosticSelectListener callback, int diagType, String selectedId) {
        this.listener = callback;
        this.diagType = diagType;
        this.selectedId = selectedId;
    }

    @Override
    protected DiagnosticViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DiagnosticViewHolder(inflater.inflate(R.layout.item_diagnostic, parent, false));
    }

    @Override
    protected void onBindViewHolder(DiagnosticViewHolder holder, DiagnosticItem item) {
        // index comes from the caller, not from the adapter position: index 3 with name "Fever"
        // shows "3. Fever".
        holder.contentText.setText(item.index + ". " + item.entry.getName());
        holder.rootLayout.setOnClickListener(new DiagnosticClickListener(this, item));
        // equals is called on the entry's dispose id, so that id must be non-null; a null
        // selectedId just matches no row.
        if (item.entry.getDisposeId().equals(selectedId)) {
            holder.contentText.setTextColor(ContextCompat.getColor(holder.contentText.getContext(), R.color.blue));
        } else {
            // Holders are recycled, so a row once drawn blue would stay blue without this reset.
            holder.contentText.setTextColor(holder.defaultTextColors);
        }
    }

    static class DiagnosticViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        RelativeLayout rootLayout;
        ColorStateList defaultTextColors;

        public DiagnosticViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            // Captured once, before any recoloring, so the layout's original colors can be
            // restored later.
            defaultTextColors = contentText.getTextColors();
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
        }
    }

    public static class DiagnosticItem implements Item {
        public DBClinicMenuItemTempEntry entry;
        int index;

        public DiagnosticItem(int index, DBClinicMenuItemTempEntry entry) {
            this.index = index;
            this.entry = entry;
        }
    }
}
