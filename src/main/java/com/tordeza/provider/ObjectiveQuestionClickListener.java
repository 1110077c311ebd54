/*
 * Opens CourseExamActivity for one objective question when its row is clicked. The question's type
 * is passed as "test_state" and its paper_id as "test_id". onClick uses only the question and the
 * view's context.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.CourseExamActivity;
import com.tordeza.model.response.CourseDetailModel;

public class ObjectiveQuestionClickListener implements View.OnClickListener {

    final ObjectiveQuestionProvider provider;
    final CourseDetailModel.objective_question question;

    ObjectiveQuestionClickListener(ObjectiveQuestionProvider provider, CourseDetailModel.objective_question question) {
        this.provider = provider;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(),CourseExamActivity.class);
        intent.putExtra("test_state",question.type);
        // Concatenating with an empty string sends paper_id as a String extra, so the receiver has
        // to read it as a string.
        intent.putExtra("test_id",question.paper_id+"");
        v.getContext().startActivity(intent);
    }
}
