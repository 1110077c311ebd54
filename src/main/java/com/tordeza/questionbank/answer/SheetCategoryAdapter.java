/*
 * Draws a section header of the answer sheet: one text view showing a CategoryItem's title
 * followed by a fixed suffix. createViewHolder inflates the header layout, and bindCategory sets
 * its text.
 */
package com.tordeza.questionbank.answer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.questionbank.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class SheetCategoryAdapter extends ItemViewProvider{

    /**
     * Dispatch hook as in the other adapters: when set and supported, the guarded methods defer to
     * PatchProxy.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * This cast holds only when this provider is registered for CategoryItem.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        CategoryItem categoryItem = (CategoryItem) item;
        bindCategory(categoryViewHolder, categoryItem);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }


    /**
     * Inflates without attaching; RecyclerView attaches the view itself.
     */
    protected CategoryViewHolder createViewHolder(
            LayoutInflater inflater,
            ViewGroup parent) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, redirect, false, 1715)) {
            return (CategoryViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, redirect, false, 1715);
        }
        View view = inflater.inflate(R.layout.item_sheet_category, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        return viewHolder;
    }

    protected void bindCategory(
            CategoryViewHolder holder,
            CategoryItem item) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, redirect, false, 1716)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, redirect, false, 1716);
            return;
        }
        // The same constant escaped suffix is appended to every title. Java string concatenation
        // turns a null title into the text "null".
        holder.titleView.setText(item.title+"\u578b\u9898");
    }

    /**
     * Caches the title view so bindCategory does not look it up again.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        CategoryViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds only the title, which is public and can be changed before binding.
     */
    public static class CategoryItem implements Item {

        public String title;

        public CategoryItem(String title) {
            this.title = title;
        }
    }
}
