/*
 * Shows rows that each wrap a disease knowledge bean and a drug helper bean, with one title taken
 * from them. bindKnowledge sets the title, tags the title view with the KnowledgeItem and attaches
 * a KnowledgeClickListener. That listener forwards the item to the OnKnowledgeClickListener from
 * the constructor.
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
import com.tordeza.model.response.GetCaseKnowledgeListResModel;
import com.tordeza.model.response.GetDrugHelperListResModel;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

/**
 * 科普知识列表
 */
public class KnowledgeListAdapter extends ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        bindKnowledge((TitleViewHolder) viewHolder, (KnowledgeItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * May be null; checked on each tap.
     */
    OnKnowledgeClickListener listener;

    public KnowledgeListAdapter(OnKnowledgeClickListener listener) {
        this.listener = listener;
    }

    protected TitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_medicine_about_list, parent, false));
    }

    protected void bindKnowledge(TitleViewHolder holder, KnowledgeItem data) {

        GetCaseKnowledgeListResModel.DataBean caseKnowledge = data.getKnowledge();
        GetDrugHelperListResModel.DataBean drugHelper = data.getDrugHelper();

        // Clearing first covers rows where neither name is usable and drops text left on a
        // recycled view.
        holder.titleView.setText("");
        if (caseKnowledge != null && !TextUtils.isEmpty(caseKnowledge.getDisease_name())) {
            // Html.fromHtml(...).toString() yields plain text, e.g. "<b>Flu</b>" shows as "Flu".
            holder.titleView.setText(Html.fromHtml(caseKnowledge.getDisease_name()).toString());
        }

        // This check runs after the disease one, so when both names are non-empty the drug name
        // overwrites the disease name and is the one shown.
        if (drugHelper != null && !TextUtils.isEmpty(drugHelper.getDrug_name())) {
            holder.titleView.setText(Html.fromHtml(drugHelper.getDrug_name()).toString());
        }

        // The item is tagged even when both names were empty, so a tap on such a row still reports
        // it.
        holder.titleView.setTag(R.id.model, data);
        holder.titleView.setOnClickListener(new KnowledgeClickListener(this));
    }

    /**
     * Either bean may be null; bindKnowledge checks both.
     */
    public static class KnowledgeItem implements Item {
        GetCaseKnowledgeListResModel.DataBean caseKnowledge;
        GetDrugHelperListResModel.DataBean drugHelper;

        public KnowledgeItem(GetCaseKnowledgeListResModel.DataBean caseKnowledge, GetDrugHelperListResModel.DataBean drugHelper) {
            this.caseKnowledge = caseKnowledge;
            this.drugHelper = drugHelper;
        }

        public GetCaseKnowledgeListResModel.DataBean getKnowledge() {
            return caseKnowledge;
        }

        public GetDrugHelperListResModel.DataBean getDrugHelper() {
            return drugHelper;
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



    public interface OnKnowledgeClickListener {
        void onItemClick(KnowledgeItem item);
    }
}
