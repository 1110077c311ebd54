/*
 * Adds a fixed footer row to a diagnostic-log list. BottomItem carries no data, and
 * item_diagnostic_log_bottom is shown exactly as inflated because bindBottom has nothing to fill
 * in.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiagnosticBottomProvider extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Marker item: placing an instance in the list is what places the footer. Every instance
     * renders identically.
     */
    public static class BottomItem implements me.drakeet.multitype.Item {

    }

    /**
     * Holds only the inflated footer view, since no child needs to be looked up.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        // The casts require the adapter to route only BottomItem rows, and holders built here, to
        // this provider.
        bindBottom((BottomViewHolder) holder, (BottomItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected BottomViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5618)) {
            return (BottomViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5618);
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BottomViewHolder(inflater.inflate(R.layout.item_diagnostic_log_bottom, parent, false));
    }

    /**
     * Nothing is bound because the layout has no per-item content, so a recycled holder needs no
     * reset.
     */
    protected void bindBottom(BottomViewHolder holder, BottomItem item) {
    }


}
