/*
 * Binds CourseDetailModel.pubMed_question entries into exam rows. The holder finds the row
 * container, title and action button once. Each bind sets the paper name and styles the button
 * from the question's type. It also attaches a PubMedQuestionClickListener, so tapping the row
 * opens the exam for that paper.
 */
package com.tordeza.provider;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.CourseDetailModel;

import me.drakeet.multitype.ItemViewProvider;

public class PubMedQuestionProvider extends ItemViewProvider<CourseDetailModel.pubMed_question, PubMedQuestionProvider.PubMedQuestionViewHolder> {

    @Override
    protected PubMedQuestionViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PubMedQuestionViewHolder(inflater.inflate(R.layout.item_knowledage_kaoyan, parent, false));
    }

    @Override
    protected void onBindViewHolder(PubMedQuestionViewHolder holder, CourseDetailModel.pubMed_question item) {
        holder.titleView.setText(item.paper_name);
        // Types 0, 1 and 2 use the same three drawables and colors as the objective-question rows,
        // with different labels for 0 and 1. The type is also the value the click listener
        // forwards as the exam state.
        if (item.type == 0) {
            holder.studyView.setBackgroundResource(R.drawable.bg_blue_study_rectangle3);
            holder.studyView.setText("开始考试");
            holder.studyView.setTextColor(Color.parseColor("#068efb"));
        } else if (item.type == 1) {
            holder.studyView.setBackgroundResource(R.drawable.bg_blue_study_rectangle4);
            holder.studyView.setText("继续考试");
            holder.studyView.setTextColor(Color.parseColor("#f93c1c"));
        } else if (item.type == 2) {
            holder.studyView.setBackgroundResource(R.drawable.bg_blue_study_rectangle5);
            holder.studyView.setText("查看成绩");
            holder.studyView.setTextColor(Color.parseColor("#ffffff"));
        }
        holder.layout.setOnClickListener(new PubMedQuestionClickListener(this, item));
    }

    public static class PubMedQuestionViewHolder extends RecyclerView.ViewHolder {

        View layout;
        TextView titleView;
        TextView studyView;

        public PubMedQuestionViewHolder(View itemView) {
            super(itemView);
            // Here the container is found by the kaoyan_layout id rather than layout, and the
            // paper name goes into the view with id title2.
            layout = itemView.findViewById(R.id.kaoyan_layout);
            titleView = (TextView) itemView.findViewById(R.id.title2);
            studyView = (TextView) itemView.findViewById(R.id.study);
        }
    }
}
