/*
 * Binds a list of ExamInfoModel entries to swipeable RecyclerView rows, choosing each row's title,
 * countdown, button look and click handling from the exam's state and score fields. Data enters
 * through setExams or appendExams into one list that getItemCount and bindItemView read. Neither
 * method notifies the RecyclerView. createHolder inflates the row layout and caches its views in
 * ItemViewHolder. bindItemView fills them and calls bindActionButtons to switch between a
 * countdown-and-button layout and a score-and-detail layout. Clicks go through shared listener
 * objects that reach the IClickItemListener given to setItemClickListener, and countdown timers
 * from setCountdownBinders are attached to rows by exam id.
 */
package com.tordeza.exam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.exam.ExamResources;
import com.tordeza.exam.data.CountdownTimer;
import com.tordeza.exam.model.entry.ExamInfoModel;
import com.tordeza.exam.view.CountdownView;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyExamAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    /**
     * Each guarded method below asks PatchProxy whether to run a replacement instead of its own
     * body. While this is null, the normal code always runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared by every row and built with a reference to this adapter. It reads itemClickListener
     * at click time, so a listener set after construction still takes effect.
     */
    View.OnClickListener clickListener = new ItemClickListener(MyExamAdapter.this);
    /**
     * Put on views that a binding hides, replacing any handler a recycled row kept from an earlier
     * exam.
     */
    View.OnClickListener noOpListener = new NoOpClickListener(MyExamAdapter.this);
    /**
     * 考试数据列表
     */
    private List<ExamInfoModel> exams = new ArrayList<>();
    /**
     * Null until setItemClickListener is called; until then ItemClickListener ignores clicks.
     */
    IClickItemListener itemClickListener;
    /**
     * Used to resolve strings and colors while binding and to start the easy-start guide.
     */
    Context context;
    /**
     * Countdown timers keyed by exam id. While this stays null, no timer is attached to any row.
     */
    private HashMap<String, CountdownTimer> countdownBinders;
    private AdapterCallback callback;
    private int selectedPosition = -1;

    /**
     * 替换全部考试数据
     *
     * @param exams 新的考试列表
     */
    public void setExams(List exams) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{exams}, this, patchRedirect, false, 1371)) {
            PatchProxy.accessDispatchVoid(new Object[]{exams}, this, patchRedirect, false, 1371);
            return;
        }
        // Clears and refills the same list instead of replacing it, so a list obtained from
        // getExams keeps showing the adapter's data. Nothing here notifies the RecyclerView.
        this.exams.clear();
        this.exams.addAll(exams);
    }

    public int getExamCount() {
        return patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1372) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1372)).intValue() : exams.size();
    }

    /**
     * 追加考试数据
     *
     * @param exams 要追加的考试列表
     */
    public void appendExams(List exams) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{exams}, this, patchRedirect, false, 1373)) {
            PatchProxy.accessDispatchVoid(new Object[]{exams}, this, patchRedirect, false, 1373);
            return;
        }
        // Adds after the existing entries without filtering duplicates, and nothing here notifies
        // the RecyclerView of the inserted range.
        this.exams.addAll(exams);
    }

    public void setCountdownBinders(HashMap<String, CountdownTimer> countdownBinders) {
        // Keeps the caller's map object, so timers the caller puts into it later are seen by later
        // binds.
        this.countdownBinders = countdownBinders;
    }

    /**
     * MyExamAdapter 的构造方法
     */
    public MyExamAdapter(AdapterCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public List<ExamInfoModel> getExams() {
        // Returns the backing list itself, so changes made through it alter what the adapter
        // shows.
        return exams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but not used, so every row gets the same layout.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only produces ItemViewHolder instances.
        bindItemView((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1377) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1377)).intValue() : exams == null ? 0 : exams.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Same id for every position, matching the SwipeLayout that ItemViewHolder finds in the
        // row layout.
        return ExamResources.ExamIdRes.swipe;
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent still supplies layout params.
        return patchRedirect != null && PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 1374) ? (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 1374) : new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(ExamResources.ExamLayoutRes.item_new_my_exam_swipe, parent, false));
    }

    public void bindItemView(final ItemViewHolder holder, int position) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 1375)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 1375);
            return;
        }
        // Holders are recycled, so per-row state is reset first: right swipe is off, the
        // unpublished notice is hidden and the swipe title text is set.
        holder.swipeLayout.setRightSwipeEnabled(false);
        holder.noPublishText.setVisibility(View.GONE);
        holder.titleText.setText(ExamResources.ExamStringRes.delete_this_message);
        ExamInfoModel exam = exams.get(position);


        String startTimeStr;
        String examCreator = exam.getCreator();
        int getCaseCount = exam.getCase_count();
        // 创建者名字超过 10 个字符时截断
        if (TextUtils.isEmpty(examCreator) || 10 >= examCreator.length()) {
            startTimeStr = examCreator;
        } else {
            startTimeStr = examCreator.substring(0, 10) + "...";
        }

        holder.timeText.setText(startTimeStr);
        // endTimeText shows net_create_time formatted into the exam_list_time string.
        holder.endTimeText.setText(context.getString(ExamResources.ExamStringRes.exam_list_time, exam.getNet_create_time()));

        // A new listener is made on every bind. It ignores which exam the row holds and always
        // opens the same guide.
        holder.easyStartText.setOnClickListener(new EasyStartClickListener(MyExamAdapter.this));
        // The participant count shows only when if_show_score is 1. Otherwise the text is cleared
        // so a recycled row keeps no stale count.
        if (1 == exam.getIf_show_score()) {
            holder.joinNumberText.setText(context.getString(ExamResources.ExamStringRes.myexam_join_num, exam.getUser_count()));
        } else {
            holder.joinNumberText.setText("");
        }
        String examId = exam.getExam_id();
        //设置标签值给对应的控件
        holder.countdownView.setTag(examId);
        long countDown = exam.getCount_down();
        // Only a positive count_down gets a timer: the timer stored under this exam id, if any,
        // receives this row's CountdownView. Zero or negative values stop the view instead.
        if (countDown > 0) {
            if (countdownBinders != null && countdownBinders.get(examId) != null) {
                countdownBinders.get(examId).setCountdownView(holder.countdownView);
            }
        } else {
            holder.countdownView.stop();
        }
        String examName = exam.getExam_name();
        // 考试类型为OSCE则为标题添加一个icon
        if (ExamInfoModel.OCSE_EXAM == exam.getExam_type()) {
            // Three spaces are appended and the ImageSpan covers only the last one, leaving two
            // spaces as a gap before the icon. For example, "Anatomy" (7 characters) becomes 10
            // characters, with the icon on the range 9 to 10.
            String tempExamName = examName + "   ";
            SpannableStringBuilder ssb = new SpannableStringBuilder(tempExamName);
            ImageSpan imageSpan = new ImageSpan(context, ExamResources.ExamImageRes.ic_exam_osce);
            ssb.setSpan(imageSpan, tempExamName.length() - 1, tempExamName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.examTitleText.setText(ssb);
        } else {
            holder.examTitleText.setText(exam.getExam_name());
        }
        // START and CONTINUE differ only in the button label. Both show the time-to-finish tip, a
        // white-on-blue button and the button layout.
        if (ExamInfoModel.EXAM_STATE_START == exam.getState()) {
            holder.remainTipText.setText(ExamResources.ExamStringRes.my_exam_distance_from_finish);
            holder.startButton.setText(ExamResources.ExamStringRes.start_exam);
            holder.startButton.setTextColor(ContextCompat.getColor(context, ExamResources.ExamColorRes.white));
            holder.startButton.setBackgroundResource(ExamResources.ExamDrawableRes.round_corner_blue_shape);
            bindActionButtons(false, exam, holder);
            if (getCaseCount > 0) {
                holder.easyStartText.setVisibility(View.VISIBLE);
            } else {
                holder.easyStartText.setVisibility(View.INVISIBLE);
            }
        } else if (ExamInfoModel.EXAM_STATE_CONTINUE == exam.getState()) {
            holder.remainTipText.setText(ExamResources.ExamStringRes.my_exam_distance_from_finish);
            holder.startButton.setText(ExamResources.ExamStringRes.continue_exam);
            holder.startButton.setTextColor(ContextCompat.getColor(context, ExamResources.ExamColorRes.white));
            holder.startButton.setBackgroundResource(ExamResources.ExamDrawableRes.round_corner_blue_shape);
            bindActionButtons(false, exam, holder);
            if (getCaseCount > 0) {
                holder.easyStartText.setVisibility(View.VISIBLE);
            } else {
                holder.easyStartText.setVisibility(View.INVISIBLE);
            }
        } else if (ExamInfoModel.EXAM_STATE_WAIT == exam.getState()) {
            // A signable WAIT exam with exam_object_type 0 gets a red-bordered cancel button;
            // other object types get a gray waiting button. If the exam can't be signed, the gray
            // start label is shown in gray text.
            if (1 == exam.getIf_can_sign()) {
                if (exam.getExam_object_type() == 0) {
                    holder.startButton.setBackgroundResource(ExamResources.ExamDrawableRes.round_corner_red_border);
                    holder.startButton.setText(ExamResources.ExamStringRes.cancel_exam);
                    holder.startButton.setTextColor(ContextCompat.getColor(context.getApplicationContext(), ExamResources.ExamColorRes.my_exam_bg_red));
                } else {
                    holder.startButton.setBackgroundResource(ExamResources.ExamDrawableRes.round_corner_gray_shape);
                    holder.startButton.setText(ExamResources.ExamStringRes.waiting_exam);
                    holder.startButton.setTextColor(ContextCompat.getColor(context.getApplicationContext(), ExamResources.ExamColorRes.white));
                }
                holder.remainTipText.setText(ExamResources.ExamStringRes.my_exam_distance_from_start);
            } else {
                holder.remainTipText.setText(ExamResources.ExamStringRes.my_exam_distance_from_start);
                holder.startButton.setBackgroundResource(ExamResources.ExamDrawableRes.round_corner_gray_shape);
                holder.startButton.setText(ExamResources.ExamStringRes.start_exam);
                holder.startButton.setTextColor(ContextCompat.getColor(context, ExamResources.ExamColorRes.gray));
            }
            bindActionButtons(false, exam, holder);
            // The easy-start entry appears only when the exam has cases. INVISIBLE keeps its space
            // in the layout, unlike GONE.
            if (getCaseCount > 0) {
                holder.easyStartText.setVisibility(View.VISIBLE);
            } else {
                holder.easyStartText.setVisibility(View.INVISIBLE);
            }
        } else if (ExamInfoModel.EXAM_STATE_FINISH == exam.getState()) {
            // Score type 3 with publish_state 0 shows the unpublished notice.
            // bindActionButtons(false) runs first and makes the countdown and tip visible, and
            // only then are they hidden, so this order must be kept.
            if (exam.getScore_type() == 3 && exam.getPublish_state() == 0) {
                bindActionButtons(false, exam, holder);
                holder.countdownView.setVisibility(View.GONE);
                holder.remainTipText.setVisibility(View.GONE);
                holder.detailText.setVisibility(View.GONE);
                holder.noPublishText.setVisibility(View.VISIBLE);
                holder.startButton.setBackgroundResource(ExamResources.ExamDrawableRes.round_corner_gray_shapebbb);
                holder.startButton.setText(ExamResources.ExamStringRes.myexam_submited);
                holder.startButton.setTextColor(ContextCompat.getColor(context, ExamResources.ExamColorRes.white));
            } else if (exam.getScore_type() == 1 || exam.getScore_type() == 3) {
                bindActionButtons(true, exam, holder);
            } else if (exam.getScore_type() == 2 || exam.getScore_type() == 0) {
                bindActionButtons(false, exam, holder);
                holder.remainTipText.setText(ExamResources.ExamStringRes.my_exam_distance_from_finish);
                holder.startButton.setBackgroundResource(ExamResources.ExamDrawableRes.round_corner_gray_shapebbb);
                holder.startButton.setText(ExamResources.ExamStringRes.myexam_submited);
                holder.startButton.setTextColor(ContextCompat.getColor(context, ExamResources.ExamColorRes.white));
            }
            // Easy start is never offered in either finished state.
            holder.easyStartText.setVisibility(View.INVISIBLE);
        } else if (ExamInfoModel.EXAM_STATE_ALL_FINISH == exam.getState()) {
            // Uses the same unpublished check as the FINISH branch, but every other score type
            // shows the score layout here.
            if (exam.getScore_type() == 3 && exam.getPublish_state() == 0) {
                bindActionButtons(false, exam, holder);
                holder.countdownView.setVisibility(View.GONE);
                holder.remainTipText.setVisibility(View.GONE);
                holder.detailText.setVisibility(View.GONE);
                holder.noPublishText.setVisibility(View.VISIBLE);
                holder.startButton.setBackgroundResource(ExamResources.ExamDrawableRes.round_corner_gray_shapebbb);
                holder.startButton.setText(ExamResources.ExamStringRes.myexam_submited);
                holder.startButton.setTextColor(ContextCompat.getColor(context, ExamResources.ExamColorRes.white));
            } else {
                bindActionButtons(true, exam, holder);
            }
            holder.easyStartText.setVisibility(View.INVISIBLE);
        }

        // Registers this row's swipe layout with the RecyclerSwipeAdapter item manager under its
        // position, after all the view setup above.
        mItemManger.bindView(holder.itemView, position);
    }

    /**
     * 判断按钮显示状态
     */
    private void bindActionButtons(boolean showScoreLayout, ExamInfoModel exam, ItemViewHolder holder) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{Boolean.valueOf(showScoreLayout), exam, holder}, this, patchRedirect, false, 1376)) {
            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(showScoreLayout), exam, holder}, this, patchRedirect, false, 1376);
            return;
        }
        if (showScoreLayout) {
            // The A grades map to the high image, B+ through D to the medium one, and F or any
            // unlisted value to the low one.
            int testLevel = exam.getPatient_degree();
            switch (testLevel) {
                case BaseConstant.GRADE_A_PLUS:
                case BaseConstant.GRADE_A:
                case BaseConstant.GRADE_A_SUBTRACTION:
                    holder.levelCircleImage.setImageBitmap(CommUtils.readBitMap(context, ExamResources.ExamImageRes.bg_self_case_test_level_high));
                    break;
                case BaseConstant.GRADE_B_PLUS:
                case BaseConstant.GRADE_B:
                case BaseConstant.GRADE_B_SUBTRACTION:
                case BaseConstant.GRADE_C_PLUS:
                case BaseConstant.GRADE_C:
                case BaseConstant.GRADE_C_SUBTRACTION:
                case BaseConstant.GRADE_D_PLUS:
                case BaseConstant.GRADE_D:
                    holder.levelCircleImage.setImageBitmap(CommUtils.readBitMap(context, ExamResources.ExamImageRes.bg_self_case_test_level_medium));
                    break;
                case BaseConstant.GRADE_F:
                    holder.levelCircleImage.setImageBitmap(CommUtils.readBitMap(context, ExamResources.ExamImageRes.bg_self_case_test_level_low));
                    break;
                default:
                    holder.levelCircleImage.setImageBitmap(CommUtils.readBitMap(context, ExamResources.ExamImageRes.bg_self_case_test_level_low));
            }
            String scoreText = context.getString(ExamResources.ExamStringRes.exam_user_score, exam.getExam_score());
            SpannableString ss = new SpannableString(scoreText);

            // Only the last character of the formatted score string is drawn at 70% size; for a
            // 4-character string that is the range 3 to 4.
            ss.setSpan(new RelativeSizeSpan(0.7f), scoreText.length() - 1, scoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.scoreText.setText(ss);
            // Score mode hides the countdown, tip and start button and shows the detail text and
            // score area. Both are tagged with the exam and wired to clickListener, while the
            // hidden start button gets noOpListener.
            holder.countdownView.setVisibility(View.GONE);
            holder.remainTipText.setVisibility(View.GONE);
            holder.startButton.setVisibility(View.GONE);
            holder.detailText.setVisibility(View.VISIBLE);
            holder.scoreLevelLayout.setVisibility(View.VISIBLE);
            holder.detailText.setTag(ExamResources.ExamIdRes.model, exam);
            holder.detailText.setOnClickListener(clickListener);
            holder.startButton.setOnClickListener(noOpListener);
            holder.scoreLevelLayout.setTag(ExamResources.ExamIdRes.model, exam);
            holder.scoreLevelLayout.setOnClickListener(clickListener);
        } else {
            // Button mode reverses the visibility. Only startButton is tagged and clickable; the
            // detail text and score area get noOpListener. A caller may still hide views
            // afterwards, as the unpublished branches do.
            holder.countdownView.setVisibility(View.VISIBLE);
            holder.remainTipText.setVisibility(View.VISIBLE);
            holder.startButton.setVisibility(View.VISIBLE);
            holder.detailText.setVisibility(View.GONE);
            holder.scoreLevelLayout.setVisibility(View.GONE);

            holder.detailText.setOnClickListener(noOpListener);
            holder.startButton.setTag(ExamResources.ExamIdRes.model, exam);
            holder.startButton.setOnClickListener(clickListener);
            holder.scoreLevelLayout.setOnClickListener(noOpListener);
        }
    }

    /**
     * Caches the row's views, found once per inflated row so that binding does no lookups.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipeLayout;
        /**
         * "删除这条通知" 文字
         */
        TextView titleText;
        Button leftButton;
        Button rightButton;
        /**
         * 分数、级别布局
         */
        private RelativeLayout scoreLevelLayout;
        /**
         * 标记病人难度等级的小圆圈
         */
        private ImageView levelCircleImage;
        /**
         * 考试分数
         */
        private TextView scoreText;
        /**
         * 开始考试或者取消考试的按钮，根据考试状态显示不同的颜色
         */
        private Button startButton;
        /**
         * 距考试开始或者距考试结束的提示文字
         */
        private TextView remainTipText;
        /**
         * 考试详情按钮
         */
        private TextView detailText;
        /**
         * 轻松开始测试的按钮, 当有病例的时候显示
         */
        private TextView easyStartText;
        /**
         * 倒计时控件
         */
        private CountdownView countdownView;
        /**
         * 考试标题
         */
        private TextView examTitleText;
        /**
         * 考试创建者
         */
        private TextView timeText;
        /**
         * 考试时间
         */
        private TextView endTimeText;
        /**
         * 考试加入人数
         */
        private TextView joinNumberText;
        /**
         * 成绩未发布的提示文字
         */
        private TextView noPublishText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            noPublishText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_nopublish);
            examTitleText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_exam_title);
            timeText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_exam_time);
            joinNumberText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_exam_join_number);
            countdownView = (CountdownView) itemView.findViewById(ExamResources.ExamIdRes.view_count_down);
            swipeLayout = (SwipeLayout) itemView.findViewById(ExamResources.ExamIdRes.swipe);
            titleText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_title);
            leftButton = (Button) itemView.findViewById(ExamResources.ExamIdRes.btn_left);
            rightButton = (Button) itemView.findViewById(ExamResources.ExamIdRes.btn_right);
            scoreLevelLayout = (RelativeLayout) itemView.findViewById(ExamResources.ExamIdRes.rl_score_level);
            levelCircleImage = (ImageView) itemView.findViewById(ExamResources.ExamIdRes.iv_level_circle_bg);
            scoreText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_score);
            startButton = (Button) itemView.findViewById(ExamResources.ExamIdRes.btn_cancel_start);
            remainTipText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_remain_tip);
            detailText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_detail);
            easyStartText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_easy_start);
            endTimeText = (TextView) itemView.findViewById(ExamResources.ExamIdRes.tv_end_time);
        }
    }

    public interface AdapterCallback {
    }

    /**
     * 设置点击监听
     */
    public void setItemClickListener(IClickItemListener listener) {
        this.itemClickListener = listener;
    }

}
