/*
 * Binds CourseDetailModel.objective_question entries into practice rows. The holder finds the row
 * and its four text views once. Each bind writes the question count, paper name and description,
 * and restyles the action button from the question's type. It also sets a new
 * ObjectiveQuestionClickListener on the whole row, so a tap opens the exam screen for that paper.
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

public class ObjectiveQuestionProvider extends ItemViewProvider<CourseDetailModel.objective_question, ObjectiveQuestionProvider.ObjectiveQuestionViewHolder> {

    @Override
    protected ObjectiveQuestionViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ObjectiveQuestionViewHolder(inflater.inflate(R.layout.item_knowledage_keguan, parent, false));
    }

    @Override
    protected void onBindViewHolder(ObjectiveQuestionViewHolder holder, CourseDetailModel.objective_question item) {
        // The count is placed between two fixed characters, so a paper_subject_count of 12 appears
        // as 12 inside that fixed text.
        holder.totalView.setText("共" + item.paper_subject_count + "题");
        holder.title1View.setText(item.paper_name);
        holder.title2View.setText(item.paper_describe);
        // The type picks the button's drawable, label and text color together, with 0, 1 and 2
        // each mapped to their own set. The same type value is what the click listener later
        // forwards as the exam state.
        if (item.type == 0) {
            holder.studyView.setBackgroundResource(R.drawable.bg_blue_study_rectangle3);
            holder.studyView.setText("立即练习");
            holder.studyView.setTextColor(Color.parseColor("#068efb"));
        } else if (item.type == 1) {
            holder.studyView.setBackgroundResource(R.drawable.bg_blue_study_rectangle4);
            holder.studyView.setText("继续练习");
            holder.studyView.setTextColor(Color.parseColor("#f93c1c"));
        } else if (item.type == 2) {
            holder.studyView.setBackgroundResource(R.drawable.bg_blue_study_rectangle5);
            holder.studyView.setText("查看成绩");
            holder.studyView.setTextColor(Color.parseColor("#ffffff"));
        }
        holder.layout.setOnClickListener(new ObjectiveQuestionClickListener(this, item));
    }

    public static class ObjectiveQuestionViewHolder extends RecyclerView.ViewHolder {

        View layout;
        TextView totalView;
        TextView title1View;
        TextView title2View;
        TextView studyView;

        public ObjectiveQuestionViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            totalView = (TextView) itemView.findViewById(R.id.total);
            title1View = (TextView) itemView.findViewById(R.id.title1);
            title2View = (TextView) itemView.findViewById(R.id.title2);
            studyView = (TextView) itemView.findViewById(R.id.study);
        }
    }
}
