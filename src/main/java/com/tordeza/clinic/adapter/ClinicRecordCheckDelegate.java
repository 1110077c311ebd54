/*
 * Row provider for one check or test entry in a clinic record list. Each ClinicRecordCheckItem
 * pairs a display number with a DBClinicInfoFlowEntry. bindCheck writes a gray number prefix and
 * the entry's question, the formatted time cost, and the answer into three TextViews that the
 * holder looks up once. The framework's create and bind calls forward to inflateHolder and
 * bindCheck.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.R;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * <pre>
 * desc   : 检查检验绑定
 * </pre>
 */
public class ClinicRecordCheckDelegate extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for ClinicRecordCheckItem; any other
        // item type throws ClassCastException.
        bindCheck((ClinicRecordCheckHolder) holder, (ClinicRecordCheckItem) item);
    }

    //创建视图holder
    protected ClinicRecordCheckHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 963)) {
            return (ClinicRecordCheckHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 963);
        } else {
            return new ClinicRecordCheckHolder(inflater.inflate(R.layout.item_clinic_record_check, parent, false));
        }
    }

    protected void bindCheck(ClinicRecordCheckHolder holder, ClinicRecordCheckItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 964)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 964);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // For example, index 3 gives "3.".
            builder.append(String.valueOf(item.index)).append(".");
            // The span is set before the question is appended, so it covers only the number
            // prefix. With SPAN_EXCLUSIVE_EXCLUSIVE, text appended afterwards does not take the
            // gray color: index 3 and question "Blood test" show "3.Blood test" with only "3." in
            // gray.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.nameText.getContext(),R.color.gray4))
                    , 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //名字
            if (!TextUtils.isEmpty(item.entry.getRecord_question())) {
                // A null or empty question leaves just the number prefix.
                builder.append(item.entry.getRecord_question());
            }
            holder.nameText.setText(builder);
            //时间
            holder.timeText.setText(CommUtils.formatCureTimeForSecond(item.entry.getTime_cost()));
            // The answer goes to setText as is, without the empty check the question gets.
            holder.resultText.setText(item.entry.getRecord_answer());
        }
    }


    static class ClinicRecordCheckHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the constructor, so each bind reuses these references instead of
         * calling findViewById again.
         */
        TextView nameText;
        TextView timeText;
        TextView resultText;

        public ClinicRecordCheckHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            resultText = (TextView) itemView.findViewById(R.id.tv_result);
        }
    }

    /**
     * 检查检验
     */
    public static class ClinicRecordCheckItem implements Item {
        /**
         * Read without a null check in bindCheck, so it must be non-null.
         */
        DBClinicInfoFlowEntry entry;
        /**
         * Number shown before the question; it is used as given, not taken from the adapter
         * position.
         */
        int index;

        public ClinicRecordCheckItem(int index, DBClinicInfoFlowEntry entry) {
            this.index = index;
            this.entry = entry;
        }
    }
}
