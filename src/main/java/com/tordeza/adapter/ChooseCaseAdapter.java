/*
 * Feeds a RecyclerView with LearnCaseModel rows inside swipe layouts and reports a tapped row to a
 * ChooseCaseListener. The list starts empty. It changes only through addCases and clearCases, and
 * each of them refreshes the whole view. Binding writes the case name and the bracketed number,
 * then attaches a ChooseCaseClickListener holding this adapter and the row position. That listener
 * reads the adapter's list and listener when the tap happens.
 */
package com.tordeza.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.entry.LearnCaseModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseCaseAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {
    /**
     * Package-visible so ChooseCaseClickListener can look up the tapped case by position.
     */
    List<LearnCaseModel> cases = new ArrayList<>();
    /**
     * Set only in the constructor and read by ChooseCaseClickListener on each tap.
     */
    ChooseCaseListener listener;
    public interface ChooseCaseListener{
        void onCaseSelected(LearnCaseModel caseModel);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ChooseCaseViewHolder instances.
        bindCaseViewHolder((ChooseCaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCaseViewHolder(parent, viewType);
    }

    public ChooseCaseAdapter(ChooseCaseListener listener){
        this.listener = listener;
    }

    // id of the swipe layout inside each item
    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe;
    }

    public ChooseCaseViewHolder createCaseViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the XML root's layout params while
        // leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_case, parent, false);
        final ChooseCaseViewHolder holder = new ChooseCaseViewHolder(view);
        return holder;
    }

    public void bindCaseViewHolder(ChooseCaseViewHolder holder, int position) {

        LearnCaseModel caseModel = cases.get(position);
        holder.caseNameView.setText(caseModel.getCase_name());
        // A number of 3 is shown as 【3】.
        holder.numberView.setText("【" + caseModel.getNumber() + "】");
        // A new listener on each bind captures this position, so a recycled view always reports
        // the row it was last bound to.
        holder.mainLayout.setOnClickListener(new ChooseCaseClickListener(ChooseCaseAdapter.this, position));

    }



    @Override
    public long getItemId(int position) {
        // The id is the slot, not the case, so a case's id changes if rows before it are removed.
        return position;
    }

    @Override
    public int getItemCount() {

        int result = 0;
        if (cases != null) {
            result = cases.size();
        }

        return result;
    }

    /**
     * Appends rather than replaces, so callers wanting a fresh list call clearCases first;
     * ArrayList.addAll throws on a null newCases.
     */
    public void addCases(List<LearnCaseModel> newCases){
        if (cases != null){
            cases.addAll(newCases);
            notifyDataSetChanged();
        }
    }

    public void clearCases(){
        if (cases != null){
            cases.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the three child views looked up once per inflated item.
     */
    static class ChooseCaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mainLayout;
        TextView numberView, caseNameView;

        public ChooseCaseViewHolder(View itemView) {
            super(itemView);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.rl_main);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
            caseNameView = (TextView) itemView.findViewById(R.id.tv_case_name);
        }
    }

}
