/*
 * Renders a single action row for the diagnostic list, and its look depends on mode. In mode 0 the
 * row shows an add icon alone; in any other mode it shows a "none" icon with the item's text. The
 * mode is read on each bind, so setMode only changes rows bound after it is called.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.clinic.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class DiagnosticSelectAdapter extends ItemViewProvider<DiagnosticSelectAdapter.DiagnosticNoneItem, DiagnosticSelectAdapter.DiagnosticNoneViewHolder> {
    // 0: only the add icon is shown, otherwise the "none" icon and the text
    private int mode = 0;

    @Override
    protected DiagnosticNoneViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DiagnosticNoneViewHolder(inflater.inflate(R.layout.item_diagnostic_none, parent, false));
    }

    @Override
    protected void onBindViewHolder(DiagnosticNoneViewHolder holder, DiagnosticNoneItem item) {
        holder.contentText.setText(item.text);
        if (mode == 0) {
            holder.iconImage.setImageResource(R.drawable.ic_diag_add);
            // GONE rather than INVISIBLE, so the hidden text takes no space beside the icon.
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.iconImage.setImageResource(R.drawable.ic_diag_none);
            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // an earlier mode 0 bind.
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(item.text);
        }
    }

    static class DiagnosticNoneViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        ImageView iconImage;

        public DiagnosticNoneViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_diagnostic);
        }
    }

    public static class DiagnosticNoneItem implements Item {
        String text;

        public DiagnosticNoneItem(String text) {
            this.text = text;
        }
    }

    /**
     * Any nonzero value selects the "none" display; only 0 shows the add icon.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
