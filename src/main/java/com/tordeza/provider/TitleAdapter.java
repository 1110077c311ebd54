/*
 * Renders a section title row in a multitype list from a TitleItem, which holds the text and
 * whether a divider line above it should show. onCreateViewHolder inflates the title layout into a
 * TitleViewHolder, and onBindViewHolder casts the item and hands both to bindTitle.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class TitleAdapter extends ItemViewProvider {
    /**
     * Patch redirect; when it is installed and supported, createTitleHolder and bindTitle delegate
     * to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createTitleHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // This cast is unchecked; register this provider only for TitleItem.
        TitleItem data = (TitleItem) item;
        TitleViewHolder vh = (TitleViewHolder) holder;
        bindTitle(vh, data);
    }

    protected TitleViewHolder createTitleHolder(LayoutInflater inflater, ViewGroup parent) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {inflater, parent};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5509)) {
    			return (TitleViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5509);
    		}
    	}
        return new TitleViewHolder(inflater.inflate(R.layout.item_answer_dispose_title, parent, false));
    }

    protected void bindTitle(TitleViewHolder vh, TitleItem item) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {vh, item};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5510)) {
    			PatchProxy.accessDispatchVoid(new Object[]{vh, item}, this, changeQuickRedirect, false, 5510);
    			return;
    		}
    	}
        vh.titleText.setText(item.getTitle());
        // Visibility is set in both branches so a recycled holder never keeps the previous row's
        // line state. GONE also removes the line's space from the layout.
        if (item.isTopLineVisible()) {
            vh.topLine.setVisibility(View.VISIBLE);
        } else {
            vh.topLine.setVisibility(View.GONE);
        }
    }


    /**
     * Caches the title text view and the top line view looked up from the inflated layout.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View topLine;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_name);
            topLine = itemView.findViewById(R.id.view_top_line);
        }
    }

    /**
     * Immutable title item: both fields are set only in the constructor and have no setters.
     */
    public static class TitleItem implements Item {
        private String title;
        private boolean showTopLine;

        public boolean isTopLineVisible() {
            return showTopLine;
        }

        public String getTitle() {
            return title;
        }

        public TitleItem(String title, boolean showTopLine) {
            this.title = title;
            this.showTopLine = showTopLine;
        }
    }
}
