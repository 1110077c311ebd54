/*
 * Renders a section heading in the diagnostic-log list from item_diagnostic_log_dispose_title.
 * TitleItem carries the heading, a section id and an expanded flag. When the flag is true, the
 * arrow is shown and a TitleClickListener reports taps to the TitleExpandListener given to the
 * constructor. Each report includes the holder's current adapter position, the section id and the
 * flag. When the flag is false, the arrow is hidden and the row has no click listener.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiagnosticDisposeTitleProvider extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read by TitleClickListener each time an expanded heading is tapped.
     */
    TitleExpandListener listener;

    public DiagnosticDisposeTitleProvider(TitleExpandListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped view, the adapter position at tap time, the section id and the item's
     * expanded flag. This provider never changes the list itself, so any reaction is up to the
     * implementation.
     */
    public interface TitleExpandListener {
        void onTitleClick(View v, int position, String sectionId, boolean expand);
    }

    /**
     * Caches the name, arrow and main layout views once per inflated row.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView arrow;
        RelativeLayout mainLayout;

        public TitleViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            arrow = (ImageView) itemView.findViewById(R.id.iv_up_down);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
        }
    }

    /**
     * expanded is package-visible and mutable. The arrow and click handling pick up a change only
     * when the row is next bound, while TitleClickListener reads the current value on each tap.
     */
    public static class TitleItem implements me.drakeet.multitype.Item {
        private String title;
        boolean expanded;
        private String sectionId;

        public String getSectionId() {
            return sectionId;
        }

        public String getTitle() {
            return title;
        }

        public TitleItem(String title, boolean expanded, String sectionId) {
            this.title = title;
            this.expanded = expanded;
            this.sectionId = sectionId;
        }
    }


    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // The casts require the adapter to route only TitleItem rows, and holders built here, to
        // this provider.
        bindTitle((TitleViewHolder) holder, (TitleItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected TitleViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5623)) {
            return (TitleViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5623);
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new TitleViewHolder(inflater.inflate(R.layout.item_diagnostic_log_dispose_title, parent, false));
    }

    protected void bindTitle(TitleViewHolder holder, TitleItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5624)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5624);
        } else {
            holder.name.setText(item.getTitle());
            // Only expanded items get a listener. The holder is passed along so the position is
            // read when the tap happens, not fixed at bind time.
            if (item.expanded) {
                holder.arrow.setVisibility(View.VISIBLE);
                holder.arrow.setTag(1);
                holder.mainLayout.setOnClickListener(new TitleClickListener(this, holder, item));
            } else {
                holder.arrow.setVisibility(View.GONE);
                // Clearing the listener matters for recycled holders. Without it, a non-expanded
                // row would keep the listener, and item, of an expanded row bound earlier.
                holder.mainLayout.setOnClickListener(null);
            }
        }
    }


}
