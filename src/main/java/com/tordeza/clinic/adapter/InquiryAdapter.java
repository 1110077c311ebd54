/*
 * Shows one question-and-answer record in a multitype list. Each item wraps a stored info-flow
 * entry, and binding writes the question to one text view and the answer plus a formatted time
 * cost to the other.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class InquiryAdapter extends ItemViewProvider<InquiryAdapter.InquiryItem,InquiryAdapter.InquiryViewHolder> {
    public static class InquiryItem implements Item {
        /**
         * Holds the entry the row reads its question, answer and time cost from.
         */
        DBClinicInfoFlowEntry entry;

        public InquiryItem(DBClinicInfoFlowEntry entry) {
            this.entry = entry;
        }
    }


    @Override
    protected InquiryViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new InquiryViewHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_inquiry,parent,false));
    }

    @Override
    protected void onBindViewHolder(InquiryViewHolder holder, InquiryItem item) {
        holder.questionText.setText(item.entry.getRecord_question());
        // The formatted time cost goes on its own line under the answer, inside the same text
        // view.
        holder.answerText.setText(item.entry.getRecord_answer()+"\n"+ CommUtils.formatCureTimeForSecond(item.entry.getTime_cost()));
    }

    static class InquiryViewHolder extends RecyclerView.ViewHolder{
        TextView questionText;
        TextView answerText;

        public InquiryViewHolder(View itemView){
            super(itemView);
            questionText = (TextView)itemView.findViewById(ClinicResourceIds.IdRes.tv_question);
            answerText = (TextView)itemView.findViewById(ClinicResourceIds.IdRes.tv_answer);
        }
    }
}
