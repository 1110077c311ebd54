/*
 * Fills the single podium row of a waiting-room ranking for a MultiType list, from a TopThreeItem
 * that holds the ranking list. bindTopThree reads the first three entries. For each entry present
 * it shows the avatar, a display name and the title name. When the entry has a user id, it tags
 * the avatar with that id and the run text with the case id, and attaches click listeners. First
 * place's TopThreeUserClickListener and TopThreeCaseClickListener read those tags back and pass
 * them to rankListener.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.WaitingRoomRankResModel;
import com.tordeza.view2.HintView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TopThreeAdapter extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-visible because TopThreeUserClickListener and TopThreeCaseClickListener read it at
     * click time; they do nothing when it is null.
     */
    HintView rankListener;

    public TopThreeAdapter(HintView listener) {
        this.rankListener = listener;
    }

    protected TopThreeAdapter.TopThreeHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5796)) {
            return (TopThreeHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5796);
        } else {
            return new TopThreeHolder(inflater.inflate(R.layout.item_waiting_top_three, parent, false));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // Assumes only TopThreeItem is registered with this provider; any other item throws
        // ClassCastException.
        bindTopThree((TopThreeHolder) holder, (TopThreeItem) item);
    }

    protected void bindTopThree(TopThreeHolder holder, TopThreeItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5797)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5797);
        } else {
            //第一名个人信息
            List<WaitingRoomRankResModel.DataBean.RankListBean> mList = item.rankBeans;
            // The list must hold at least three entries, because get(0), get(1) and get(2) throw
            // IndexOutOfBoundsException otherwise. A null entry is allowed and leaves that place's
            // views untouched.
            if (mList.get(0) != null) {
                WaitingRoomRankResModel.DataBean.RankListBean bean = mList.get(0);
                String mAvatarUrl = bean.getUser_avatar();
                String mUserRealName = bean.getUser_realname();
                String mUserName = bean.getUser_name();
                String mAchieveName = bean.getTitle_name();
                String userId = bean.getUser_id();
                String caseId = bean.getCase_id();
                // The avatar is loaded only for a non-empty URL.
                if (!TextUtils.isEmpty(mAvatarUrl)) {
                    ImageUtils.showUserAvatar(mAvatarUrl, holder.firstAvatar);
                }
                // The user id goes under R.id.model, read by TopThreeUserClickListener. The case
                // id goes under R.id.tv_first_run, which is the key TopThreeCaseClickListener
                // reads, so these keys must stay matched.
                if (!TextUtils.isEmpty(userId)) {
                    holder.firstAvatar.setTag(R.id.model, userId);
                    holder.firstRun.setTag(R.id.tv_first_run, caseId);
                    holder.firstAvatar.setOnClickListener(new TopThreeUserClickListener(this));
                    holder.firstRun.setOnClickListener(new TopThreeCaseClickListener(this));
                }
                // The real name wins, then the user name, else an empty string. For example, a
                // null real name and the user name "user01" give "user01".
                String name = "";
                if (!TextUtils.isEmpty(mUserRealName)) {
                    name = mUserRealName;
                } else if (!TextUtils.isEmpty(mUserName)) {
                    name = mUserName;
                }
                holder.firstName.setText(name);

                if (!TextUtils.isEmpty(mAchieveName)) {
                    holder.firstAchieve.setText(mAchieveName);
                }
            }
            //第二名人信息
            if (mList.get(1) != null) {
                WaitingRoomRankResModel.DataBean.RankListBean bean = mList.get(1);
                String mAvatarUrl = bean.getUser_avatar();
                String mUserRealName = bean.getUser_realname();
                String mUserName = bean.getUser_name();
                String mAchieveName = bean.getTitle_name();
                String userId = bean.getUser_id();
                String caseId = bean.getCase_id();
                if (!TextUtils.isEmpty(mAvatarUrl)) {
                    ImageUtils.showUserAvatar(mAvatarUrl, holder.secondAvatar);
                }
                if (!TextUtils.isEmpty(userId)) {
                    // Second place follows the same pattern with its own listener classes and
                    // stores its case id under R.id.tv_second_run.
                    holder.secondAvatar.setTag(R.id.model, userId);
                    holder.secondAvatar.setOnClickListener(new ModelClickListener(this));
                    holder.secondRun.setTag(R.id.tv_second_run, caseId);
                    holder.secondRun.setOnClickListener(new SecondRunClickListener(this));
                }
                String name = "";
                if (!TextUtils.isEmpty(mUserRealName)) {
                    name = mUserRealName;
                } else if (!TextUtils.isEmpty(mUserName)) {
                    name = mUserName;
                }
                holder.secondName.setText(name);
                if (!TextUtils.isEmpty(mAchieveName)) {
                    holder.secondAchieve.setText(mAchieveName);
                }
            }
            //第三名的人个信息
            if (mList.get(2) != null) {
                WaitingRoomRankResModel.DataBean.RankListBean bean = mList.get(2);
                String mAvatarUrl = bean.getUser_avatar();
                String mUserRealName = bean.getUser_realname();
                String mUserName = bean.getUser_name();
                String mAchieveName = bean.getTitle_name();
                String userId = bean.getUser_id();
                String caseId = bean.getCase_id();
                if (!TextUtils.isEmpty(mAvatarUrl)) {
                    ImageUtils.showUserAvatar(mAvatarUrl, holder.thirdAvatar);
                }
                if (!TextUtils.isEmpty(userId)) {
                    // Third place stores its case id under R.id.tv_third_run.
                    holder.thirdAvatar.setTag(R.id.model, userId);
                    holder.thirdAvatar.setOnClickListener(new ExpertModelClickListener(this));
                    holder.thirdRun.setTag(R.id.tv_third_run, caseId);
                    holder.thirdRun.setOnClickListener(new ThirdRunClickListener(this));
                }
                String name = "";
                if (!TextUtils.isEmpty(mUserRealName)) {
                    name = mUserRealName;
                } else if (!TextUtils.isEmpty(mUserName)) {
                    name = mUserName;
                }
                holder.thirdName.setText(name);

                if (!TextUtils.isEmpty(mAchieveName)) {
                    holder.thirdAchieve.setText(mAchieveName);
                }
            }
        }
    }

    /**
     * Holds the views for all three places, looked up once per inflated row.
     */
    static class TopThreeHolder extends RecyclerView.ViewHolder {

        CircleImageView firstAvatar;
        TextView firstName;
        TextView firstAchieve;
        TextView firstRun;
        CircleImageView secondAvatar;
        TextView secondName;
        TextView secondAchieve;
        TextView secondRun;
        CircleImageView thirdAvatar;
        TextView thirdName;
        TextView thirdAchieve;
        TextView thirdRun;


        public TopThreeHolder(View v) {
            super(v);

            firstAvatar = (CircleImageView) v.findViewById(R.id.cv_rank_first);
            firstName = (TextView) v.findViewById(R.id.tv_name_first);
            firstAchieve = (TextView) v.findViewById(R.id.tv_rank_achieve_first);
            firstRun = (TextView) v.findViewById(R.id.tv_first_run);
            secondAvatar = (CircleImageView) v.findViewById(R.id.cv_rank_second);
            secondName = (TextView) v.findViewById(R.id.tv_name_second);
            secondAchieve = (TextView) v.findViewById(R.id.tv_rank_achieve_second);
            secondRun = (TextView) v.findViewById(R.id.tv_second_run);
            thirdAvatar = (CircleImageView) v.findViewById(R.id.cv_rank_third);
            thirdName = (TextView) v.findViewById(R.id.tv_name_third);
            thirdAchieve = (TextView) v.findViewById(R.id.tv_rank_achieve_third);
            thirdRun = (TextView) v.findViewById(R.id.tv_third_run);
        }
    }

    public static class TopThreeItem implements me.drakeet.multitype.Item {

        /**
         * Keeps the given list reference. bindTopThree reads it on each bind, so changes to the
         * list appear on the next bind.
         */
        List<WaitingRoomRankResModel.DataBean.RankListBean> rankBeans;

        public TopThreeItem(List<WaitingRoomRankResModel.DataBean.RankListBean> rankBeans) {
            this.rankBeans = rankBeans;

        }
    }

}
