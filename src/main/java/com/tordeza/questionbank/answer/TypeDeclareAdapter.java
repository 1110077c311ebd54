/*
 * Renders a notice for a question type group from a count value and a points value. Each
 * DeclareItem carries a type code and two parallel lists, counts and points, indexed by group
 * rather than by type: types 1 and 2 read slot 0, type 3 slot 1, type 4 slot 2 and type 5 slot 3.
 * The chosen pair fills an HTML template resource, and the result is parsed into styled text.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.questionbank.R;

import java.util.ArrayList;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class TypeDeclareAdapter extends ItemViewProvider {

    private Context context;
    public TypeDeclareAdapter(Context context) {
        this.context=context;
    }

    // The base binder is untyped; forward to the typed bind method.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindDeclare((DeclareViewHolder) holder, (DeclareItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected DeclareViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DeclareViewHolder(inflater.inflate(R.layout.item_question_stype_declare,parent,false));
    }

    protected void bindDeclare(DeclareViewHolder holder, DeclareItem item) {
        int type=item.type;
        ArrayList<Integer> counts=item.counts;
        ArrayList<Integer> points=item.points;
        // Each list must have an entry at the slot read, so type 5 needs at least four entries; a
        // shorter list throws IndexOutOfBoundsException. Any type outside 1 to 5 leaves the text
        // unchanged.
        switch (type){
            case 1:
            case 2:
                // Each template takes the group's count first and its points second. For example,
                // counts.get(0)=2 and points.get(0)=10 fill the A1/A2 text with 2 and 10.
                holder.textView.setText(Html.fromHtml(context.getString(R.string.question_type_declare_A1A2,counts.get(0),points.get(0))));
                break;
            case 3:
                // Type 3 reads index 1 because types 1 and 2 share index 0.
                holder.textView.setText(Html.fromHtml(context.getString(R.string.question_type_declare_A3A4,counts.get(1),points.get(1))));
                break;
            case 4:
                holder.textView.setText(Html.fromHtml(context.getString(R.string.question_type_declare_B,counts.get(2),points.get(2))));
                break;
            case 5:
                holder.textView.setText(Html.fromHtml(context.getString(R.string.question_type_declare_X,counts.get(3),points.get(3))));
                break;
        }
    }

    static class DeclareViewHolder extends RecyclerView.ViewHolder{

        TextView textView;
        public DeclareViewHolder(View itemView) {
            super(itemView);
            textView= (TextView) itemView.findViewById(R.id.tv_question_state_declare);
        }
    }

    /**
     * Stores references to the lists it is given without copying them, so later changes to those
     * lists show on the next bind.
     */
    public static class DeclareItem implements Item{
        private ArrayList<Integer> counts;
        private ArrayList<Integer> points;
        private int type;
        public DeclareItem(int type,ArrayList<Integer> counts,ArrayList<Integer> points){
            this.type=type;
            this.counts=counts;
            this.points=points;
        }
    }
}
