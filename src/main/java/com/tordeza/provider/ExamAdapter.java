/*
 * Renders one exam summary card in a multitype RecyclerView list and opens the exam's ranking
 * screen when the card is tapped. onCreateViewHolder inflates the exam layout into an ExamHolder.
 * bindHolder fills the name, case count, submit time, participant count, total time and paper
 * count, each built from a string resource and passed through CommUtils.formatTextColor with blue
 * and a fixed character range. The arrow button gets an ExamArrowClickListener tied to the same
 * holder to fold the details section, and every row shares this adapter as its click listener,
 * finding the exam id in the row's view tag.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.exam.activity.MyExamGradRankActivity;
import com.tordeza.model.response.CaseReportExamInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Acts as its own OnClickListener, so one instance serves the row taps of every card it binds.
 */
public class ExamAdapter extends me.drakeet.multitype.ItemViewProvider
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * showPeople only decides whether the participant count is visible; its text is filled either
     * way.
     */
    public static class ExamItem implements me.drakeet.multitype.Item {
        String examId;
        CaseReportExamInfoModel examInfo;
        boolean showPeople;

        public ExamItem(String examId, CaseReportExamInfoModel examInfo, boolean showPeople) {
            this.examId = examId;
            this.examInfo = examInfo;
            this.showPeople = showPeople;
        }
    }

    /**
     * Looks up the card's views once per inflated layout so each bind only sets values.
     */
    static class ExamHolder extends RecyclerView.ViewHolder {
        ImageButton arrowButton;
        LinearLayout detailsLayout;
        TextView nameView;
        TextView caseCountView;
        TextView peopleCountView;
        TextView totalTimeView;
        TextView timeView;
        TextView examCountView;

        public ExamHolder(View itemView) {
            super(itemView);
            arrowButton = (ImageButton) itemView.findViewById(R.id.ib_arrow);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            caseCountView = (TextView) itemView.findViewById(R.id.tv_number_of_case);
            peopleCountView = (TextView) itemView.findViewById(R.id.tv_number_of_people);
            totalTimeView = (TextView) itemView.findViewById(R.id.tv_total_time);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            examCountView = (TextView) itemView.findViewById(R.id.tv_number_of_exam);
        }
    }

    // Forwards the untyped binder callbacks to the typed create/bind methods.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindHolder((ExamHolder) holder, (ExamItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    /**
     * While no redirect is installed, or PatchProxy.isSupport declines these arguments, the layout
     * is inflated here; otherwise PatchProxy.accessDispatch supplies the holder.
     */
    protected ExamHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this,
                changeQuickRedirect, false, 5554)) {
            return (ExamHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this,
                    changeQuickRedirect, false, 5554);
        }
        return new ExamHolder(inflater.inflate(R.layout.item_case_report_exam, parent, false));
    }

    /**
     * examInfo is read without a null check, so every ExamItem must carry one or the bind throws
     * NullPointerException.
     */
    protected void bindHolder(ExamHolder holder, ExamItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this,
                changeQuickRedirect, false, 5555)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5555);
            return;
        }
        CaseReportExamInfoModel examInfo = item.examInfo;
        Context context = holder.nameView.getContext();
        String examText = context.getString(R.string.case_report_exam_name, examInfo.getExam_name());
        // Every label passes the range 0 to 5 except total time, which passes 0 to 6; the range
        // stays fixed however long the formatted value is.
        holder.nameView.setText(CommUtils.formatTextColor(examText, ContextCompat.getColor(context,
                R.color.blue), 0, 5));
        // Both branches set visibility because rows are reused: a zero count hides the line, and a
        // later item with a non-zero count must show it again.
        if (examInfo.getCase_cnt() == 0) {
            holder.caseCountView.setVisibility(View.GONE);
        } else {
            holder.caseCountView.setVisibility(View.VISIBLE);
            holder.caseCountView.setText(CommUtils.formatTextColor(
                    context.getString(R.string.exam_number_of_case, examInfo.getCase_cnt()),
                    ContextCompat.getColor(context, R.color.blue), 0, 5));
        }
        holder.timeView.setText(CommUtils.formatTextColor(
                context.getString(R.string.exam_submit_time, examInfo.getBegin_time()),
                ContextCompat.getColor(context, R.color.blue), 0, 5));
        String peopleText = context.getString(R.string.exam_submit_count, examInfo.getAttent_cnt());
        holder.peopleCountView.setText(CommUtils.formatTextColor(peopleText,
                ContextCompat.getColor(context, R.color.blue), 0, 5));
        holder.totalTimeView.setText(CommUtils.formatTextColor(context.getString(
                R.string.exam_total_time, CommUtils.formatCureTimeToMinuteAndSecondChinese(
                        examInfo.getCase_time())),
                ContextCompat.getColor(context, R.color.blue), 0, 6));
        // Same rule for the paper count: 0 hides the line, anything else shows it with the count.
        if (examInfo.getPaper_cnt() == 0) {
            holder.examCountView.setVisibility(View.GONE);
        } else {
            holder.examCountView.setVisibility(View.VISIBLE);
            holder.examCountView.setText(CommUtils.formatTextColor(context.getString(
                    R.string.exam_number_of_exam, examInfo.getPaper_cnt()),
                    ContextCompat.getColor(context, R.color.blue), 0, 5));
        }
        if (item.showPeople) {
            holder.peopleCountView.setVisibility(View.VISIBLE);
        } else {
            holder.peopleCountView.setVisibility(View.GONE);
        }

        // A new arrow listener per bind captures this holder, so the toggle acts on the row it
        // sits in.
        holder.arrowButton.setOnClickListener(new ExamArrowClickListener(this, holder));
        // The tag is rewritten on each bind, so a reused row reports the exam id of the item it
        // now shows.
        holder.itemView.setTag(item.examId);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                changeQuickRedirect, false, 5556)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5556);
            return;
        }
        // The cast relies on the String tag set in bindHolder; within this adapter only row views
        // get this listener.
        String examId = (String) v.getTag();
        MyExamGradRankActivity.launch(v.getContext(), examId);
    }
}
