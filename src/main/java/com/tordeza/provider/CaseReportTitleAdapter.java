/*
 * Provides the fixed header row of the case report list by inflating
 * item_case_report_case_detail_title and binding nothing, so the layout alone supplies its
 * content. CaseReportTitleItem carries no data; its type alone selects this provider in the
 * multitype list.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CaseReportTitleAdapter extends ItemViewProvider {
    // Library callback that creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                        ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    // Library callback that binds an item to its view holder
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder,
                     Item item) {
        // The casts require that this provider be registered only for CaseReportTitleItem.
        bindTitleItem((CaseReportTitleViewHolder) holder, (CaseReportTitleItem) item);
    }

    protected CaseReportTitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CaseReportTitleViewHolder(inflater.inflate(R.layout.item_case_report_case_detail_title, parent, false));
    }

    protected void bindTitleItem(CaseReportTitleViewHolder viewHolder, CaseReportTitleItem item) {
        // The header has no per-item data, so binding does nothing.
        return;
    }

    /**
     * No view references are cached because nothing is updated after inflation.
     */
    static class CaseReportTitleViewHolder extends RecyclerView.ViewHolder {

        public CaseReportTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CaseReportTitleItem implements Item {
        public CaseReportTitleItem() {
        }
    }
}
