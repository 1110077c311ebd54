/*
 * Shows a single message row for an empty reason list in a multi-type RecyclerView list. The item
 * carries a reasonType, and bindItem chooses the message from it.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class EmptyReasonAdapter extends ItemViewProvider {

    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for EmptyItem; another item type
        // throws ClassCastException.
        bindItem((EmptyHolder) holder, (EmptyItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    public EmptyReasonAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    protected EmptyHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(ClinicResourceIds.LayoutRes.item_seereason_empty_text, parent, false);
        return new EmptyHolder(v);
    }

    protected void bindItem(@NonNull EmptyHolder holder, @NonNull EmptyItem item) {
        // Types 1 and 2 both set the same message; any other type leaves the text as the layout or
        // an earlier bind left it.
        if (item.reasonType == 1){
            holder.contentView.setText("依据数量为0,添加准确的依据有助于提高得分哦");
        }else if (item.reasonType == 2){
            holder.contentView.setText("依据数量为0,添加准确的依据有助于提高得分哦");
        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        private TextView contentView;

        public EmptyHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_empty_name);
        }

    }

    public static class EmptyItem implements Item {

        /**
         * The default of 1 is always replaced, since the only constructor assigns the argument.
         */
        int reasonType = 1;

        public EmptyItem(int reasonType) {
            this.reasonType = reasonType;
        }
    }


}
