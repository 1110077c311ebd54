/*
 * Fetches a patient's health guidance record and flattens it into one list of multitype Items for
 * a ListDataView. convertToItems walks each question in order. It emits a numbered question item,
 * then the question's images, then each answer option followed by that option's images, then an
 * analysis item. The view receives this flat sequence in a single showListData call. A code other
 * than "0000" goes to showListError, and a transport failure goes to showFailure.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.HealthGuidanceRecordResModel;
import com.tordeza.provider.GuidanceAnalysisAdapter;
import com.tordeza.provider.GuidanceAnswerOptionAdapter;
import com.tordeza.provider.HealthGuidanceQuestionAdapter;
import com.tordeza.provider.ImageListAdapter;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ListDataView;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;

public class HealthGuidancePresenter implements NetworkUtils.ResponseListener {
    private ListDataView view;
    private ApiService requester;

    public HealthGuidancePresenter(Context context, ListDataView view) {
        requester = new ApiService(context, this);
        this.view = view;
    }

    public void requestRecord(String patientId) {
        requester.getHealthGuidanceRecord(patientId);
    }

    @Override
    public void success(int id, String responseJson) {
        if (responseJson == null)
            return;
        String responseCode = ApiService.getRequestCode(responseJson);

        switch (id) {
            case 261:
                // "0000" marks a successful response
                if (responseCode.equals("0000")) {
                    HealthGuidanceRecordResModel model = JsonUtils.readJson2Entity(
                            responseJson, HealthGuidanceRecordResModel.class);
                    if (model != null) {
                        // convertToItems returns null for a missing or empty data list, and that
                        // null is passed to showListData as it is.
                        ArrayList<Item> items = convertToItems(model);
                        view.showListData(items);
                    }
                } else {
                    view.showListError(responseCode);
                }
                break;
        }
    }

    /**
     * Example: question 1 has images "a;b" and options A and B without images, so the items are
     * question 1, image a at index 0, image b at index 1, option A, option B, analysis 1, then
     * question 2's items.
     */
    private ArrayList<Item> convertToItems(HealthGuidanceRecordResModel model) {
        List<HealthGuidanceRecordResModel.DataBean> data = model.getData();
        if (data == null || data.size() == 0)
            return null;
        ArrayList<Item> items = new ArrayList<>();
        for (HealthGuidanceRecordResModel.DataBean question : data) {
            HealthGuidanceQuestionAdapter.NumberedText question_item =
                    new HealthGuidanceQuestionAdapter.NumberedText(question.getQuestion_problem(), question.getQuestion_index());
            items.add(question_item);

            // image urls are joined with ';'
            String question_problem_pic = question.getQuestion_problem_pic();
            if (!TextUtils.isEmpty(question_problem_pic)) {
                // String.split drops trailing empty strings, so "a;b;" gives two images. Each
                // image item carries the whole array together with its own url and its index i.
                String[] images = question_problem_pic.split(";");
                int length = images.length;
                for (int i = 0; i < length; i++) {
                    items.add(new ImageListAdapter.ImageItem(images, images[i], i));
                }
            }

            // The correct answer is read once per question. It is copied into every option item
            // and into the analysis item, next to the user's answer from getQuestion_my_answer.
            String question_answer = question.getQuestion_answer();
            List<HealthGuidanceRecordResModel.AnswerDataListBean> answerList = question.getAnswerDataList();
            // This loop needs a non-null answer list on every question.
            for (HealthGuidanceRecordResModel.AnswerDataListBean answer : answerList) {
                String choose_item = answer.getChoose_item();
                String choose_content = answer.getChoose_content();
                String choose_pic = answer.getChoose_pic();
                GuidanceAnswerOptionAdapter.AnswerOptionItem option_item =
                        new GuidanceAnswerOptionAdapter.AnswerOptionItem(choose_item, choose_content, question_answer);
                items.add(option_item);

                if (!TextUtils.isEmpty(choose_pic)) {
                    // Option images are added right after their own option, before the next option
                    // item.
                    String[] images = choose_pic.split(";");
                    int length = images.length;
                    for (int i = 0; i < length; i++) {
                        items.add(new ImageListAdapter.ImageItem(images, images[i], i));
                    }
                }
            }

            GuidanceAnalysisAdapter.AnalysisItem analysis_item =
                    new GuidanceAnalysisAdapter.AnalysisItem(question.getQuestion_answer_analysis(),
                            question_answer, question.getQuestion_my_answer());
            items.add(analysis_item);
        }
        return items;
    }

    @Override
    public void failure(int id, String exception) {
        view.showFailure(id, exception);
    }
}
