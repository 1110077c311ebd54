/*
 * Submits a patient's chosen answers to one health-guidance question through PatientApi when the
 * loader runs. Each answer id is wrapped in its own request model, and the whole list goes out in
 * one call. The loader's result is a String that is non-null only for a success reply.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.base.model.BaseModel;
import com.tordeza.clinic.manager.PatientApi;
import com.tordeza.clinic.model.entry.HealthAnswerListReqModel;

import java.util.ArrayList;

public class AnswerSubmitLoader extends BaseLoader {

    private String questionId;

    private String patientId;

    private ArrayList<String> answerIds;

    public AnswerSubmitLoader(Context context, String questionId, String patientId, ArrayList<String> answerIds) {
        super(context);
        this.questionId = questionId;
        this.patientId = patientId;
        this.answerIds = answerIds;
    }

    @Override
    public Object loadInBackground() {
        return submitAnswers();
    }

    /**
     * Returns "0000" when the reply's message equals that code. It returns null when the reply is
     * null or carries any other message. answerIds must be non-null, or the loop throws before any
     * request is sent.
     */
    public String submitAnswers() {
        String result = null;

        PatientApi patientRequest = new PatientApi(getContext());
        ArrayList<HealthAnswerListReqModel> answers = new ArrayList<>();
        for (String answerId : answerIds) {
            HealthAnswerListReqModel model = new HealthAnswerListReqModel();
            model.setAnswer_id(answerId);
            answers.add(model);
        }
        BaseModel submitResult = patientRequest.savePatientHealthGuidance(questionId, patientId, answers);
        if (submitResult == null) {
            return result;
        }

        if (!"0000".equals(submitResult.getMessage())) {
            return result;
        }
        result = submitResult.getMessage();
        return result;
    }
}
