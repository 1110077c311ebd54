/*
 * Builds rows of an invite ranking list. getView reuses or inflates item_rank_week, with a
 * RankViewHolder cached in the row tag, and shows the avatar through ImageUtils along with the
 * user name. The rank cell becomes a medal background for ranks 1 to 3 and a numbered badge
 * otherwise. The divider under each row is hidden only on the last row.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.model.response.InviteRankInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InviteRankAdapter extends BaseAbstractAdapter<InviteRankInfoModel> {

    public static ChangeQuickRedirect changeRedirect;

    public InviteRankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With changeRedirect set and PatchProxy accepting id 4722, the row comes from
        // PatchProxy.accessDispatch.
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeRedirect, false, 4722)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeRedirect, false, 4722);
        }
        RankViewHolder viewholder = null;
        View view = convertView;
        if (null == view) {
            view = mInflater.inflate(R.layout.item_rank_week, parent, false);
            viewholder = new RankViewHolder(view);
        }
        // New rows get their holder from the RankViewHolder constructor's setTag, so this read
        // covers new and recycled rows alike.
        viewholder = (RankViewHolder) view.getTag();
        final InviteRankInfoModel model = list.get(position);
        ImageUtils.showUserAvatar(model.getUser_avatar(), viewholder.avatar);
        // The params object is edited in place and reapplied after the branch. It starts at medal
        // size, 34 by 25 dp, so a recycled badge row regains that size.
        ViewGroup.LayoutParams params = viewholder.rank.getLayoutParams();
        params.width = CommUtils.dp2px(context, 34);
        params.height = CommUtils.dp2px(context, 25);
        // Cleared because medal rows show only their background image.
        viewholder.rank.setText("");
        int rank = model.getRank();
        // The medal follows the model's rank, but the badge number comes from position + 1.
        // Example: rank 7 at position 4 shows "5".
        if (1 == rank) {
            viewholder.rank.setBackgroundResource(R.mipmap.invite_friend_first);
        } else if (2 == rank) {
            viewholder.rank.setBackgroundResource(R.mipmap.invite_friend_second);
        } else if (3 == rank) {
            viewholder.rank.setBackgroundResource(R.mipmap.invite_friend_third);
        } else {
            // Non-medal rows shrink to a 25 by 25 dp square.
            params.width = CommUtils.dp2px(context, 25);
            params.height = CommUtils.dp2px(context, 25);
            viewholder.rank.setText((position + 1) + "");
        }
        viewholder.rank.setLayoutParams(params);
        viewholder.nick.setText(model.getUser_name());

        // Comparing with getCount keeps the divider off only the final row, and recycled rows get
        // it back elsewhere.
        if (position == getCount() - 1) {
            viewholder.divider.setVisibility(View.GONE);
        } else {
            viewholder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Child views cached once per inflated row and attached to it through setTag.
     */
    static class RankViewHolder {
        private View itemView;
        private ImageView avatar;
        private TextView rank;
        private TextView nick;
        private View divider;

        public RankViewHolder(View itemView) {
            this.itemView = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            rank = (TextView) itemView.findViewById(R.id.tv_rank);
            nick = (TextView) itemView.findViewById(R.id.tv_user_nick);
            divider = itemView.findViewById(R.id.v_divider);
            itemView.setTag(this);
        }
    }

}
