/*
 * Binds a CourseIntroduceInfoModel.Teacher into a header row. The holder finds the image and name
 * views once. Each bind loads teacher_logo through the shared ImageLoaderUtil instance and shows
 * teacher_name after a fixed label prefix.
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
import com.tordeza.model.response.CourseIntroduceInfoModel;

import me.drakeet.multitype.ItemViewProvider;

public class TeacherProvider extends ItemViewProvider<CourseIntroduceInfoModel.Teacher, TeacherProvider.TeacherViewHolder> {

    @Override
    protected TeacherViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TeacherViewHolder(inflater.inflate(R.layout.item_courseinfo_head, parent, false));
    }

    @Override
    protected void onBindViewHolder(TeacherViewHolder holder, CourseIntroduceInfoModel.Teacher item) {
        ImageLoaderUtil.getInstance().loadImage(item.getTeacher_logo(), holder.imageView);
        // The label and the name are joined with +, so a null name would show up as the text
        // "null".
        holder.nameView.setText("课程讲师 : " + item.getTeacher_name());
    }

    public static class TeacherViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
