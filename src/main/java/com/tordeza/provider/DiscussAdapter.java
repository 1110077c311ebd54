/*
 * Renders discussion text rows in a multitype list: each DiscussItem carries a text and an
 * original flag, onCreateViewHolder inflates item_answer_discuss into a DiscussViewHolder, and
 * onBindViewHolder casts and forwards to bindDiscussViewHolder, which shows the text as HTML and
 * picks a border background from the flag.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class DiscussAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    protected DiscussViewHolder createDiscussViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5504)) {
            return (DiscussViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5504);
        }
        // parent is passed only for layout params; RecyclerView attaches the inflated view.
        return new DiscussViewHolder(inflater.inflate(R.layout.item_answer_discuss, parent, false));
    }

    protected void bindDiscussViewHolder(DiscussViewHolder holder, DiscussItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5505)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5505);
            return;
        }
        // Html.fromHtml parses the text as HTML, so markup inside it is rendered as styling rather
        // than shown as literal tags.
        holder.discussView.setText(Html.fromHtml(item.getText()));
        // Both branches set a background, so a reused holder never keeps the border of its
        // previous item; original rows get the drawable with a bottom edge, others only left and
        // right edges.
        if(item.isOriginal()){
            holder.mainLayout.setBackgroundResource(R.drawable.left_right_bottom_border);
        }else{
            holder.mainLayout.setBackgroundResource(R.drawable.left_right_border);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createDiscussViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder discussViewHolder, Item discussItem) {
        bindDiscussViewHolder((DiscussViewHolder) discussViewHolder, (DiscussItem) discussItem);
    }


    /**
     * Immutable list item: the text and the original flag are fixed at construction.
     */
    public static class DiscussItem implements Item{
        private String text;
        private boolean original;

        public DiscussItem(String text, boolean isOriginal){
            this.text = text;
            this.original = isOriginal;
        }

        public boolean isOriginal() {
            return original;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Caches the text view and the bordered container once per inflated row.
     */
    static class DiscussViewHolder extends RecyclerView.ViewHolder{
        TextView discussView;
        LinearLayout mainLayout;

        public DiscussViewHolder(View itemView) {
            super(itemView);
            discussView = (TextView) itemView.findViewById(R.id.tv_discuss);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.liner_main);
        }
    }
}
