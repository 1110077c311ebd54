/*
 * Binds study plan article rows in a multitype list: onCreateViewHolder and onBindViewHolder
 * forward to createStudyPlanViewHolder and bindStudyPlanItem, which fill a StudyPlanViewHolder
 * from a StudyInfoItem. showAbstractType turns the numeric abstract_type into a label or hides it,
 * and each bind attaches a StudyInfoClickListener that reads the public activity field to open the
 * item.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.StudyPlanActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.StudyInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StudyPlanAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Public so that StudyInfoClickListener can pass it to StudyInfoActivity.start.
     */
    public StudyPlanActivity activity;

    public StudyPlanAdapter(StudyPlanActivity activity){
        this.activity = activity;
    }

    protected StudyPlanViewHolder createStudyPlanViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5732)) {
            return (StudyPlanViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5732);
        }
        return new StudyPlanViewHolder(inflater.inflate(R.layout.item_studyplan_new, parent, false));
    }

    protected void bindStudyPlanItem(StudyPlanViewHolder holder, StudyInfoModel.Data.StudyInfoItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5733)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5733);
            return;
        }
        holder.timeView.setText(StudyPlanActivity.formatTime(item.release_time));
        // The column image loads into the circular avatar view with the loader's avatar display
        // options.
        ImageLoaderUtil.getInstance().loadImage(item.study_column_url, holder.avatarView, ImageLoaderUtil.getInstance().getAvatarOption());
        holder.typeNameView.setText(item.study_column_name);
        showAbstractType(item.abstract_type, holder.fromView);
        holder.tipsView.setText(item.study_plan_title);
        holder.infoView.setText(item.study_plan_abstract);
        // A new listener per bind ties the click to this row's item, so a reused holder opens the
        // item it now shows.
        holder.itemLayout.setOnClickListener(new StudyInfoClickListener(this, item));
    }

    /**
     * Values 1 to 4 map to 独家, 推荐, 原创 and 转载 and make the label visible; any other value, e.g. 0,
     * hides it. Every branch sets visibility, so a reused holder never keeps the previous row's
     * state.
     */
    public void showAbstractType(int i, TextView fromView) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(i), fromView}, this, patchRedirect, false, 5734)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(i), fromView}, this, patchRedirect, false, 5734);
            return;
        }
        if (i == 1) {//独家
            fromView.setText("独家");
            fromView.setVisibility(View.VISIBLE);
        } else if (i == 2) { //推荐
            fromView.setText("推荐");
            fromView.setVisibility(View.VISIBLE);
        } else if (i == 3) {  //原创
            fromView.setText("原创");
            fromView.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            fromView.setText("转载");  //转载
            fromView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
            // shift; the old text stays but is not drawn.
            fromView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createStudyPlanViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder studyPlanViewHolder, Item studyInfoItem) {
        // The casts require this provider to receive only StudyInfoItem rows and
        // StudyPlanViewHolder holders; anything else throws ClassCastException.
        bindStudyPlanItem((StudyPlanViewHolder) studyPlanViewHolder, (StudyInfoModel.Data.StudyInfoItem) studyInfoItem);
    }

    /**
     * Caches each child view once per inflated row, so binding avoids repeated findViewById calls.
     */
    static class StudyPlanViewHolder extends RecyclerView.ViewHolder{
        TextView timeView;
        CircleImageView avatarView;
        TextView typeNameView;
        TextView fromView;
        TextView tipsView;
        TextView infoView;
        Button studyButton;
        View itemLayout;
        public StudyPlanViewHolder(View itemView) {
            super(itemView);
            // R.id.layout is the row container that gets the click listener in bindStudyPlanItem.
            itemLayout = itemView.findViewById(R.id.layout);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            avatarView = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            typeNameView = (TextView) itemView.findViewById(R.id.tv_news_typename);
            fromView = (TextView) itemView.findViewById(R.id.tv_news_from);
            tipsView = (TextView) itemView.findViewById(R.id.tv_news_tips);
            infoView = (TextView) itemView.findViewById(R.id.tv_info);
            studyButton = (Button) itemView.findViewById(R.id.btn_study);
        }
    }
}
