/*
 * Renders a single button row whose label switches between a continue text and a complete text,
 * based on a flag set through setComplete. Taps go through ContinueClickListener, which reads this
 * adapter's listener field and calls onContinue, so the listener is looked up at click time rather
 * than captured at bind time.
 */
package com.tordeza.questionbank.answer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tordeza.questionbank.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ContinueButtonAdapter extends ItemViewProvider {

    /**
     * Read only in bindButton, so a change through setComplete shows up only after the row is
     * bound again.
     */
    private boolean complete;
    /**
     * Package-private so ContinueClickListener can read it; it may be null, and then taps do
     * nothing.
     */
    ContinueListener listener;
    public ContinueButtonAdapter(ContinueListener listener){
        this.listener=listener;
    }

    // The base binder is untyped; forward to the typed bind method.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindButton((ButtonViewHolder) holder, (ContinueItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected ButtonViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ButtonViewHolder(inflater.inflate(R.layout.item_question_continue_buttom, parent, false));
    }

    protected void bindButton(ButtonViewHolder holder, ContinueItem item) {
        if(complete){
            holder.button.setText(R.string.question_complete);
        }else {
            holder.button.setText(R.string.question_continue);
        }
        holder.button.setOnClickListener(new ContinueClickListener(this));
    }

    public void setComplete(boolean complete){
        this.complete=complete;
    }

    public static class ContinueItem implements Item{}

    static class ButtonViewHolder extends RecyclerView.ViewHolder{

        Button button;
        public ButtonViewHolder(View itemView) {
            super(itemView);
            button= (Button) itemView.findViewById(R.id.btn_question_continue);
        }
    }

    public interface ContinueListener{
        public void onContinue();
    }
}
