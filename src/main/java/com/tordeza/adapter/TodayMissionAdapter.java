/*
 * A RecyclerView adapter that binds daily tasks into item_today_mission rows. Each row shows an
 * icon chosen by task id, the description, the points, and an action button whose text, colours
 * and enabled state follow the task's type. Rows are recycled, so every bind first restores both
 * divider views to the visibility captured from the layout when the holder was built. The
 * COMMIT_CASE_ID and SHARE_ESTIMATE_IMAGE cases then override those dividers according to
 * alternateLayout. showFinishAnimation is a one-shot flag set from outside and used up by the
 * first GOT row bound afterwards. Button clicks reach the ItemClickListener through
 * MissionClickListener.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.model.entry.TaskInfoModel;
import com.tordeza.view.FinishButton;

public class TodayMissionAdapter extends BaseRecyclerAdapter<TaskInfoModel> {
    /**
     * A one-shot flag: the first GOT row bound while it is true plays the finish animation and
     * then clears it.
     */
    private boolean showFinishAnimation = false;
    /**
     * Taken from isNewStyle in the constructor and never changed afterwards. It only affects the
     * dividers of the COMMIT_CASE_ID and SHARE_ESTIMATE_IMAGE rows.
     */
    private boolean alternateLayout;
    /**
     * Package-private so MissionClickListener can read it at click time. While it is null, button
     * clicks do nothing.
     */
    ItemClickListener itemClickListener;

    public TodayMissionAdapter(Context context,boolean isNewStyle) {
        super(context);
        this.alternateLayout = isNewStyle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TodayMissionHolder(mInflater.inflate(R.layout.item_today_mission, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TodayMissionHolder viewHolder = (TodayMissionHolder) holder;
        TaskInfoModel item = list.get(position);
        int id = item.getId();
        // Restores the layout defaults first, so divider changes made for a different task id in
        // an earlier bind of this holder do not carry over.
        viewHolder.topDividerView.setVisibility(viewHolder.topDividerDefault);
        viewHolder.bottomDividerView.setVisibility(viewHolder.bottomDividerDefault);
        switch (id) {
            case TaskInfoModel.LOGIN:
                viewHolder.iconView.setImageResource(R.mipmap.ic_main_today_mission_first_login);
                viewHolder.titleView.setText(item.getDiscribe());
                break;
            case TaskInfoModel.STUDY_CASE_ID:
                viewHolder.iconView.setImageResource(R.mipmap.ic_main_today_mission_study_case);
                viewHolder.titleView.setText(item.getDiscribe());
                break;
            case TaskInfoModel.COMMIT_CASE_ID:
                // With alternateLayout the commit row hides its top divider and shows its bottom
                // one; otherwise it does the reverse.
                if(alternateLayout){
                    viewHolder.topDividerView.setVisibility(View.GONE);
                    viewHolder.bottomDividerView.setVisibility(View.VISIBLE);

                }else{
                    viewHolder.topDividerView.setVisibility(View.VISIBLE);
                    viewHolder.bottomDividerView.setVisibility(View.GONE);
                }
                viewHolder.iconView.setImageResource(R.mipmap.ic_main_today_mission_evaluate_case);
                viewHolder.titleView.setText(item.getDiscribe());
                break;
            case TaskInfoModel.SHARE_CASE:
                viewHolder.iconView.setImageResource(R.mipmap.ic_main_today_mission_share_case);
                viewHolder.titleView.setText(item.getDiscribe());
                break;
            case TaskInfoModel.SHARE_ESTIMATE_IMAGE:
                viewHolder.iconView.setImageResource(R.mipmap.ic_main_today_mission_default);
                viewHolder.titleView.setText(item.getDiscribe());
                // Id 8 sets only the top divider and leaves the bottom divider at its layout default.
                if(alternateLayout){
                    viewHolder.topDividerView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.topDividerView.setVisibility(View.GONE);
                }
                break;
            default:
                viewHolder.iconView.setImageResource(R.mipmap.ic_main_today_mission_default);
                viewHolder.titleView.setText(item.getDiscribe());
                break;
        }
        viewHolder.pointView.setText(mContext.getString(R.string.today_mark,item.getTask_mark()));
        int type = item.getType();
        // Every bind resets the button to visible and hides the finish view, because a recycled
        // holder may still show the previous row's animation state.
        viewHolder.typeButton.setVisibility(View.VISIBLE);
        viewHolder.finishButton.setVisibility(View.GONE);
        // DONE tasks get an enabled get_award button in blue text on a white background.
        if (TaskInfoModel.DONE == type) {
            viewHolder.typeButton.setText(R.string.get_award);
            viewHolder.typeButton.setEnabled(true);
            viewHolder.typeButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            viewHolder.typeButton.setBackgroundResource(R.drawable.bg_radius_border_normal_blue_solid_white);
        } else if (TaskInfoModel.GOT == type) {
            // GOT tasks are always disabled. The gray got styling is applied only when no finish
            // animation is pending.
            viewHolder.typeButton.setEnabled(false);
            if(showFinishAnimation){
                viewHolder.finishButton.setVisibility(View.VISIBLE);
                viewHolder.finishButton.startFinishAnimation();
                // Clearing the flag here means only one GOT row animates per
                // setShowFinishAnimation(true) call.
                showFinishAnimation = false;
            }else {
                viewHolder.typeButton.setBackgroundResource(R.drawable.bg_radius_solid_normal_gray);
                viewHolder.typeButton.setText(R.string.got);
                viewHolder.typeButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        } else if (TaskInfoModel.UNDO == type) {
            viewHolder.typeButton.setText(R.string.go_to_mission);
            // Ids above 3 get a disabled button, except 7 and 8, which stay enabled like ids 3 and
            // below. For example, id 5 is disabled while ids 2 and 7 are enabled.
            if(id>3&&id!=7&&id!=8){
                viewHolder.typeButton.setEnabled(false);
                viewHolder.typeButton.setBackgroundResource(R.drawable.round_corner_disable_shape);
                viewHolder.typeButton.setTextColor(Color.WHITE);
                viewHolder.typeButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.disable));
            }else {
                viewHolder.typeButton.setEnabled(true);
                viewHolder.typeButton.setBackgroundResource(R.drawable.bg_radius_solid_normal_blue);
                viewHolder.typeButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
        // The item is tagged on the button, and the listener captures the position from this bind.
        viewHolder.typeButton.setTag(R.id.model, item);
        viewHolder.typeButton.setOnClickListener(new MissionClickListener(this, position));
    }

    /**
     * The flag is only read in onBindViewHolder, so it takes effect on the next bind of a GOT row.
     */
    public void setShowFinishAnimation(boolean showFinishAnimation) {
        this.showFinishAnimation = showFinishAnimation;
    }

    static class TodayMissionHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView pointView;
        private TextView typeButton;
        private FinishButton finishButton;
        private View topDividerView;
        private View bottomDividerView;
        /**
         * These hold the divider visibilities from the inflated layout, before any bind has
         * changed them.
         */
        private int topDividerDefault;
        private int bottomDividerDefault;

        public TodayMissionHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_today_mission);
            titleView = itemView.findViewById(R.id.tv_today_mission);
            pointView = itemView.findViewById(R.id.tv_point);
            typeButton = itemView.findViewById(R.id.tv_today_mission_type);
            topDividerView = itemView.findViewById(R.id.view_bottom_divider);
            finishButton = itemView.findViewById(R.id.btn_finish);
            bottomDividerView = itemView.findViewById(R.id.view_bottom_divider_two);
            // Captured in the constructor because, after the first bind, the views' visibility no
            // longer reflects the layout default.
            topDividerDefault = topDividerView.getVisibility();
            bottomDividerDefault = bottomDividerView.getVisibility();
        }
    }

    /**
     * Receives the clicked button view and the position it was bound at.
     */
    public interface ItemClickListener {
        void onItemClick(View view,int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * After this call, button clicks are ignored until a listener is set again.
     */
    public void clearItemClickListener(){
        this.itemClickListener = null;
    }
}
