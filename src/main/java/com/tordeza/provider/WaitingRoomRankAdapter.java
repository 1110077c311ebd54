/*
 * Shows one ranking entry per row for a MultiType list. bindRankItem writes the rank number,
 * avatar, display name and title name from the entry. When the entry has a user id, it tags the
 * row layout with the user id and the run text with the case id, and attaches
 * RankUserClickListener and RankCaseClickListener. Those listeners read the tags back and call
 * showHintTitle or showHintBody on rankListener, which they reach through this adapter.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.WaitingRoomRankResModel;
import com.tordeza.view2.HintView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaitingRoomRankAdapter extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-visible so the rank click listeners can read it when clicked; when it is null, their
     * clicks do nothing.
     */
    HintView rankListener;

    public WaitingRoomRankAdapter(HintView listener) {
        this.rankListener = listener;
    }

    protected WaitingRoomRankAdapter.MyRankHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5785)) {
            return (MyRankHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5785);
        } else {
            return new MyRankHolder(inflater.inflate(R.layout.item_waiting_room, parent, false));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        // Assumes only RankItem is registered with this provider; any other item throws
        // ClassCastException.
        bindRankItem((MyRankHolder) holder, (RankItem) item);
    }

    protected void bindRankItem(MyRankHolder holder, RankItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5786)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5786);
        } else {
            //排名
            holder.rankText.setText(String.valueOf(item.rankBean.getRank_id()));
            //头像
            if (!TextUtils.isEmpty(item.rankBean.getUser_avatar())) {
                ImageUtils.showUserAvatar(item.rankBean.getUser_avatar(), holder.avatarView);
            } else {
                // With no URL the loader shows the default avatar and drops a load still running for
                // the row's previous entry, so a recycled row keeps no other user's picture.
                ImageUtils.showUserAvatar(null, holder.avatarView);
            }
            //名字
            String name = "";
            // The real name wins, then the user name. Otherwise the empty string set above clears
            // the name left by the row's previous entry.
            if (!TextUtils.isEmpty(item.rankBean.getUser_realname())) {
                name = item.rankBean.getUser_realname();
            } else if (!TextUtils.isEmpty(item.rankBean.getUser_name())) {
                name = item.rankBean.getUser_name();
            }
            holder.nameText.setText(name);
            //领取的徽章
            if (!TextUtils.isEmpty(item.rankBean.getTitle_name())) {
                // The empty string on the else branch clears a title name left by the row's
                // previous entry.
                holder.achieveText.setText(item.rankBean.getTitle_name());
            } else {
                holder.achieveText.setText("");
            }
            String userId = item.rankBean.getUser_id();
            String caseId = item.rankBean.getCase_id();
            // Tags and listeners are set only when the entry has a user id, and cleared otherwise.
            // The case id is stored even if it is empty.
            if (!TextUtils.isEmpty(userId)) {
                holder.selfLayout.setTag(R.id.model, userId);
                // The listeners hold only this adapter. The ids they act on come from the tags set
                // alongside them, so each click uses the entry bound last.
                holder.selfLayout.setOnClickListener(new RankUserClickListener(this));
                holder.runText.setTag(R.id.model, caseId);
                holder.runText.setOnClickListener(new RankCaseClickListener(this));
            } else {
                holder.selfLayout.setTag(R.id.model, null);
                holder.selfLayout.setOnClickListener(null);
                holder.runText.setTag(R.id.model, null);
                holder.runText.setOnClickListener(null);
            }
        }
    }

    /**
     * Looks up the row's views once per inflated layout.
     */
    class MyRankHolder extends RecyclerView.ViewHolder {

        TextView rankText;
        CircleImageView avatarView;
        TextView nameText;
        TextView achieveText;
        TextView runText;
        RelativeLayout selfLayout;


        public MyRankHolder(View v) {
            super(v);
            rankText = (TextView) v.findViewById(R.id.tv_my_rank);
            avatarView = (CircleImageView) v.findViewById(R.id.cv_my_avatar);
            nameText = (TextView) v.findViewById(R.id.tv_my_name);
            achieveText = (TextView) v.findViewById(R.id.tv_my_achieve);
            runText = (TextView) v.findViewById(R.id.tv_run);
            selfLayout = (RelativeLayout) v.findViewById(R.id.rl_my);

        }
    }

    /**
     * Wraps one ranking entry; a null bean makes bindRankItem throw NullPointerException.
     */
    public static class RankItem implements me.drakeet.multitype.Item {

        WaitingRoomRankResModel.DataBean.RankListBean rankBean;

        public RankItem(WaitingRoomRankResModel.DataBean.RankListBean rankBean) {
            this.rankBean = rankBean;

        }
    }

}
