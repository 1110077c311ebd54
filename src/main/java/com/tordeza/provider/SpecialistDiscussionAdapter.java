/*
 * Renders a single discussion summary row. The item carries only a count, which binding formats
 * into a string resource, and the row's menu button gets a SpecialistDiscussionClickListener. That
 * listener looks up the IClickItemListener stored by the constructor when the button is tapped,
 * not when the row is bound.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.interfaces.IClickItemListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class SpecialistDiscussionAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so SpecialistDiscussionClickListener can read it; a null value makes menu
     * taps do nothing.
     */
    IClickItemListener clickListener;
    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for SpecialistDiscussionItem rows.
        bindDiscussion((SpecialistDiscussionViewHolder) holder, (SpecialistDiscussionItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createDiscussionView(inflater, parent);
    }

    public static class SpecialistDiscussionItem implements Item {
        /**
         * Passed as the format argument of case_discussion_all_theme_count; it is an int, so zero
         * is shown as 0 rather than hidden.
         */
        int discussionCount;

        public SpecialistDiscussionItem(int discussionCount) {
            this.discussionCount = discussionCount;
        }
    }

    public SpecialistDiscussionAdapter(Context context, IClickItemListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
    }

    protected SpecialistDiscussionViewHolder createDiscussionView(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5703)) {
            return (SpecialistDiscussionViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5703);
        } else {
            // Inflated without attaching to parent; RecyclerView adds the view itself.
            return new SpecialistDiscussionViewHolder(inflater.inflate(R.layout.item_specailist_detail_discussion, parent, false));
        }
    }

    protected void bindDiscussion(SpecialistDiscussionViewHolder holder, SpecialistDiscussionItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5704)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5704);
        } else {
            holder.themeTotal.setText(context.getString(R.string.case_discussion_all_theme_count, item.discussionCount));
            // A new listener is made on each bind and holds only the adapter, so every row's
            // button reports the same way.
            holder.menuButton.setOnClickListener(new SpecialistDiscussionClickListener(this));
        }
    }

    static class SpecialistDiscussionViewHolder extends RecyclerView.ViewHolder {
        Button menuButton;
        TextView themeTotal;

        public SpecialistDiscussionViewHolder(View itemView) {
            super(itemView);

            menuButton = (Button) itemView.findViewById(R.id.btn_menu);
            themeTotal = (TextView) itemView.findViewById(R.id.tv_theme_total);
        }
    }
}
