/*
 * Shows a single header banner image in a multitype list, picked by the integer category carried
 * in a CategoryIcon item. onCreateViewHolder inflates the banner layout into an IconViewHolder,
 * and onBindViewHolder casts the item and passes it to bindIcon.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CategoryIconAdapter extends ItemViewProvider {
    /**
     * Patch redirect; when it is set and supported, createIconHolder and bindIcon delegate to
     * PatchProxy and skip their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createIconHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // This cast is unchecked; the provider must be registered for CategoryIcon items.
        CategoryIcon data = (CategoryIcon) item;
        IconViewHolder vh = (IconViewHolder) holder;
        bindIcon(vh, data);
    }

    protected IconViewHolder createIconHolder(LayoutInflater inflater, ViewGroup parent) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {inflater, parent};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5511)) {
    			return (IconViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5511);
    		}
    	}
        return new IconViewHolder(inflater.inflate(R.layout.layout_recommend_head, parent, false));
    }

    protected void bindIcon(IconViewHolder vh, CategoryIcon item) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {vh, item};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5512)) {
    			PatchProxy.accessDispatchVoid(new Object[]{vh, item}, this, changeQuickRedirect, false, 5512);
    			return;
    		}
    	}
        // Categories 2, 3 and 4 each map to a fixed mipmap. Any other value leaves the image
        // untouched, so a recycled holder keeps whatever banner it showed before.
        switch (item.category) {
            case 2:
                vh.photo.setImageResource(R.mipmap.bg_case_boutique);
                break;
            case 3:
                vh.photo.setImageResource(R.mipmap.bg_case_hot_rank);
                break;
            case 4:
                vh.photo.setImageResource(R.mipmap.bg_case_organization);
                break;

        }
    }


    /**
     * Caches the banner ImageView found in the inflated layout.
     */
    static class IconViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;

        public IconViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_hot_photo);
        }
    }

    /**
     * Item wrapper holding only the category code that bindIcon reads.
     */
    public static class CategoryIcon implements Item {
        int category;

        public CategoryIcon(int category) {
            this.category = category;
        }
    }
}
