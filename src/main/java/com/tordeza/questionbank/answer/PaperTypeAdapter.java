/*
 * Renders a section header for a paper by mapping an integer question type to a heading string.
 * Types 1 to 5 each have their own heading resource, and type 3 uses the combined A3/A4 heading.
 */
package com.tordeza.questionbank.answer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.questionbank.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class PaperTypeAdapter extends ItemViewProvider {
    // The base binder is untyped; forward to the typed bind method.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindTitle((TitleViewHolder) holder, (TypeItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected TitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_paper_type_title, parent, false));
    }

    protected void bindTitle(TitleViewHolder holder, TypeItem item) {
        // For a type outside 1 to 5 no case matches and setText is not called, so the view keeps
        // whatever text it already had.
        switch (item.getType()){
            case 1:
                holder.textView.setText(R.string.type_A1);
                break;
            case 2:
                holder.textView.setText(R.string.type_A2);
                break;
            case 3:
                // Example: a TypeItem built with 3 shows the type_A3_A4 string.
                holder.textView.setText(R.string.type_A3_A4);
                break;
            case 4:
                holder.textView.setText(R.string.type_B);
                break;
            case 5:
                holder.textView.setText(R.string.type_X);
                break;
        }


    }

    /**
     * Immutable holder of the type code that bindTitle switches on.
     */
    public static class TypeItem implements Item{
        private int type;
        public TypeItem(int type){
            this.type=type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Looks up the heading TextView once per holder, so binds need no findViewById.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            textView= (TextView) itemView.findViewById(R.id.tv_question_type);
        }
    }
}
