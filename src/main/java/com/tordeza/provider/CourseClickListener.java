/*
 * Handles clicks on a course row. It keeps the provider and course it was built with. On click it
 * uses the clicked view's context to start CourseKnowledgeActivity, passing that course under the
 * "intent_course" extra.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.CourseKnowledgeActivity;
import com.tordeza.model.response.CourseIntroduceInfoModel;

public class CourseClickListener implements View.OnClickListener {

    final CourseProvider provider;
    final CourseIntroduceInfoModel.Course course;

    CourseClickListener(CourseProvider provider, CourseIntroduceInfoModel.Course course) {
        this.provider = provider;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        Intent intent = new Intent(v.getContext(), CourseKnowledgeActivity.class);
        intent.putExtra("intent_course", course);
        v.getContext().startActivity(intent);
    }
}
