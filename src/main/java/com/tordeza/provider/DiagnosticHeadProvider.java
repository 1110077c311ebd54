/*
 * Renders the heading row of a diagnostic-log list. HeadItem holds one title string, and bindHead
 * writes it into the tv_name view of item_diagnostic_log_head. The holder class is declared after
 * the methods that use it, which Java allows for nested classes.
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

public class DiagnosticHeadProvider extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Item whose title can only be set through the constructor.
     */
    public static class HeadItem implements me.drakeet.multitype.Item {
        private String title;

        public String getTitle() {
            return title;
        }

        public HeadItem(String title) {
            this.title = title;
        }
    }


    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // The casts require the adapter to route only HeadItem rows, and holders built here, to
        // this provider. Any other type throws ClassCastException.
        bindHead((HeadViewHolder) holder, (HeadItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected HeadViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5625)) {
            return (HeadViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5625);
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new HeadViewHolder(inflater.inflate(R.layout.item_diagnostic_log_head, parent, false));
    }

    protected void bindHead(HeadViewHolder holder, HeadItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5626)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5626);
        } else {
            // The text is set on every bind so a recycled holder shows the current title. A null
            // title leaves the view empty.
            holder.name.setText(item.getTitle());
        }
    }

    /**
     * Caches tv_name once per inflated row.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public HeadViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
