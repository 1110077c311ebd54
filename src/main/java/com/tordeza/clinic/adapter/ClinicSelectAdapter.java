/*
 * Lists clinic menu entries as numbered rows and highlights the row whose dispose id matches the
 * fragment's static selectedReason. Tapping a row sends its dispose id, this adapter's type and
 * its name to a ReasonSaveListener through ClinicItemClickListener. The adapter only reads
 * selectedReason, so the highlight moves only when the list is bound again.
 */
package com.tordeza.clinic.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.tordeza.clinic.fragment.ClinicSelectFragment;
import com.tordeza.clinic.fragment.ReasonSaveListener;
import com.tordeza.clinic.model.entry.DBClinicMenuItemTempEntry;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ClinicSelectAdapter extends ItemViewProvider<ClinicSelectAdapter.ClinicItem, ClinicSelectAdapter.ClinicItemViewHolder> {
    /**
     * Shared with ClinicItemClickListener, which calls it on every row tap.
     */
    ReasonSaveListener listener;
    int type;//点击时作为diag_type传出

    public ClinicSelectAdapter(ReasonSaveListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @NonNull
    @Override
    protected ClinicItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ClinicItemViewHolder(inflater.inflate(R.layout.item_selectclinic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ClinicSelectAdapter.ClinicItemViewHolder holder, @NonNull ClinicSelectAdapter.ClinicItem item) {
        // The number comes from the item and not the adapter position; for example, position 3 and
        // the name Cough give the text "3. Cough".
        holder.nameText.setText(item.position + ". " + item.entry.getName());
        // TextUtils.equals treats two nulls as equal, so an entry without an id is highlighted
        // while no reason is selected. Both branches set the color, so recycled rows are reset.
        if (TextUtils.equals(item.entry.getDisposeId(), ClinicSelectFragment.selectedReason)){
            holder.nameText.setTextColor(Color.parseColor("#068efd"));
        }else{
            holder.nameText.setTextColor(Color.parseColor("#333333"));
        }

        // A new listener is created per bind so that it captures the item currently shown.
        holder.itemLayout.setOnClickListener(new ClinicItemClickListener(this,item));
    }

    static class ClinicItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        RelativeLayout itemLayout;

        public ClinicItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_content);
            itemLayout = itemView.findViewById(R.id.rl_main);
        }
    }

    public static class ClinicItem implements Item {
        public DBClinicMenuItemTempEntry entry;
        /**
         * Display number supplied by the caller and used only in the row text.
         */
        int position;

        public ClinicItem(int position, DBClinicMenuItemTempEntry entry) {
            this.position = position;
            this.entry = entry;
        }
    }
}
