/*
 * Row provider for the inquiry menu list. Each InquiryMenuItem pairs a DBClinicMenuItemEntry with
 * a display number. bindMenuItem shows "number. name", sets the executed icon and text color from
 * the entry's done type, and attaches an InquiryMenuClickListener. That listener reads this
 * provider's listener field when a tap happens, so clearListener stops every bound row from
 * calling back.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.clinic.R;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * <pre>
 * desc   : 问诊菜单列表
 * </pre>
 */
public class InquiryMenuDelegate extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used only to resolve text colors in bindMenuItem.
     */
    private Context context;
    /**
     * Package-private so InquiryMenuClickListener can read it at tap time; set to null by
     * clearListener.
     */
    OnMenuItemClickListener listener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for InquiryMenuItem.
        bindMenuItem((InquiryMenuHolder) holder, (InquiryMenuItem) item);
    }

    public InquiryMenuDelegate(OnMenuItemClickListener listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    //创建视图holder
    protected InquiryMenuHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 956)) {
            return (InquiryMenuHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 956);
        } else {
            return new InquiryMenuHolder(inflater.inflate(R.layout.item_inquiry_menu, parent, false));
        }
    }

    protected void bindMenuItem(InquiryMenuHolder holder, InquiryMenuItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 957)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 957);
        } else {
            // For example, number 1 and name "Cough" show "1. Cough"; the entry must be non-null.
            holder.contentText.setText(item.number + ". " + item.entry.getName());
            int type = item.entry.getDoneType();
            // Type 0 hides the icon and uses gray1 text; type 1 shows the icon and uses gray text.
            // Any other type changes neither, so a recycled holder keeps the icon and color from
            // its previous row.
            if (type == 0){
                holder.executedIcon.setVisibility(View.GONE);
                holder.contentText.setTextColor(ContextCompat.getColor(context, R.color.gray1));
            } else if (1 == type){
                holder.executedIcon.setVisibility(View.VISIBLE);
                holder.contentText.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
            // A new listener on every bind ties the click to the item now shown, not to one bound
            // earlier to this holder.
            holder.itemView.setOnClickListener(new InquiryMenuClickListener(this,item));
        }
    }

    /**
     * Rows that are already bound keep their click listeners, but those listeners find null here
     * and do nothing.
     */
    public void clearListener() {
        listener = null;
    }

    static class InquiryMenuHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        ImageView executedIcon;

        public InquiryMenuHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            executedIcon = (ImageView) itemView.findViewById(R.id.iv_had_execute);
        }
    }

    public static class InquiryMenuItem implements Item {
        DBClinicMenuItemEntry entry;
        /**
         * Display number placed before the entry name.
         */
        int number;

        public InquiryMenuItem(DBClinicMenuItemEntry entry, int number) {
            this.entry = entry;
            this.number = number;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(DBClinicMenuItemEntry entry);
    }
}
