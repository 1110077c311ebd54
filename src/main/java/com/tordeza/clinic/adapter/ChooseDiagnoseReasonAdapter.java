/*
 * Renders selectable reason rows in a multitype list and keeps each row's checked look in step
 * with the boolean stored on its ReasonItem. Each bind paints the row from item.selected and
 * attaches a new ReasonClickListener and ReasonLongClickListener tied to that item and holder. A
 * tap flips item.selected, repaints the row in place and reports the change to the fragment's
 * ReasonSelectListener, while a long press only forwards the entry. Because the flag lives on the
 * item and not on the view, a recycled holder shows the correct state when it is bound again.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.tordeza.clinic.fragment.ChooseDiagnoseReasonFragment;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ChooseDiagnoseReasonAdapter extends ItemViewProvider<ChooseDiagnoseReasonAdapter.ReasonItem, ChooseDiagnoseReasonAdapter.ReasonViewHolder> {
    // Fragment callback that both click listeners reach through this field; releaseListener clears
    // it.
    ChooseDiagnoseReasonFragment.ReasonSelectListener listener;
    // Used for string formatting and color lookups, both here and in ReasonClickListener through
    // the adapter.
    Context context;

    public ChooseDiagnoseReasonAdapter(Context content, ChooseDiagnoseReasonFragment.ReasonSelectListener listener) {
        this.listener = listener;
        this.context = content;
    }

    @NonNull
    @Override
    protected ChooseDiagnoseReasonAdapter.ReasonViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChooseDiagnoseReasonAdapter.ReasonViewHolder(inflater.inflate(R.layout.item_choose_diagnose_reason, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChooseDiagnoseReasonAdapter.ReasonViewHolder holder, @NonNull ChooseDiagnoseReasonAdapter.ReasonItem item) {
        holder.contentText.setText(item.flowEntry.getRecord_question());
        // The status id is passed as the format argument of the status_index string resource, so
        // the badge text follows that resource's pattern around the number.
        holder.statusText.setText(context.getString(R.string.status_index, Integer.valueOf(item.flowEntry.getStatus_id())));
        // Both branches set every styled property, so a recycled holder never keeps the icon or
        // colors of the row it showed before.
        if (item.selected) {
            //选中状态
            holder.checkIcon.setImageResource(R.mipmap.ic_clinic_reason_blue_choose);
            holder.contentText.setTextColor(ContextCompat.getColor(context, R.color.blue));
            holder.statusText.setBackgroundResource(R.drawable.bg_rectangle_solid_blue);
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.white));
            item.selected = true;
        } else {
            item.selected = false;
            holder.checkIcon.setImageResource(R.mipmap.ic_clinic_reason_gray_circle);
            holder.contentText.setTextColor(ContextCompat.getColor(context, R.color.gray1));
            holder.statusText.setBackgroundResource(R.drawable.bg_rectangle_border_gray_solid_white);
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.gray4));

        }
        // Listeners are rebuilt on every bind so they capture the item and holder of this binding,
        // not those of an earlier one.
        holder.itemLayout.setOnClickListener(new ReasonClickListener(this, item,holder));

        holder.itemLayout.setOnLongClickListener(new ReasonLongClickListener(this,item));
    }

    // Drops this adapter's reference to the fragment callback.
    public void releaseListener() {
        if (null != listener) {
            listener = null;
        }
    }

    // Row model whose selected flag starts false and is switched only by ReasonClickListener;
    // index is stored exactly as the caller passes it.
    public static class ReasonItem implements Item {
        public int index;
        public DBClinicInfoFlowEntry flowEntry;
        public boolean selected;

        public ReasonItem(int index, DBClinicInfoFlowEntry flowEntry) {
            this.index = index;
            this.flowEntry = flowEntry;
        }
    }

    // Looks up all child views once when the holder is created so that binds and click handlers
    // can reuse them.
    static class ReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView sortCountView;
        TextView statusText;
        TextView contentText;
        ImageView checkIcon;
        private RelativeLayout itemLayout;
        private RelativeLayout checkLayout;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            sortCountView = itemView.findViewById(R.id.tv_sort_count);
            statusText = itemView.findViewById(R.id.tv_screen);
            contentText = itemView.findViewById(R.id.tv_content);
            checkIcon = itemView.findViewById(R.id.iv_check);
            itemLayout = itemView.findViewById(R.id.rl_item_choose);
            checkLayout = itemView.findViewById(R.id.rl_check);
        }
    }
}
