/*
 * Renders the stem text of a question as one row of a multi-type list, creating a holder from the
 * stem layout and filling its TextView from a StemItem.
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

public class QuestionStemAdapter extends ItemViewProvider {
    // The base binder is untyped; forward to the typed bind method.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindStem((StemViewHolder) holder, (StemItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected StemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new StemViewHolder(inflater.inflate(R.layout.item_question_stem, parent, false));
    }

    protected void bindStem(StemViewHolder holder, StemItem item) {
        // The four leading spaces act as a first-line indent. A null text would show as the word
        // null after the spaces, because Java string concatenation turns null into that word.
        holder.textView.setText("    "+item.text);
    }

    /**
     * Holds the stem text; bindStem reads the private field directly, which is allowed because
     * this is a nested class.
     */
    public static class StemItem implements Item{

        private String text;
        public StemItem(String text){
            this.text=text;
        }
    }

    static class StemViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public StemViewHolder(View itemView) {
            super(itemView);
            textView= (TextView) itemView.findViewById(R.id.tv_question_stem);
        }
    }
}
