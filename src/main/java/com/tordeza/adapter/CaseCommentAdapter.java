/*
 * A RecyclerView adapter that binds case comments into item_case_comment rows. onCreateViewHolder
 * inflates the layout into a CaseCommentHolder, which looks up the child views once.
 * onBindViewHolder takes the bean at the position from the base class's list. It fills in the
 * rating, score text, time, name, avatar and content from that bean.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.CaseCommentResModel;

public class CaseCommentAdapter extends BaseRecyclerAdapter<CaseCommentResModel.CaseCommentBean.ListBean> {

    public CaseCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCommentHolder(mInflater.inflate(R.layout.item_case_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CaseCommentHolder viewHolder = (CaseCommentHolder) holder;
        CaseCommentResModel.CaseCommentBean.ListBean bean = list.get(position);
        // The stored comment score is doubled, and the same value drives both the rating bar
        // progress and the rate text. For example, a score of 4 gives a progress of 8 and
        // case_rate formatted with 8.
        int score = bean.getComment_score()*2;
        String content = bean.getComment_content();
        viewHolder.ratingBar.setProgress(score);
        viewHolder.rateView.setText(mContext.getString(R.string.case_rate, score));
        viewHolder.timeView.setText(bean.getTime());
        viewHolder.nameView.setText(bean.getCommentator_name());
        ImageUtils.showUserAvatar(bean.getCommentator_icon(), viewHolder.avatarView);
        // Null or empty comment text is replaced by the the_user_not_push_comment string, so the
        // row is never left blank.
        viewHolder.contentView.setText(TextUtils.isEmpty(content) ? mContext.getString(R.string.the_user_not_push_comment) : content);
    }

    /**
     * Holds the row's child views so each bind does no findViewById lookups.
     */
    static class CaseCommentHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageView avatarView;
        private TextView timeView;
        private TextView nameView;
        private RatingBar ratingBar;
        private TextView rateView;
        private TextView contentView;

        public CaseCommentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatarView = itemView.findViewById(R.id.civ_comment_avatar);
            timeView = itemView.findViewById(R.id.tv_comment_time);
            nameView = itemView.findViewById(R.id.tv_user_name);
            ratingBar = itemView.findViewById(R.id.rb_rate);
            rateView = itemView.findViewById(R.id.tv_rate);
            contentView = itemView.findViewById(R.id.tv_comment_content);
        }
    }
}
