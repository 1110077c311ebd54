/*
 * Shows school search results as rows in a multitype RecyclerView list. The library calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it, and both delegate to the
 * helpers below. Binding writes the school name and attaches a SchoolClickListener. When tapped,
 * that listener reads the listener field and passes the row's OrganizationEntry to it.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.entry.OrganizationEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class SchoolSearchAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so SchoolClickListener can read it at click time; if it is null, taps do
     * nothing.
     */
    OnSchoolSelectedListener listener;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for SchoolItem rows; any other item
        // type would fail here with a ClassCastException.
        bindSchool((SchoolViewHolder) holder, (SchoolItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createSchoolView(inflater, parent);
    }

    public interface OnSchoolSelectedListener {
        void onSchoolSelected(OrganizationEntry entry);
    }

    public SchoolSearchAdapter(OnSchoolSelectedListener l) {
        this.listener = l;
    }

    public static class SchoolItem implements Item {
        OrganizationEntry entry;

        public SchoolItem(OrganizationEntry entry) {
            this.entry = entry;
        }
    }

    protected SchoolViewHolder createSchoolView(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5695)) {
            return (SchoolViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5695);
        } else {
            // attachToRoot is false, so the row takes the parent's layout params without being
            // added to it; RecyclerView adds the view itself.
            return new SchoolViewHolder(inflater.inflate(R.layout.item_school_search, parent, false));
        }
    }

    protected void bindSchool(SchoolViewHolder holder, SchoolItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5696)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5696);
        } else {
            holder.schoolNameView.setText(item.entry.getName());
            // Replaced on every bind, so a recycled row reports the item it now shows rather than
            // the one it showed before.
            holder.schoolNameView.setOnClickListener(new SchoolClickListener(this, item));
        }
    }

    static class SchoolViewHolder extends RecyclerView.ViewHolder {
        private TextView schoolNameView;

        public SchoolViewHolder(View itemView) {
            super(itemView);

            schoolNameView = (TextView) itemView.findViewById(R.id.tv_school);
        }
    }
}
