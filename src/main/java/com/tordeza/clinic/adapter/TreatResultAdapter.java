package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.a.a.b_2;
import me.a.a.c_2;

/**
 * A read-only numbered list. Rows have no click handling.
 */
public class TreatResultAdapter extends c_2{
    @Override
    protected void a(RecyclerView.ViewHolder holder, b_2 item) {
        // Items must be TreatResultItem, or the cast fails.
        bindHolder((TreatResultViewHolder) holder, (TreatResultItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder b(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected TreatResultViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.layout_treat_result_item,root,false);
        return new TreatResultViewHolder(view);
    }

    protected void bindHolder(TreatResultViewHolder holder, TreatResultItem item) {
        // Position 2 with text "X" shows "2. X". No offset is added to position.
        holder.contentText.setText(item.position+". "+item.text);
    }

    static class TreatResultViewHolder extends RecyclerView.ViewHolder{

        TextView contentText;

        public TreatResultViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
        }
    }

    public static class TreatResultItem implements b_2{
        String text;
        int position;
        public TreatResultItem(String text,int position){
            this.text=text;
            this.position=position;
        }
    }
}
