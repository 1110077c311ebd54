/*
 * Shows diagnosis rows with their support and exclusion counts and sends taps on parts of a row to
 * a DiagnosticActionListener. Click listeners are attached once, when a holder is created, while
 * onBindViewHolder stores the current DiagnosticEntry as the tag of each clickable view. At click
 * time the listener reads that tag, so a recycled holder reports the entry it now shows.
 * layoutMode, fixed at construction, selects the row layout and, when it equals 2, also hides the
 * support area and the modify button.
 */
package com.tordeza.clinic.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.tordeza.clinic.model.entry.DiagnosticEntry;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DiagnosticAdapter2 extends ItemViewProvider<DiagnosticAdapter2.DiagnosticItem, DiagnosticAdapter2.DiagnosticViewHolder> {
    private int count = 0;
    DiagnosticActionListener listener;
    private int layoutMode;// 为2时使用另一布局并隐藏依据和修改按钮

    public DiagnosticAdapter2(DiagnosticActionListener listener, int layoutMode) {
        this.listener = listener;
        this.layoutMode = layoutMode;

    }

    @NonNull
    @Override
    protected DiagnosticAdapter2.DiagnosticViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Mode 2 inflates the alternate row layout, and any other value uses the default one.
        if (layoutMode == 2) {
            return new DiagnosticAdapter2.DiagnosticViewHolder(inflater.inflate(R.layout.activity_clinichandle_item_1, parent, false));
        }
        return new DiagnosticAdapter2.DiagnosticViewHolder(inflater.inflate(R.layout.activity_clinichandle_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull DiagnosticAdapter2.DiagnosticViewHolder holder, @NonNull DiagnosticAdapter2.DiagnosticItem item) {
        holder.nameText.setText(item.entry.getDiagnosticName());
        // The count is appended after the label; a support count of 3 ends the text with 3.
        holder.supportText.setText("支持依据 : " + String.valueOf(item.entry.getSupportCount()));

        // Type 1 entries have no exclusion line, and every other type shows the not-support count.
        // Visibility is set in both branches so that a recycled row is reset.
        if (1 == item.entry.getDiagnosticType()) {
            holder.excludeText.setVisibility(View.GONE);
        } else {
            holder.excludeText.setVisibility(View.VISIBLE);
            holder.excludeText.setText("排除依据 : " + String.valueOf(item.entry.getNotSupportCount()));
        }

        // layoutMode never changes for an adapter, so in mode 2 every holder gets these views
        // hidden on each bind.
        if (layoutMode == 2) {
            holder.supportLayout.setVisibility(View.GONE);
            holder.modifyButton.setVisibility(View.GONE);
        }
        // These tags must be refreshed on every bind because the listeners set in the holder
        // constructor read them to find the tapped entry. nameText, supportLayout and
        // contentLayout all lead to onSupportClick.
        holder.deleteButton.setTag(item.entry);
        holder.modifyButton.setTag(item.entry);
        holder.nameText.setTag(item.entry);
        holder.supportLayout.setTag(item.entry);
        holder.contentLayout.setTag(item.entry);
    }

    // An inner class and not static, so its constructor can hand the enclosing adapter,
    // DiagnosticAdapter2.this, to each listener.
    class DiagnosticViewHolder extends RecyclerView.ViewHolder {
        View contentLayout;
        TextView nameText;
        TextView supportText;
        TextView excludeText;
        ImageButton deleteButton;
        ImageButton modifyButton;
        View supportLayout;

        public DiagnosticViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.layout_content);
            nameText = itemView.findViewById(R.id.tv_name);
            supportText = itemView.findViewById(R.id.tv_support);
            excludeText = itemView.findViewById(R.id.tv_exclude);
            supportLayout = itemView.findViewById(R.id.layout_suport);
            modifyButton = itemView.findViewById(R.id.btn_modify);
            deleteButton = itemView.findViewById(R.id.btn_del);

            // Created once per holder, not once per bind; each listener keeps the holder and the
            // adapter but takes the entry only from the clicked view's tag.
            modifyButton.setOnClickListener(new ModifyClickListener(this, DiagnosticAdapter2.this));
            nameText.setOnClickListener(new DiagnosticNameClickListener(this,DiagnosticAdapter2.this));
            deleteButton.setOnClickListener(new DeleteClickListener(this,DiagnosticAdapter2.this));
            supportLayout.setOnClickListener(new SupportClickListener(this,DiagnosticAdapter2.this));
            contentLayout.setOnClickListener(new ContentClickListener(this,DiagnosticAdapter2.this));
        }
    }


    // Implemented by the screen that hosts the list; onSupportClick is reached from three
    // different views in a row.
    public interface DiagnosticActionListener {
        void onDelete(DiagnosticEntry entry);

        void onModify(DiagnosticEntry entry);

        void onSupportClick(DiagnosticEntry entry);

    }

    // Wraps one entry for the list; getEntry gives code outside the package access to that entry.
    public static class DiagnosticItem implements Item {
        DiagnosticEntry entry;
        boolean checked;

        public DiagnosticEntry getEntry() {
            return entry;
        }

        public DiagnosticItem(DiagnosticEntry entry, boolean checked) {
            this.entry = entry;
            this.checked = checked;
        }
    }
}
