/*
 * Renders a single line of diagnostic status text as one row type in a MultiType list. The
 * framework's create and bind callbacks forward to typed hooks, which inflate the status layout
 * and copy a StatusItem's text into its TextView. The cast in the bind step assumes this provider
 * is registered only for StatusItem rows.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;

public class DiagnosticStatusAdapter extends me.drakeet.multitype.ItemViewProvider {
    @Override protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * The casts throw ClassCastException if another item type is routed to this provider.
     */
    @Override protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindStatus((StatusViewHolder) holder, (StatusItem) item);
    }

    protected StatusViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new StatusViewHolder(inflater.inflate(R.layout.item_diagnostic_log_status, parent, false));
    }

    protected void bindStatus(StatusViewHolder holder, StatusItem item) {
        holder.statusText.setText(item.getText());
    }

    /**
     * Looks up the TextView once per inflated row, so rebinding a recycled holder needs no
     * findViewById.
     */
    static class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;

        public StatusViewHolder(View itemView) {
            super(itemView);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Carries the status string, which only the constructor sets.
     */
    public static class StatusItem implements me.drakeet.multitype.Item {

        private String text;

        public String getText() {
            return text;
        }

        public StatusItem(String text) {
            this.text = text;
        }
    }
}
