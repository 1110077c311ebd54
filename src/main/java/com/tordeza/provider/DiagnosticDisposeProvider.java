/*
 * Renders one entry of a diagnostic-log list. Each DisposeItem becomes an
 * item_diagnostic_log_dispose row showing its title, a status icon chosen from its state, and
 * optional top and bottom separator lines. A tap on the row goes through DisposeClickListener,
 * which hands the whole item to the DisposeListener given to the constructor, so the caller
 * decides what a tap does. The listener field is package-visible because that click class reads it
 * at tap time.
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

public class DiagnosticDisposeProvider extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read by DisposeClickListener on every tap. When it is null, taps do nothing.
     */
    DisposeListener listener;

    public DiagnosticDisposeProvider(DisposeListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the tapped item, including the level, score, sort, link and remark values
     * that binding does not display.
     */
    public interface DisposeListener {
        void onDispose(DisposeItem item);
    }

    /**
     * Row data whose fields are all private, with no setters, so values only change by building a
     * new item.
     */
    public static class DisposeItem implements me.drakeet.multitype.Item {
        private String title;
        private String link;
        private int level;
        private int score;
        private int state;
        private int sort;
        private String remark;
        private boolean showTopLine;
        private boolean showBottomLine;

        /**
         * Argument order differs from field order: state comes before score, and showBottomLine
         * before showTopLine. Swapping the two booleans therefore flips which separator appears.
         */
        public DisposeItem(String title, int level, int state, int score, boolean showBottomLine, boolean showTopLine, int sort, String link, String remark) {
            this.title = title;
            this.level = level;
            this.state = state;
            this.score = score;
            this.showBottomLine = showBottomLine;
            this.showTopLine = showTopLine;
            this.sort = sort;
            this.link = link;
            this.remark = remark;
        }

        public int getLevel() {
            return level;
        }

        public boolean isShowTopLine() {
            return showTopLine;
        }

        public boolean isShowBottomLine() {
            return showBottomLine;
        }

        public String getTitle() {
            return title;
        }

        public int getState() {
            return state;
        }

        public int getScore() {
            return score;
        }

        public String getLink() {
            return link;
        }

        public int getSort() {
            return sort;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * Caches the name, icon, both separator lines and the clickable main layout once per inflated
     * row.
     */
    static class DisposeViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon;
        View bottomLine;
        View topLine;
        RelativeLayout mainLayout;

        public DisposeViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            icon = (ImageView) itemView.findViewById(R.id.iv_operating);
            bottomLine = itemView.findViewById(R.id.view_bottom_line);
            topLine = itemView.findViewById(R.id.view_top_line);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // The casts require the adapter to route only DisposeItem rows, and holders built here, to
        // this provider. Anything else throws ClassCastException.
        bindDispose((DisposeViewHolder) holder, (DisposeItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected DisposeViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5620)) {
            return (DisposeViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5620);
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new DisposeViewHolder(inflater.inflate(R.layout.item_diagnostic_log_dispose, parent, false));
    }

    protected void bindDispose(DisposeViewHolder holder, DisposeItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5621)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5621);
        } else {
            holder.name.setText(item.getTitle());
            // State 1 selects ic_blue_chooose_operation and state 2 selects
            // ic_operation_lost_point_small. Any other value, such as 0 or 3, falls through to
            // ic_operation_neutral_small.
            if (item.getState() == 1) {
                holder.icon.setImageResource(R.mipmap.ic_blue_chooose_operation);
            } else if (item.getState() == 2) {
                holder.icon.setImageResource(R.mipmap.ic_operation_lost_point_small);
            } else {
                holder.icon.setImageResource(R.mipmap.ic_operation_neutral_small);
            }
            // Each visibility is set in both branches because a recycled holder keeps whatever the
            // previous item left. GONE also removes the line's space from the layout, which
            // INVISIBLE would keep.
            if (item.isShowBottomLine()) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.GONE);
            }
            if (item.isShowTopLine()) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind so a tap reports the item currently shown, not
            // one a recycled holder showed earlier.
            holder.mainLayout.setOnClickListener(new DisposeClickListener(this, item));
        }
    }


}
