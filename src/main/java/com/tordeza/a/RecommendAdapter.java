/*
 * RecyclerView adapter for recommended cases. addCases appends a page and announces only the
 * inserted range. Binding writes the name, stores the case on the row as a tag keyed by the layout
 * id, and sets the one shared click listener, so a handler can fetch the case with
 * getTag(R.layout.item_case_store).
 */
package com.tordeza.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.entry.CaseInfoFromCaseStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's recommended store cases, one row each. A row is tagged with its case under
 * R.layout.item_case_store and clicks go to the click listener.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.CaseHolder> {
    private final LayoutInflater inflater;
    private final List<CaseInfoFromCaseStore> cases = new ArrayList<>();
    /**
     * Shared by every row, and null after release, so rows bound after that get no click handler.
     */
    private View.OnClickListener clickListener;

    public RecommendAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Lets go of the click listener (the fragment) while it is detached. */
    public void release() {
        // Rows already bound keep the old listener until they are bound again.
        clickListener = null;
    }

    public void addCases(List<CaseInfoFromCaseStore> more) {
        int start = cases.size();
        cases.addAll(more);
        // With 10 cases and 5 more, items 10 to 14 are announced as inserted.
        notifyItemRangeInserted(start, more.size());
    }

    public int getCaseCount() {
        return cases.size();
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    @Override
    public CaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseHolder(inflater.inflate(R.layout.item_case_store, parent, false));
    }

    @Override
    public void onBindViewHolder(CaseHolder holder, int position) {
        CaseInfoFromCaseStore item = cases.get(position);
        holder.name.setText(item.getDisplay_name());
        // Keying the tag by a resource id keeps it apart from the view's plain tag.
        holder.row.setTag(R.layout.item_case_store, item);
        holder.row.setOnClickListener(clickListener);
    }

    static class CaseHolder extends RecyclerView.ViewHolder {
        final View row;
        final TextView name;

        CaseHolder(View itemView) {
            super(itemView);
            // The click target is the inner rl_case_store view, not the whole item view.
            row = itemView.findViewById(R.id.rl_case_store);
            name = (TextView) itemView.findViewById(R.id.tv_case_name);
        }
    }
}
