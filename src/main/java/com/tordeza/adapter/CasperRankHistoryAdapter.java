/*
 * Renders one row per past ranking activity: activity name, formatted rank and formatted total
 * score, with the divider under the last row made invisible. Holders are created once per inflated
 * row and stored as its tag, and each row's root also carries the activity id under R.id.model,
 * where other code can read it from the row.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.model.response.GetLearnTyrantsHisResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CasperRankHistoryAdapter extends BaseAbstractAdapter<GetLearnTyrantsHisResModel.DataBean.ActivityListBean>{

    public static ChangeQuickRedirect changeQuickRedirect;

    public CasperRankHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4619)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4619);
        }
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_casper_rank_history, parent, false);
            // The holder registers itself as convertView's tag in its constructor, so no reference
            // is kept here.
            new RankHistoryViewHolder(convertView);
        }
        RankHistoryViewHolder holder = (RankHistoryViewHolder) convertView.getTag();
        GetLearnTyrantsHisResModel.DataBean.ActivityListBean model = list.get(position);

        // INVISIBLE keeps the divider's space, unlike the GONE used in CasperRankAdapter; the else
        // branch resets rows recycled from the last position.
        if (list.size() - 1 == position) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.activityNameText.setText(model.getActivity_name());
        // Rank and score are passed to string resources as format arguments, so their wording
        // lives in the resources.
        holder.rankText.setText(context.getString(R.string.the_rank_sort, model.getRank()));
        holder.pointsText.setText(context.getString(R.string.point_casper, model.getTotal_score()));
        // Using the keyed tag R.id.model leaves the plain tag free for the holder.
        holder.rootView.setTag(R.id.model, model.getActivity_id());

        return convertView;
    }

    static class RankHistoryViewHolder {
        private TextView activityNameText;
        private TextView rankText;
        private TextView pointsText;
        private View divider;
        private View rootView;
        public RankHistoryViewHolder(View rootView) {
            this.rootView = rootView;
            activityNameText = (TextView)rootView.findViewById(R.id.tv_casper_name);
            rankText = (TextView)rootView.findViewById(R.id.tv_rank);
            pointsText = (TextView)rootView.findViewById(R.id.tv_total_point);
            divider = rootView.findViewById(R.id.view_divider);
            rootView.setTag(this);

        }
    }
}
