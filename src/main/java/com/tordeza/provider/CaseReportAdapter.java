/*
 * Binds one row of a case report, either a case result or a question-paper result, both held in
 * CaseReportItem and shown with the item_case_report_case_detail layout. The bind takes the case
 * path when a case model exists and fills the name, score, a third line and the grade images. It
 * then tags the row root with the model and attaches a listener built from the adapter and the
 * item: CaseReportClickListener for case rows, AnswerSheetClickListener for paper rows. Both
 * listeners read the model back from the root's tag and check the item's exam status fields.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CaseReportCaseDetailModel;
import com.tordeza.model.response.CaseReportQuestionDetailModel;
import com.tordeza.tools.AppHelper;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CaseReportAdapter extends ItemViewProvider {
    // Library callback that creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                        ViewGroup parent) {
        // Delegates to the protected, typed createViewHolder so the layout can be changed in one
        // place.
        return createViewHolder(inflater, parent);
    }

    // Library callback that binds an item to its view holder
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder,
                     Item item) {
        bindCaseReportItem((CaseReportViewHolder) holder, (CaseReportItem) item);
    }

    protected CaseReportViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CaseReportViewHolder(inflater.inflate(R.layout.item_case_report_case_detail, parent, false));
    }

    protected void bindCaseReportItem(CaseReportViewHolder viewHolder, CaseReportItem item) {
        CaseReportCaseDetailModel caseInfo = item.caseDetail;
        CaseReportQuestionDetailModel questionInfo = item.questionDetail;
        Context context = viewHolder.scoreIcon.getContext();
        // The case path runs when caseDetail is set or questionDetail is missing; otherwise the
        // paper path runs. Each constructor sets one model and nulls the other, so a constructed
        // row is always one kind.
        if (caseInfo != null || questionInfo == null) {
            viewHolder.nameText.setText(CommUtils.formatString(caseInfo.getCase_name()));
            viewHolder.scoreText.setText(context.getString(R.string.case_report_case_score, caseInfo.getScore()));
            // For case rows the third line shows the time spent in minutes and seconds; for paper
            // rows the same view shows the wrong-answer count.
            viewHolder.timeText.setText(context.getString(R.string.case_report_case_time, CommUtils.formatCureTimeToMinuteAndSecondChinese(caseInfo.getUser_time())));
            AppHelper.setGradeImagesSimple(caseInfo.getDegree(), viewHolder.scoreIcon, viewHolder.scoreAdditionIcon, viewHolder.levelBackground);
            // The tag goes on rootLayout, the same view that gets the listener, because both
            // listeners call view.getTag() without a key.
            viewHolder.rootLayout.setTag(caseInfo);
            viewHolder.rootLayout.setOnClickListener(new CaseReportClickListener(this, item));
        } else {
            viewHolder.nameText.setText(CommUtils.formatString(questionInfo.getPaper_name()));
            viewHolder.scoreText.setText(context.getString(R.string.case_report_case_score, questionInfo.getScore()));
            viewHolder.timeText.setText(context.getString(R.string.case_report_error_count, questionInfo.getError_question_cnt()));
            AppHelper.setGradeImagesSimple(questionInfo.getDegree(), viewHolder.scoreIcon, viewHolder.scoreAdditionIcon, viewHolder.levelBackground);
            viewHolder.rootLayout.setTag(questionInfo); 
            viewHolder.rootLayout.setOnClickListener(new AnswerSheetClickListener(this, item));
        }

    }

    /**
     * rootLayout is both the click target and the carrier of the model tag.
     */
    static class CaseReportViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        TextView nameText;
        TextView scoreText;
        TextView timeText;
        ImageView scoreIcon;
        ImageView scoreAdditionIcon;
        ImageView levelBackground;

        public CaseReportViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            scoreText = (TextView) itemView.findViewById(R.id.tv_score);
            scoreIcon = (ImageView) itemView.findViewById(R.id.iv_score);
            scoreAdditionIcon = (ImageView) itemView.findViewById(R.id.iv_score_addition);
            levelBackground = (ImageView) itemView.findViewById(R.id.iv_level_circle_bg);

        }
    }

    /**
     * Row data read by both listeners: examStatus selects the viewing rule, finishState 2 counts
     * as finished under status 3, and subState 1 unlocks status 4. Only the paper constructor sets
     * examId, which is passed to the answer sheet.
     */
    public static class CaseReportItem implements Item {
        CaseReportCaseDetailModel caseDetail;
        CaseReportQuestionDetailModel questionDetail;
        int finishState;
        int examStatus;
        int subState;
        String examId;

        public CaseReportItem(CaseReportCaseDetailModel caseDetail, int examStatus, int finishState, int subState) {
            this.caseDetail = caseDetail;
            this.questionDetail = null;
            this.examStatus = examStatus;
            this.finishState = finishState;
            this.subState = subState;
        }

        /**
         * The argument order differs from the case constructor: finishState comes before
         * examStatus here.
         */
        public CaseReportItem(CaseReportQuestionDetailModel questionDetail, String examId, int finishState, int examStatus, int subState) {
            this.questionDetail = questionDetail;
            this.examId = examId;
            this.caseDetail = null;
            this.finishState = finishState;
            this.examStatus = examStatus;
            this.subState = subState;
        }

    }

}
