/*
 * Launches CourseExamActivity for a pubMed_question row. The question's type goes in "test_state",
 * and its paper_id, turned into a String by concatenation, goes in "test_id". Only the question
 * and the clicked view's context are used.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.CourseExamActivity;
import com.tordeza.model.response.CourseDetailModel;

public class PubMedQuestionClickListener implements View.OnClickListener {

    final PubMedQuestionProvider provider;
    final CourseDetailModel.pubMed_question question;

    PubMedQuestionClickListener(PubMedQuestionProvider provider, CourseDetailModel.pubMed_question question) {
        this.provider = provider;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(),CourseExamActivity.class);
        intent.putExtra("test_state",question.type);
        intent.putExtra("test_id",question.paper_id+"");
        v.getContext().startActivity(intent);
    }
}
