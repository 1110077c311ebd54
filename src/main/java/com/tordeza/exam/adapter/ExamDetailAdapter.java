/*
 * Binds a mixed list of exam rows to a RecyclerView. Each row item carries an integer type:
 * getItemViewType reads it, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder sends the row to one bind method. Title rows show a heading and description,
 * case and paper rows show a styled action button, and result rows show a score summary with
 * icons. Action buttons carry their model as a view tag. They click through CaseClickListener or
 * PaperClickListener, which forward to the OnItemClickListener held here until clearListener nulls
 * it.
 */
package com.tordeza.exam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.exam.ExamResources.ExamColorRes;
import com.tordeza.exam.ExamResources.ExamDrawableRes;
import com.tordeza.exam.ExamResources.ExamIdRes;
import com.tordeza.exam.ExamResources.ExamLayoutRes;
import com.tordeza.exam.ExamResources.ExamStringRes;
import com.tordeza.exam.model.entry.CaseInfoModel;
import com.tordeza.exam.model.entry.PaperInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExamDetailAdapter extends BaseRecyclerAdapter<ExamDetailAdapter.ItemBase> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at click time by CaseClickListener and PaperClickListener, which skip the callback
     * while it is null.
     */
    OnItemClickListener listener;

    public ExamDetailAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }
    /**
     * After this call, taps on buttons that are already bound do nothing, because the click
     * listeners check this field for null on every click.
     */
    public void clearListener(){
        this.listener=null;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a patch redirect is set and PatchProxy supports the call, its result is returned
        // and the body below does not run; every method here opens with the same check.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1355)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1355);
        }
        View v;
        ViewHolder holder = null;
        // The type comes from getItemViewType, and 3 is the result type that CaseItem passes to
        // ItemBase. A value outside the four cases leaves holder null, and null is returned.
        switch (viewType) {
            case TITLE:
                v = mInflater.inflate(ExamLayoutRes.item_case_exam_title, parent, false);
                holder = new TitleHolder(v);
                break;
            case CASE:
                v = mInflater.inflate(ExamLayoutRes.item_case_exam, parent, false);
                holder = new CaseHolder(v);
                break;
            case 3:
                v = mInflater.inflate(ExamLayoutRes.item_case_exam_result, parent, false);
                holder = new ResultHolder(v);
                break;
            case PAPER:
                v = mInflater.inflate(ExamLayoutRes.item_case_paper, parent, false);
                holder = new PaperHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1356)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1356);
            return;
        }
        // Uses the same type values as onCreateViewHolder, because each bind method casts the
        // holder to the class created for that type.
        switch (getItemViewType(position)) {
            case TITLE:
                bindTitle(holder, position);
                break;
            case CASE:
                bindCase(holder, position);
                break;
            case 3:
                bindResult(holder, position);
                break;
            case PAPER:
                bindPaper(holder, position);
                break;
        }
    }

    private void bindTitle(ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1357)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1357);
            return;
        }
        TitleHolder titleHolder = (TitleHolder) holder;
        // A row at a TITLE position must be a TitleItem, the shown class built with that type, or
        // this cast fails.
        TitleItem item = (TitleItem) list.get(position);
        titleHolder.title.setText(item.getTitle());
        int timeType = item.timeType;
        int count = item.count;
        String des;
        // A timeType of 1 picks a fixed description, and any other value formats count into the
        // normal text, so timeType 0 with count 5 shows the normal text with 5. Both go through
        // Html.fromHtml, so either string may carry markup.
        if (1 == timeType) {
            des = mContext.getString(ExamStringRes.exam_detail_sub_time_des);
        } else {
            des = mContext.getString(ExamStringRes.exam_detail_des_normal, count);
        }
        titleHolder.subTitle.setText(Html.fromHtml(des));
    }

    private void bindCase(ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1358)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1358);
            return;
        }
        CaseHolder caseHolder = (CaseHolder) holder;
        CaseEntryItem item = (CaseEntryItem) list.get(position);
        CaseInfoModel model = item.getCaseInfo();
        boolean locked = item.isLocked();
        // The remark shows only when showRemark is exactly 1 and the remark is non-empty; in every
        // other case the view is gone.
        if (1 == item.showRemark && !TextUtils.isEmpty(model.getCase_remark())) {
            caseHolder.departments.setVisibility(View.VISIBLE);
        } else {
            caseHolder.departments.setVisibility(View.GONE);
        }
        // The text is set whether or not the view is shown, so a recycled row never keeps an
        // earlier row's remark.
        caseHolder.departments.setText(TextUtils.isEmpty(model.getCase_remark()) ? "" : model.getCase_remark());
        caseHolder.title.setText(model.getCase_desc());
        // States 0, 1 and 2 each set the button's text, background and text colour; any other
        // state leaves them as the recycled view had them.
        if (model.getCase_state() == 0) {
            caseHolder.goButton.setText(mContext.getString(ExamStringRes.receive));
            caseHolder.goButton.setBackgroundResource(ExamDrawableRes.bg_radius_border_blue);
            caseHolder.goButton.setTextColor(ContextCompat.getColor(mContext, ExamColorRes.blue));
        } else if (model.getCase_state() == 1) {
            caseHolder.goButton.setText(mContext.getString(ExamStringRes.continue_receive));
            caseHolder.goButton.setBackgroundResource(ExamDrawableRes.bg_radius_blue);
            caseHolder.goButton.setTextColor(ContextCompat.getColor(mContext, ExamColorRes.white));
        } else if (model.getCase_state() == 2) {
            caseHolder.goButton.setText(mContext.getString(ExamStringRes.exam_detail_finished));
            caseHolder.goButton.setBackgroundResource(ExamDrawableRes.bg_rectangle_22dp_solid_gray);
            caseHolder.goButton.setTextColor(ContextCompat.getColor(mContext, ExamColorRes.white));
        }
        // The lock only takes effect in state 0. A locked case in state 0 gets a disabled button
        // with the front view shown, while a locked case in state 1 stays enabled with no overlay.
        if (locked && model.getCase_state() == 0) {
            caseHolder.goButton.setEnabled(false);
            caseHolder.frontView.setVisibility(View.VISIBLE);
        } else {
            caseHolder.goButton.setEnabled(true);
            caseHolder.frontView.setVisibility(View.GONE);
        }
        // The model rides on the button under ExamIdRes.model, and CaseClickListener reads it back
        // on click. A new listener is attached on each bind, so a tap always sees the latest bound
        // model.
        caseHolder.goButton.setTag(ExamIdRes.model, model);
        caseHolder.goButton.setOnClickListener(new CaseClickListener(this));
    }

    private void bindPaper(ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1359)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1359);
            return;
        }
        PaperHolder paperHolder = (PaperHolder) holder;
        PaperItem item = (PaperItem) list.get(position);
        PaperInfoModel model = item.getPaper();
        paperHolder.title.setText(model.getPaper_desc());
        // The paper button always gets the blue bordered style, whatever the paper state.
        paperHolder.goButton.setBackgroundResource(ExamDrawableRes.bg_radius_border_blue);
        paperHolder.goButton.setTextColor(ContextCompat.getColor(mContext, ExamColorRes.blue));
        // State 0 hides the progress text. State 1 shows completed over total and picks the blue
        // format when they match, so 10 of 10 uses complete_num_blue and 7 of 10 uses
        // complete_num.
        if (model.getPaper_state() == 0) {
            paperHolder.goButton.setText(mContext.getString(ExamStringRes.start_question));
            paperHolder.completeNum.setVisibility(View.GONE);
        } else if (model.getPaper_state() == 1) {
            paperHolder.goButton.setText(mContext.getString(ExamStringRes.modify));
            paperHolder.completeNum.setVisibility(View.VISIBLE);
            if (model.getComplete_question_total() == model.getQuestion_total()) {
                paperHolder.completeNum.setText(
                        Html.fromHtml(
                                mContext.getString(ExamStringRes.complete_num_blue
                                        , model.getComplete_question_total()
                                        , model.getQuestion_total())));
            } else {
                paperHolder.completeNum.setText(
                        Html.fromHtml(
                                mContext.getString(ExamStringRes.complete_num
                                        , model.getComplete_question_total()
                                        , model.getQuestion_total())));
            }
        }
        // PaperClickListener reads this tag back on click, as case buttons do with theirs.
        paperHolder.goButton.setTag(ExamIdRes.model, model);
        paperHolder.goButton.setOnClickListener(new PaperClickListener(this));
    }

    private void bindResult(ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1360)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1360);
            return;
        }
        ResultHolder resultHolder = (ResultHolder) holder;
        // Result rows are CaseItem instances, whose type 3 routes them to this method.
        CaseItem item = (CaseItem) list.get(position);
        CaseInfoModel model = item.getCaseInfo();
        resultHolder.title.setText(model.getCase_desc());
        // The program time is multiplied by 1000 before CommUtils.formatCureTime formats it, so 90
        // is passed as 90000.
        resultHolder.result.setText(buildScoreText(model.getPatient_score(), model.getPatient_completion(),
                CommUtils.formatCureTime(model.getPatient_program_time() * 1000)));
        String degree = model.getPatient_degree();
        // An empty degree clears both icons with resource 0. Otherwise the degree must parse as an
        // integer; if parsing fails, the exception is printed and both icons keep their earlier
        // images.
        if (TextUtils.isEmpty(degree)) {
            resultHolder.scoreIcon.setImageResource(0);
            resultHolder.additionIcon.setImageResource(0);
        } else {
            try {
                CommUtils.showCaseScore(Integer.valueOf(degree), resultHolder.scoreIcon, resultHolder.additionIcon);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each holder looks up its child views once, when the row is inflated, so binding only sets
     * values on them.
     */
    static class TitleHolder extends ViewHolder {
        TextView title;
        TextView subTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ExamIdRes.tv_title);
            subTitle = (TextView) itemView.findViewById(ExamIdRes.tv_sub_title_des);
        }
    }

    static class CaseHolder extends ViewHolder {
        ImageView image;
        TextView title;
        Button goButton;
        View frontView;
        TextView departments;

        public CaseHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(ExamIdRes.iv_image);
            title = (TextView) itemView.findViewById(ExamIdRes.tv_title);
            goButton = (Button) itemView.findViewById(ExamIdRes.btn_go_to_exam);
            frontView = itemView.findViewById(ExamIdRes.view_front);
            departments = (TextView) itemView.findViewById(ExamIdRes.tv_departments);
        }
    }

    static class PaperHolder extends ViewHolder {
        TextView title;
        TextView completeNum;
        Button goButton;

        public PaperHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ExamIdRes.tv_title);
            completeNum = (TextView) itemView.findViewById(ExamIdRes.tv_complete_num);
            goButton = (Button) itemView.findViewById(ExamIdRes.btn_go_to_exam);
        }
    }

    static class ResultHolder extends ViewHolder {
        TextView title;
        TextView result;
        ImageView scoreIcon;
        ImageView additionIcon;

        public ResultHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ExamIdRes.tv_title);
            result = (TextView) itemView.findViewById(ExamIdRes.tv_result);
            scoreIcon = (ImageView) itemView.findViewById(ExamIdRes.iv_score);
            additionIcon = (ImageView) itemView.findViewById(ExamIdRes.iv_addition);
        }
    }

    /**
     * Builds two HTML lines: a gray label and the score, a break, then a gray label and useTime.
     * The &nbsp; runs keep the spacing from collapsing in HTML.
     */
    private Spanned buildScoreText(int score, String completion, String useTime) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(score), completion, useTime}, this, changeQuickRedirect, false, 1361)) {
            return (Spanned) PatchProxy.accessDispatch(new Object[]{new Integer(score), completion, useTime}, this, changeQuickRedirect, false, 1361);
        }
        // The score is concatenated as a decimal integer, and useTime is inserted as given, so any
        // markup in it is also interpreted by Html.fromHtml.
        return Html.fromHtml("<font color=#999999>\u5f97&nbsp;&nbsp;&nbsp;&nbsp;\u5206&nbsp;&nbsp;&nbsp;</font>" + score
                + "<br><font color=#999999>\u8017&nbsp;&nbsp;&nbsp;&nbsp;\u65f6</font>&nbsp;&nbsp;&nbsp;" + useTime);
    }

    /**
     * Title row whose private timeType and count are read directly by bindTitle.
     */
    public static class TitleItem extends ItemBase {
        private String title;
        private int timeType;
        private int count;

        public TitleItem(String title, int timeType, int count) {
            super(TITLE);
            this.title = title;
            this.timeType = timeType;
            this.count = count;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Case row with a lock flag, which bindCase applies only in state 0, and a showRemark switch,
     * where only the value 1 shows the remark.
     */
    public static class CaseEntryItem extends ItemBase {
        private CaseInfoModel caseInfo;
        private boolean locked;
        private int showRemark;

        public CaseEntryItem(CaseInfoModel model, boolean locked, int showRemark) {
            super(CASE);
            this.caseInfo = model;
            this.locked = locked;
            this.showRemark = showRemark;
        }

        public boolean isLocked() {
            return locked;
        }

        public CaseInfoModel getCaseInfo() {
            return caseInfo;
        }
    }

    /**
     * Paper row holding the PaperInfoModel that getPaper returns to bindPaper.
     */
    public static class PaperItem extends ItemBase {
        private PaperInfoModel caseInfo;

        public PaperItem(PaperInfoModel model) {
            super(PAPER);
            this.caseInfo = model;
        }

        public PaperInfoModel getPaper() {
            return caseInfo;
        }
    }

    /**
     * Result row registered under type 3, which onCreateViewHolder maps to ResultHolder and
     * onBindViewHolder to bindResult.
     */
    public static class CaseItem extends ItemBase {
        private CaseInfoModel caseInfo;

        public CaseInfoModel getCaseInfo() {
            return caseInfo;
        }

        protected CaseItem() {
            super(3);
        }
    }

    /**
     * Base of all rows. type is the value getItemViewType returns, and it must match a case in
     * onCreateViewHolder or no holder is made.
     */
    public static class ItemBase {
        int type;

        public ItemBase(int type) {
            this.type = type;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1362)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1362)).intValue();
        }
        // A null list or a null row falls back to TITLE, so that position gets a title holder.
        if (list == null)
            return TITLE;
        ItemBase item = list.get(position);
        if (item == null)
            return TITLE;
        return item.type;
    }

    /**
     * The result type uses the literal 3 in CaseItem and both switches, so these values must stay
     * distinct from 3 and from each other.
     */
    private static final int TITLE = 1;
    private static final int CASE = 2;
    private static final int PAPER = 4;

    /**
     * Receives the model tagged on the tapped case or paper button.
     */
    public interface OnItemClickListener {
        void onCaseClick(CaseInfoModel model);

        void onPaperClick(PaperInfoModel model);
    }
}
