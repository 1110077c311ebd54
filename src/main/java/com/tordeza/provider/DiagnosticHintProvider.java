/*
 * Adds a fixed hint row, item_diagnostic_log_hint, to a diagnostic-log list. HintItem carries no
 * data and bindHint does nothing, so every hint row shows its layout unchanged.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiagnosticHintProvider extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Marker item: placing an instance in the list is what makes the hint row appear.
     */
    public static class HintItem implements me.drakeet.multitype.Item {

    }

    /**
     * Holds only the inflated view, because nothing inside it is updated.
     */
    static class HintViewHolder extends RecyclerView.ViewHolder {

        public HintViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // The casts require the adapter to route only HintItem rows, and holders built here, to
        // this provider.
        bindHint((HintViewHolder) holder, (HintItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected HintViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5627)) {
            return (HintViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5627);
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new HintViewHolder(inflater.inflate(R.layout.item_diagnostic_log_hint, parent, false));
    }

    /**
     * Empty because the layout has no per-item content, so recycled holders need no reset.
     */
    protected void bindHint(HintViewHolder holder, HintItem item) {

    }
}
