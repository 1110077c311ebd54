/*
 * Shows rows that each may wrap a disease knowledge bean, a drug helper bean and a case guide
 * bean, with one title taken from them. bindCombined picks the title, tags the title view with the
 * whole CombinedItem and attaches a CombinedClickListener. On a tap, that listener reads the tag
 * back and hands it to the OnCombinedClickListener given to the constructor.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.GetCaseGuideListResModel;
import com.tordeza.model.response.GetCaseKnowledgeListResModel;
import com.tordeza.model.response.GetDrugHelperListResModel;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * 科普知识列表
 */
public class CombinedListAdapter extends ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        bindCombined((TitleViewHolder) viewHolder, (CombinedItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * May be null; CombinedClickListener reads it on every tap and ignores the tap when it is
     * null.
     */
    OnCombinedClickListener listener;

    public CombinedListAdapter(OnCombinedClickListener listener) {
        this.listener = listener;
    }

    protected TitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_medicine_about_list, parent, false));
    }

    protected void bindCombined(TitleViewHolder holder, CombinedItem data) {

        // The title is chosen in the order disease name, then drug name, then guide file name: the
        // first non-null bean with a non-empty name supplies it. A row holding both a disease and
        // a drug therefore shows only the disease.
        GetCaseKnowledgeListResModel.DataBean caseKnowledge = data.getCaseKnowledge();
        GetDrugHelperListResModel.DataBean drugHelper = data.getDrugHelper();
        GetCaseGuideListResModel.DataBean caseGuide = data.getCaseGuide();

        // If none of the three names is non-empty, the row's text is cleared.
        if (caseKnowledge != null && !TextUtils.isEmpty(caseKnowledge.getDisease_name())) {
            // Html.fromHtml(...).toString() turns markup into plain text, e.g. "A&amp;B" shows as
            // "A&B" and tags are dropped.
            holder.titleView.setText(Html.fromHtml(caseKnowledge.getDisease_name()).toString());
        } else if (drugHelper != null && !TextUtils.isEmpty(drugHelper.getDrug_name())) {
            holder.titleView.setText(Html.fromHtml(drugHelper.getDrug_name()).toString());
        } else if (caseGuide != null && !TextUtils.isEmpty(caseGuide.getFile_name())) {
            String fileName = caseGuide.getFile_name();
            // strip the file extension, if there is one
            int dotIndex = fileName.lastIndexOf(".");
            // Cuts at the last dot only: "guide.v2.pdf" has its last dot at index 8, giving
            // "guide.v2"; a name like ".pdf" has its dot at index 0 and gives an empty title.
            String title = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
            holder.titleView.setText(Html.fromHtml(title).toString());
        } else {
            holder.titleView.setText("");
        }

        // The item is tagged even when the title is empty, so a tap on such a row still reports
        // it.
        holder.titleView.setTag(R.id.model, data);
        // A new click listener is made on every bind but only holds the adapter; it reads the tag
        // at tap time, so a recycled view reports its latest item.
        holder.titleView.setOnClickListener(new CombinedClickListener(this));
    }

    /**
     * Any of the three beans may be null; bindCombined checks each before use.
     */
    public static class CombinedItem implements Item {
        GetCaseKnowledgeListResModel.DataBean caseKnowledge;
        GetDrugHelperListResModel.DataBean drugHelper;
        GetCaseGuideListResModel.DataBean caseGuide;

        public CombinedItem(GetCaseKnowledgeListResModel.DataBean caseKnowledge, GetDrugHelperListResModel.DataBean drugHelper, GetCaseGuideListResModel.DataBean caseGuide) {
            this.caseKnowledge = caseKnowledge;
            this.drugHelper = drugHelper;
            this.caseGuide = caseGuide;
        }

        public GetCaseKnowledgeListResModel.DataBean getCaseKnowledge() {
            return caseKnowledge;
        }

        public GetDrugHelperListResModel.DataBean getDrugHelper() {
            return drugHelper;
        }

        public GetCaseGuideListResModel.DataBean getCaseGuide() {
            return caseGuide;
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View dividerView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dividerView = itemView.findViewById(R.id.view_divider);
        }
    }



    public interface OnCombinedClickListener {
        void onItemClick(CombinedItem item);
    }
}
