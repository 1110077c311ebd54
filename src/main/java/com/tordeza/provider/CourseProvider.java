/*
 * Binds CourseIntroduceInfoModel.Course entries into list rows. The holder finds the cover, title,
 * date and media icon views once. Each bind loads the cover through the shared ImageLoaderUtil
 * instance, formats the date and picks the media icon. It then installs a CourseClickListener
 * holding the bound course, so tapping the row opens that course.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CourseIntroduceInfoModel;

import me.drakeet.multitype.ItemViewProvider;

public class CourseProvider extends ItemViewProvider<CourseIntroduceInfoModel.Course, CourseProvider.CourseViewHolder> {

    @Override
    protected CourseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CourseViewHolder(inflater.inflate(R.layout.item_course_knowledage_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(CourseViewHolder holder, CourseIntroduceInfoModel.Course item) {
        ImageLoaderUtil.getInstance().loadImage(item.course_avatar, holder.imageView);
        holder.titleView.setText(item.course_title);
        // Multiplying by 1000L makes the arithmetic run in long; for example 1600000000 becomes
        // 1600000000000, which is beyond int range. The result is formatted as year-month-day.
        holder.timeView.setText(CommUtils.formatTime2(item.course_time * 1000L, "yyyy-MM-dd"));
        holder.layout.setOnClickListener(new CourseClickListener(this, item));
        // Type 1 selects the audio icon; every other type value gets the video icon.
        holder.mediaImageView.setImageResource(item.type==1?R.mipmap.details_audio:R.mipmap.icon_video);
    }

    public static class CourseViewHolder extends RecyclerView.ViewHolder {

        View layout;
        ImageView imageView;
        TextView titleView;
        TextView timeView;
        ImageView mediaImageView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            titleView = (TextView) itemView.findViewById(R.id.title);
            timeView = (TextView) itemView.findViewById(R.id.time);
            mediaImageView = (ImageView) itemView.findViewById(R.id.media_img);
        }
    }

}
