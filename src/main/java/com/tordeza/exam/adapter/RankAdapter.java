/*
 * Fills rank rows from ExamAchievementModel.RankInfoModel entries using the getView and
 * convertView pattern. A row is inflated only when no recycled view is given, and it is paired
 * with a RankViewHolder stored as the view's tag. getView then writes the time, name, rounded
 * score, avatar and rank into the held views. The image loader singleton is fetched once in the
 * constructor and reused for every avatar.
 */
package com.tordeza.exam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.exam.ExamResources.ExamDrawableRes;
import com.tordeza.exam.ExamResources.ExamIdRes;
import com.tordeza.exam.ExamResources.ExamLayoutRes;
import com.tordeza.exam.model.response.ExamAchievementModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankAdapter extends BaseAbstractAdapter<ExamAchievementModel.RankInfoModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageLoaderUtil imageLoader;

    public RankAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1368)){
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1368);
        }
        if (convertView == null) {
            convertView = mInflater.inflate(ExamLayoutRes.item_my_exam_grad_rank, parent, false);
            // the holder attaches itself to the view as its tag
            new RankViewHolder(convertView);
        }
        // Both new and recycled views carry the holder as their tag, so this cast relies on every
        // row view having been made by this method.
        RankViewHolder holder = (RankViewHolder) convertView.getTag();
        ExamAchievementModel.RankInfoModel model = list.get(position);
        holder.useTimeText.setText(CommUtils.formatCureTimeToMinuteAndSecondChinese(model.getConsume_time()));
        String nick = model.getReal_name();
        // A null or empty real name falls back to the user name.
        holder.nickText.setText(TextUtils.isEmpty(nick) ? model.getUser_name() : nick);
        // Math.rint rounds to the nearest whole number, with ties going to the even one, so 87.5
        // gives 88 but 86.5 gives 86; a fixed unit character is then appended.
        String score = "" + (int) Math.rint(model.getScore()) + "分";
        holder.scoreText.setText(score);

        ImageUtils.showUserAvatar(imageLoader, model.getUser_avatar(), holder.avatar);

        int rank = model.getRank();
        holder.rankText.setText(String.valueOf(rank));
        holder.rankIcon.setImageResource(ExamDrawableRes.list_item_avatar_shape);
        // Only the row at position getCount() - 1 hides its divider. The else branch is needed
        // because a recycled last row can be reused at another position.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Looks up each child view once and, in its constructor, sets itself as the root view's tag,
     * which getView depends on.
     */
    private static class RankViewHolder {
        private View rootView;
        private View divider;
        private ImageView rankIcon;
        private TextView rankText;
        private ImageView avatar;
        private TextView nickText;
        private TextView scoreText;
        private TextView useTimeText;

        RankViewHolder(View rootView) {
            this.rootView = rootView;
            this.rankIcon = (ImageView) rootView.findViewById(ExamIdRes.iv_rank);
            this.rankText = (TextView) rootView.findViewById(ExamIdRes.tv_rank);
            this.avatar = (ImageView) rootView.findViewById(ExamIdRes.iv_avatar);
            this.nickText = (TextView) rootView.findViewById(ExamIdRes.tv_nick);
            this.scoreText = (TextView) rootView.findViewById(ExamIdRes.tv_score);
            this.useTimeText = (TextView) rootView.findViewById(ExamIdRes.tv_use_time);
            this.divider = rootView.findViewById(ExamIdRes.v_divider);
            rootView.setTag(this);
        }
    }
}
