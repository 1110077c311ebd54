/*
 * Renders the header card of a case report inside a multitype RecyclerView list. A HeadItem
 * carries the level, user, result and optional test data. onCreateViewHolder inflates the header
 * layout into a HeadHolder that caches its views, and onBindViewHolder casts the item and fills
 * those views: user line and avatar, score or grade text, success percentage, a silk image that
 * depends on level, a self-test progress section for level 3, and share wording chosen from score
 * and grade. The scroll and share buttons get small listener objects that call back into this
 * adapter, which holds the two callbacks until clearListeners drops them.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.model.response.CaseReportResultInfoModel;
import com.tordeza.model.response.CaseReportTestInfoModel;
import com.tordeza.model.response.CaseReportUserInfoModel;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.tools.AppHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseReportHeadAdapter extends me.drakeet.multitype.ItemViewProvider {
    /**
     * Static hook checked at the top of each guarded method; while it stays null every such method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Data for one header row; level picks the variant in bindHolder, where 2 and 3 have their own
     * paths and any other value takes the default path.
     */
    public static class HeadItem implements me.drakeet.multitype.Item {
        int level;
        CaseReportUserInfoModel userInfo;
        CaseReportResultInfoModel resultInfo;
        CaseReportTestInfoModel testInfo;

        /**
         * Leaves testInfo null, so a level-3 item built this way shows no self-test progress.
         */
        public HeadItem(int level, CaseReportUserInfoModel userInfo, CaseReportResultInfoModel resultInfo) {
            this.level = level;
            this.userInfo = userInfo;
            this.resultInfo = resultInfo;
        }

        public HeadItem(int level, CaseReportUserInfoModel userInfo, CaseReportResultInfoModel resultInfo, CaseReportTestInfoModel testInfo) {
            this.level = level;
            this.userInfo = userInfo;
            this.resultInfo = resultInfo;
            this.testInfo = testInfo;
        }
    }

    /**
     * Looks up every header view once per inflated layout, so binding a reused row only sets
     * values.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        TextView successRateView;
        Button scrollButton;
        ImageView levelCircleBg;
        ImageView scoreIcon;
        ImageView scoreAdditionIcon;
        TextView circleScoreView;
        TextView scoreView;
        ImageView bottomSilkView;
        ImageView avatarView;
        TextView userView;
        TextView selfTestView;
        ProgressBar selfTestProgress;
        TextView shareTextView;
        Button shareButton;

        public HeadHolder(View itemView) {
            super(itemView);
            successRateView = (TextView) itemView.findViewById(R.id.tv_success_percent);
            scrollButton = (Button) itemView.findViewById(R.id.btn_scroll);
            levelCircleBg = (ImageView) itemView.findViewById(R.id.iv_level_circle_bg);
            scoreIcon = (ImageView) itemView.findViewById(R.id.iv_score);
            scoreAdditionIcon = (ImageView) itemView.findViewById(R.id.iv_score_addition);
            circleScoreView = (TextView) itemView.findViewById(R.id.tv_circle_score);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
            bottomSilkView = (ImageView) itemView.findViewById(R.id.iv_bottom_silk);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            userView = (TextView) itemView.findViewById(R.id.tv_user);
            selfTestView = (TextView) itemView.findViewById(R.id.tv_self_test);
            selfTestProgress = (ProgressBar) itemView.findViewById(R.id.pb_self_test);
            shareTextView = (TextView) itemView.findViewById(R.id.tv_share);
            shareButton = (Button) itemView.findViewById(R.id.btn_share);
        }
    }

    public interface HeadActionListener {
        void onScroll();
    }

    /**
     * Package-private so HeadScrollClickListener reads it at click time; clearing it later also
     * silences buttons that were already bound.
     */
    HeadActionListener actionListener;
    private IClickItemListener shareListener;

    /**
     * Either callback may be null: the scroll path checks for null at click time, while
     * shareListener is handed unchanged to each ShareDialog.
     */
    public CaseReportHeadAdapter(HeadActionListener actionListener, IClickItemListener shareListener) {
        this.actionListener = actionListener;
        this.shareListener =shareListener;
    }

    // Forwards the untyped binder callbacks to the typed create/bind methods.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        bindHolder((HeadHolder) holder, (HeadItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    /**
     * While no redirect is installed, or PatchProxy.isSupport declines these arguments, the layout
     * is inflated here; otherwise PatchProxy.accessDispatch supplies the holder and the body is
     * skipped.
     */
    protected HeadHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this,
                changeQuickRedirect, false, 5559)) {
            return (HeadHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this,
                    changeQuickRedirect, false, 5559);
        }
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return new HeadHolder(inflater.inflate(R.layout.item_case_report_head, parent, false));
    }

    /**
     * Fills a header row in place. Nothing is reset when resultInfo is null: only the scroll
     * button is rewired, and a reused row keeps the texts and images of the item it showed before.
     */
    protected void bindHolder(HeadHolder holder, HeadItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this,
                changeQuickRedirect, false, 5560)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5560);
            return;
        }
        // Wired before the resultInfo check, so the scroll button responds even when there is no
        // result to show.
        holder.scrollButton.setOnClickListener(new HeadScrollClickListener(this));
        CaseReportResultInfoModel resultInfo = item.resultInfo;
        if (resultInfo != null) {
            // userInfo is used without a null check, so any item with a resultInfo must also carry
            // a userInfo or the bind throws NullPointerException.
            CaseReportUserInfoModel userInfo = item.userInfo;
            AppHelper.setGradeImagesSimple(resultInfo.getGrade(), holder.scoreIcon,
                    holder.scoreAdditionIcon, holder.levelCircleBg);
            // Name first, then the organisation on a second line only when it is non-empty; a name
            // with an empty organisation gives a single line.
            StringBuilder user = new StringBuilder();
            user.append(userInfo.getUser_name());
            if (!TextUtils.isEmpty(userInfo.getOrg_name())) {
                user.append("\n").append(userInfo.getOrg_name());
            }
            holder.userView.setText(user);
            ImageUtils.showUserAvatar(userInfo.getUser_avatar(), holder.avatarView);
            // Level 2 hides both grade icons, shows the score as text inside the circle and puts
            // the grade in the lower score line; other levels keep the icons and show the score in
            // that line.
            if (item.level == 2) {
                holder.scoreIcon.setVisibility(View.GONE);
                holder.scoreAdditionIcon.setVisibility(View.GONE);
                holder.circleScoreView.setVisibility(View.VISIBLE);
                holder.circleScoreView.setText(formatScore(resultInfo.getScore()));
                holder.scoreView.setText(formatGrade(resultInfo.getGrade()));
            } else {
                holder.scoreView.setText(formatScore(resultInfo.getScore()));
            }
            holder.successRateView.setText(holder.successRateView.getContext().getString(
                    R.string.success_bit_percent, resultInfo.getPercentage()));
            // Silk image by level: 2 is red, 3 is blue plus the self-test section, and any other
            // value is yellow.
            if (item.level == 2) {
                holder.bottomSilkView.setImageResource(R.mipmap.bg_self_case_level_red_silk);
            } else if (item.level == 3) {
                holder.bottomSilkView.setImageResource(R.mipmap.bg_self_case_level_blue_silk);
                CaseReportTestInfoModel testInfo = item.testInfo;
                // Without testInfo the progress bar and self-test text are not touched, so their
                // visibility stays as the layout or a previous bind left it.
                if (testInfo != null) {
                    holder.selfTestProgress.setVisibility(View.VISIBLE);
                    holder.selfTestView.setVisibility(View.VISIBLE);
                    holder.selfTestProgress.setProgress(testInfo.getGrade_cnt());
                    holder.selfTestProgress.setMax(testInfo.getGrade_total_cnt());
                    // The third format argument is how many more are still needed: grade_total_cnt
                    // 10 and grade_cnt 7 pass 3.
                    String nextTitle = holder.selfTestView.getContext().getString(
                            R.string.get_next_title_need,
                            testInfo.getNext_title_name(),
                            testInfo.getGrade_total_cnt() - testInfo.getGrade_cnt(),
                            AppHelper.getGradeLetter(testInfo.getGrade()));
                    SpannableString span = new SpannableString(nextTitle);
                    // Characters 2 to 5 turn blue (end index 6 is exclusive) whatever the
                    // arguments were, so the formatted string must be at least six characters long
                    // or setSpan throws IndexOutOfBoundsException.
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                                    holder.selfTestView.getContext(), R.color.blue)),
                            2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.selfTestView.setText(span);
                }
            } else {
                holder.bottomSilkView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
            }
            // Only a low score combined with a grade above 21 counts as a bad result.
            boolean goodResult = true;
            // Example: score 75 with a grade above BaseConstant.GRADE_B takes the bad-result
            // wording; a score of 80 or more takes the good wording whatever the grade.
            if (resultInfo.getScore() < 80 && resultInfo.getGrade() > BaseConstant.GRADE_B) {
                goodResult = false;
            }

            if (!goodResult) {
                holder.shareTextView.setText(R.string.case_report_share_bad_result);
                holder.shareButton.setText(R.string.case_report_btn_share_bad_result);
            } else {
                holder.shareTextView.setText(R.string.case_report_share_good_result);
                holder.shareButton.setText(R.string.case_report_btn_share_good_result);
            }
            // A new listener per bind; it only forwards to showShareDialog and holds no item data.
            holder.shareButton.setOnClickListener(new HeadShareClickListener(this));
        }
    }

    /**
     * Package-private so HeadShareClickListener can reach it. A new dialog is built on every call
     * with whatever shareListener holds at that moment, which is null after clearListeners.
     */
    void showShareDialog(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this,
                changeQuickRedirect, false, 5561)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 5561);
            return;
        }
        new ShareDialog(context, shareListener).show();
    }

    /**
     * Appends the unit character and enlarges everything before it by 1.5x: score 95 gives a
     * three-character text whose span covers indices 0 to 2, so only the digits grow.
     */
    private SpannableString formatScore(int score) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(score)}, this,
                changeQuickRedirect, false, 5562)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{new Integer(score)}, this,
                    changeQuickRedirect, false, 5562);
        }
        String text = score + "分";
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(1.5f), 0, text.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Prefixes a three-character label and enlarges from index 3 to the end, so only the text
     * returned by AppHelper.getGradeLetter grows.
     */
    private SpannableString formatGrade(int grade) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(grade)}, this,
                changeQuickRedirect, false, 5563)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{new Integer(grade)}, this,
                    changeQuickRedirect, false, 5563);
        }
        String text = "评级：" + AppHelper.getGradeLetter(grade);
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(1.5f), 3, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * After this, scroll taps become no-ops because HeadScrollClickListener reads the field at
     * click time; share taps still open a dialog, now given a null listener.
     */
    public void clearListeners() {
        actionListener = null;
        shareListener = null;
    }
}
