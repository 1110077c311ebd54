/*
 * Renders one row of a shake history list from a server record. A ShakeHistoryItem pairs the
 * record with an expanded flag. Binding uses that flag to pick which of two dividers to show, then
 * chooses the icon and text from the record's shake_type. The Context passed to the constructor is
 * used only to format string resources, and the time text is shown only for one combination of
 * shake_type and record type.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.UserShakeRecordListResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ShakeHistoryAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindShakeItem((ShakeHistoryViewHolder) holder, (ShakeHistoryItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createShakeView(inflater, parent);
    }

    public static class ShakeHistoryItem implements Item {
        UserShakeRecordListResModel.DataBean.ListBean record;
        /**
         * Chooses the divider: true shows dividerTwo and hides dividerOne, false does the reverse,
         * so exactly one of the two is visible.
         */
        boolean expanded;

        public ShakeHistoryItem(UserShakeRecordListResModel.DataBean.ListBean record, boolean expanded) {
            this.record = record;
            this.expanded = expanded;
        }
    }

    public ShakeHistoryAdapter(Context context) {
        this.context = context;
    }

    protected ShakeHistoryViewHolder createShakeView(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5697)) {
            return (ShakeHistoryViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5697);
        } else {
            return new ShakeHistoryViewHolder(inflater.inflate(R.layout.item_shake_history, parent, false));
        }
    }

    protected void bindShakeItem(ShakeHistoryViewHolder holder, ShakeHistoryItem item) {
        // When a hot patch covers this method, the patch does the binding and none of the code
        // below runs.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5698)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5698);
        } else {
            if (item.expanded) {
                holder.dividerOne.setVisibility(View.GONE);
                holder.dividerTwo.setVisibility(View.VISIBLE);
            } else {
                holder.dividerOne.setVisibility(View.VISIBLE);
                holder.dividerTwo.setVisibility(View.GONE);
            }
            int shakeType = item.record.getShake_type();
            String detailValue = item.record.getDetail_value();
            // Cleared first because only one branch sets it; a recycled row would otherwise keep
            // the time of the record it showed before.
            holder.timeText.setText("");
            // Types 2 and 1 put detailValue into a formatted string resource, while 4 and 5 show
            // it unchanged, and each case sets its own icon. Other values match no case, so for
            // them only the dividers and the cleared time change.
            switch (shakeType) {
                case 2:
                    holder.typeIcon.setImageResource(R.mipmap.ic_shake_history_point);
                    // An empty or null detailValue skips the text update, since TextUtils.isEmpty
                    // treats both the same.
                    if (!TextUtils.isEmpty(detailValue)) {
                        holder.typeText.setText(context.getString(R.string.shake_point, detailValue));
                    }
                    // The time is shown only when create_time is non-empty and the record's type
                    // field is 1. For example, shake_type 2 with type 0 keeps the cleared empty
                    // text.
                    if (!TextUtils.isEmpty(item.record.getCreate_time()) && 1 == item.record.getType()) {
                        holder.timeText.setText(item.record.getCreate_time());
                    }
                    break;
                case 1:
                    holder.typeIcon.setImageResource(R.mipmap.ic_shake_history_case);
                    if (!TextUtils.isEmpty(detailValue)) {
                        holder.typeText.setText(context.getString(R.string.shake_exam, detailValue));
                    }
                    break;
                case 4:
                    holder.typeIcon.setImageResource(R.mipmap.ic_shake_history_case_challenge);
                    if (!TextUtils.isEmpty(detailValue)) {
                        holder.typeText.setText(detailValue);
                    }
                    break;
                case 5:
                    holder.typeIcon.setImageResource(R.mipmap.ic_shake_history_gift);
                    if (!TextUtils.isEmpty(detailValue)) {
                        holder.typeText.setText(detailValue);
                    }
                    break;
            }
        }
    }

    static class ShakeHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView typeText;
        TextView timeText;
        View dividerOne;
        View dividerTwo;

        public ShakeHistoryViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once here, so binding never has to call findViewById.
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_history_type);
            typeText = (TextView) itemView.findViewById(R.id.tv_history_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_history_time);
            dividerOne = itemView.findViewById(R.id.view_divider_one);
            dividerTwo = itemView.findViewById(R.id.view_divider_two);
        }
    }
}
