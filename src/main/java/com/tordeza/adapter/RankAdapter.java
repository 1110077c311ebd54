/*
 * Feeds a RecyclerView with ranking entries. Every position except the last is a leaderboard row,
 * and the last item is rendered as a "my rank" summary. getItemViewType picks the layout from the
 * position alone, and onBindViewHolder repeats that test to dispatch to bindRankItem or
 * bindMyRank. addRankItems appends to the inherited list and notifies only the inserted range.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.entry.RankInfoItem;

import java.util.ArrayList;

public class RankAdapter extends BaseRecyclerAdapter<RankInfoItem> {

    /**
     * The gray4 colour applied to the label prefix of each name and score line.
     */
    private int highlightColor;

    public RankAdapter(Context context) {
        super(context);
        highlightColor = ContextCompat.getColor(context, R.color.gray4);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so whichever item is last after an append is bound as
        // the my-rank row. With a single item, that item is the my-rank row.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (2 == viewType) {
            View view = mInflater.inflate(R.layout.item_case_detail_my_rank, parent, false);
            return new MyRankViewHolder(view);
        }
        View view = mInflater.inflate(R.layout.item_case_detail_rank, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived from position again so binding matches the holder class that
        // onCreateViewHolder created; a mismatch would fail the casts in the bind methods.
        if (2 == getItemViewType(position)) {
            bindMyRank(holder, position);
        } else {
            bindRankItem(holder, position);
        }
    }

    private void bindRankItem(RecyclerView.ViewHolder holder, int position) {
        RankInfoItem rankInfoItem = list.get(position);
        RankViewHolder rankViewHolder = (RankViewHolder) holder;
        // The first three positions get rank badges and their own border colours. The default case
        // clears the badge with resource 0 and sets a white border, because holders first used for
        // the top rows are recycled for lower ones.
        switch (position) {
            case 0:
                rankViewHolder.rankIcon.setImageResource(R.mipmap.img_rank_first);
                rankViewHolder.avatar.setBorderColor(Color.parseColor("#fcd83d"));
                break;
            case 1:
                rankViewHolder.rankIcon.setImageResource(R.mipmap.img_rank_second);
                rankViewHolder.avatar.setBorderColor(Color.parseColor("#d6e1e5"));
                break;
            case 2:
                rankViewHolder.rankIcon.setImageResource(R.mipmap.img_rank_third);
                rankViewHolder.avatar.setBorderColor(Color.parseColor("#e5b49c"));
                break;
            default:
                rankViewHolder.rankIcon.setImageResource(0);
                rankViewHolder.avatar.setBorderColor(Color.WHITE);
                break;
        }
        String imgUri = rankInfoItem.getUser_avatar();
        // Only a non-empty value that does not start with "http:" is reassigned; null and "http:"
        // URLs go to showUserAvatar unchanged.
        if (!TextUtils.isEmpty(imgUri) && !imgUri.startsWith("http:")) {
            imgUri = "" + imgUri;
        }
        ImageUtils.showUserAvatar(imgUri, rankViewHolder.avatar);
        // The label prefix is three characters long, which matches the 0 to 3 range passed to
        // formatTextColor so only the label takes the highlight colour.
        String accountStr = "昵称：" + rankInfoItem.getUser_name();
        rankViewHolder.nameText.setText(CommUtils.formatTextColor(accountStr, highlightColor, 0, 3));

        String scoreStr = "得分：" + rankInfoItem.getScore();
        rankViewHolder.scoreText.setText(CommUtils.formatTextColor(scoreStr, highlightColor, 0, 3));
    }

    private void bindMyRank(RecyclerView.ViewHolder holder, int position) {
        RankInfoItem rankInfoItem = list.get(position);
        MyRankViewHolder rankViewHolder = (MyRankViewHolder) holder;
        int rank = rankInfoItem.getRank();
        // A rank of 0 shows the empty_rank text; any other value is passed as a string argument to
        // the my_rank format.
        if (rank == 0) {
            rankViewHolder.rankText.setText(R.string.empty_rank);
        } else {
            rankViewHolder.rankText.setText(mContext.getString(R.string.my_rank, "" + rank));
        }
    }

    /**
     * Does nothing when the inherited list is null. The inserted range starts at the item count
     * after adding minus the number added, so a list of 10 given 5 more notifies positions 10 to
     * 14.
     */
    public void addRankItems(ArrayList<RankInfoItem> rankItems) {
        if (null != list) {
            list.addAll(rankItems);
            notifyItemRangeInserted(getItemCount() - rankItems.size(), rankItems.size());
        }
    }

    private static class RankViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        ImageView rankIcon;
        TextView  nameText;
        TextView  scoreText;

        public RankViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.civ_avatar);
            rankIcon = (ImageView) view.findViewById(R.id.iv_rank);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            scoreText = (TextView) view.findViewById(R.id.tv_score);
        }
    }

    private static class MyRankViewHolder extends RecyclerView.ViewHolder {
        TextView rankText;

        public MyRankViewHolder(View view) {
            super(view);
            rankText = (TextView) view.findViewById(R.id.tv_rank);
        }
    }
}
