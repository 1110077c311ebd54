/*
 * Shows the guidance tab of one case: learning goals, common problems, an introduction, a preview
 * of user comments, and a five-line case summary with an author list. initData creates a
 * CaseGuidancePresenter with this fragment as its GuidanceView and requests guidance for caseId,
 * which newInstance put into the arguments; showGuidance then fills the text views and the comment
 * preview. The host supplies the rest: setCaseParams stores values that onClick passes on, and
 * showCaseInfo fills the summary and authors. Both display methods write into views found in
 * initView. After a comment is posted, onActivityResult reloads the guidance.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.CaseCommentActivity;
import com.tordeza.activity.PushCommentActivity;
import com.tordeza.adapter.AuthorAdapter;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.base.view.ListView4ScrollView;
import com.tordeza.model.entry.CaseEvaluateItem;
import com.tordeza.model.entry.CaseInfoModel;
import com.tordeza.pojo.CaseEvaluateModel;
import com.tordeza.model.response.CaseGuidanceModel;
import com.tordeza.presenter.CaseGuidancePresenter;
import com.tordeza.tools.ExpandableTextView;
import com.tordeza.view2.GuidanceView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CaseDetailInfoFragment extends BaseFragment implements View.OnClickListener, GuidanceView {
    /**
     * Robust hot-patch hook: when a redirect is installed and PatchProxy reports support, each
     * method that starts with a PatchProxy check hands its arguments to the patch and returns the
     * patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView itemResultView;
    private ExpandableTextView learnTargetView;
    private TextView commonProblemView;
    private ExpandableTextView introspectionView;
    private TextView notCommentView;
    private ListView4ScrollView commentList;
    private ListView4ScrollView infoList;
    private TextView allCommentButton;

    /**
     * These values and the ints below are stored by setCaseParams and only read by onClick, which
     * passes them on to CaseCommentActivity; caseImageAddress also goes to PushCommentActivity.
     */
    private String displayName;
    private String caseImageAddress;
    private String classifyName;
    private String priceInfo;
    private String caseId;          // 病例id
    private String learningPatientId;
    private int caseSource;
    private int caseState;
    private int ifFree;
    private int casePrice;
    private int caseOnlyDisplay;
    private int ifBuy;

    /**
     * Set by showCaseInfo only for the codes "0", "1" and "2". Any other code leaves the previous
     * value, which is 0 until one of them arrives.
     */
    private int suitableCrowd;

    /**
     * Only the value 1 lets the "no comment" view open PushCommentActivity. Until setCaseParams
     * runs it is 0, so that click shows the not-allowed toast.
     */
    private int commentStatus;

    private CaseGuidancePresenter presenter;

    /**
     * The id travels in the arguments Bundle, so onCreate can read it back after the fragment is
     * recreated.
     */
    public static CaseDetailInfoFragment newInstance(String caseId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{caseId}, null, changeQuickRedirect, true, 3098)) {
            return (CaseDetailInfoFragment) PatchProxy.accessDispatch(new Object[]{caseId}, null, changeQuickRedirect, true, 3098);
        }
        CaseDetailInfoFragment fragment = new CaseDetailInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("caseId", caseId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3099)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3099);
        } else {
            super.onCreate(savedInstanceState);

            // getArguments() is null for an instance not built through newInstance, and this line
            // would then throw.
            caseId = getArguments().getString("caseId");
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3100)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3100);
        }
        return inflater.inflate(R.layout.fragment_case_detail_info, container, false);
    }

    @Override
    protected void initView(View root) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, 3101)) {
            PatchProxy.accessDispatchVoid(new Object[]{root}, this, changeQuickRedirect, false, 3101);
        } else {
            itemResultView = (TextView) root.findViewById(R.id.tv_item_result);
            learnTargetView = (ExpandableTextView) root.findViewById(R.id.tv_learn_target);
            commonProblemView = (TextView) root.findViewById(R.id.tv_common_problem);
            introspectionView = (ExpandableTextView) root.findViewById(R.id.tv_introspection);
            notCommentView = (TextView) root.findViewById(R.id.tv_not_comment);
            commentList = (ListView4ScrollView) root.findViewById(R.id.lv_comment);
            infoList = (ListView4ScrollView) root.findViewById(R.id.lv_info);
            allCommentButton = (TextView) root.findViewById(R.id.tv_all_comment);

            // A divider height of 0 makes the comment rows sit flush against each other.
            commentList.setDividerHeight(0);

            // Both views share onClick, which tells them apart by view id.
            notCommentView.setOnClickListener(this);
            allCommentButton.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3102)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3102);
        } else {
            // Passing this fragment as the view routes the presenter's result to showGuidance.
            presenter = new CaseGuidancePresenter(getContext(), this);
            requestData();
        }
    }

    private void requestData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3103)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3103);
        } else {
            // This runs once from initData and again from onActivityResult, so guidance and the
            // comment preview are fetched again after a comment is posted.
            presenter.requestGuidance(caseId);
        }
    }

    private String textOrDefault(String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 3104)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 3104);
        }
        // A null or empty value is shown as a fixed placeholder, so a section is never left blank.
        return TextUtils.isEmpty(text) ? "无" : text;
    }

    @Override
    public void showGuidance(CaseGuidanceModel guidance) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{guidance}, this, changeQuickRedirect, false, 3105)) {
            PatchProxy.accessDispatchVoid(new Object[]{guidance}, this, changeQuickRedirect, false, 3105);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            CaseGuidanceModel.GuidanceModel guidanceBean = guidance.getGuidance();
            // Trimming runs before the empty check, so a value of just "\n" becomes "" and then
            // gets the placeholder.
            learnTargetView.setText(textOrDefault(trimTrailingNewline(guidanceBean.getLearn_target())));
            commonProblemView.setText(textOrDefault(trimTrailingNewline(guidanceBean.getCommon_problem())));
            introspectionView.setText(textOrDefault(trimTrailingNewline(guidanceBean.getIntroduce())));

            CaseEvaluateModel evaluateBean = guidance.getCase_comment();
            // When the response has no comment block, the comment area keeps its current state.
            if (evaluateBean != null) {
                int total = evaluateBean.getTotal();
                List<CaseEvaluateItem> items = evaluateBean.getList();
                // Either sign of no comments (a total of 0, or a null or empty list) shows the "no
                // comment" view. The preview list and the all-comments button are not touched on
                // this path.
                if (total == 0 || items == null || items.size() == 0) {
                    notCommentView.setVisibility(View.VISIBLE);
                } else {
                    notCommentView.setVisibility(View.GONE);
                    CaseEvaluateAdapter adapter = new CaseEvaluateAdapter(getContext());
                    adapter.addList(items);
                    commentList.setAdapter(adapter);
                    allCommentButton.setVisibility(View.VISIBLE);
                    // The button shows the server total, not the number of preview rows. A preview
                    // of 3 items with a total of 12 reads 12.
                    allCommentButton.setText(getString(R.string.look_all_case_comment, evaluateBean.getTotal()));
                }
            }
        }
    }

    /**
     * Removes only one trailing newline: "abc\n\n" becomes "abc\n", and "abc" comes back
     * unchanged. Null and empty input are returned as they are.
     */
    private String trimTrailingNewline(String str) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 3106)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 3106);
        }
        if (!TextUtils.isEmpty(str) && str.endsWith("\n")) {
            str = str.substring(0, str.lastIndexOf("\n"));
        }
        return str;
    }

    /**
     * The parameters do not follow the field order. caseOnlyDisplay, casePrice and ifBuy are
     * stored in their own fields, and onClick forwards them in that order.
     */
    public void setCaseParams(String caseImageAddress, String displayName, String classifyName, int caseState, int ifFree, String priceInfo, int source, String learningPatientId, int commentStatus, int caseOnlyDisplay, int casePrice, int ifBuy) {
        // Nothing is checked here. onClick sends whatever was stored last, and until this runs the
        // strings are null and the ints are 0.
        this.displayName = displayName;
        this.classifyName = classifyName;
        this.caseState = caseState;
        this.ifFree = ifFree;
        this.priceInfo = priceInfo;
        this.caseSource = source;
        this.learningPatientId = learningPatientId;
        this.caseImageAddress = caseImageAddress;
        this.commentStatus = commentStatus;
        this.casePrice = casePrice;
        this.caseOnlyDisplay = caseOnlyDisplay;
        this.ifBuy = ifBuy;
    }

    public void showCaseInfo(CaseInfoModel infoModel) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{infoModel}, this, changeQuickRedirect, false, 3107)) {
            PatchProxy.accessDispatchVoid(new Object[]{infoModel}, this, changeQuickRedirect, false, 3107);
        } else if (infoModel != null && getActivity() != null) {
            String suitable = infoModel.getSuitable_crowd();
            // Switching on a null String throws a NullPointerException, so a missing code is
            // mapped to "" and falls to the default branch.
            if (suitable == null) suitable = "";

            String suitableCrowdName;
            switch (suitable) {
                case "0":
                    suitableCrowd = 0;
                    suitableCrowdName = getString(R.string.medical_students);
                    break;
                case "1":
                    suitableCrowd = 1;
                    suitableCrowdName = getString(R.string.resident_doctor);
                    break;
                case "2":
                    suitableCrowd = 2;
                    suitableCrowdName = getString(R.string.basic_doctor);
                    break;
                // Unknown codes get the generic label but do not change suitableCrowd.
                default:
                    suitableCrowdName = getString(R.string.other);
                    break;
            }

            // Builds the summary as five newline-separated lines: number, crowd label, specialty,
            // disease and display name. Only the last three are shortened by abbreviate.
            String itemResultText = infoModel.getNumber() + "\n"
                    + suitableCrowdName + "\n"
                    + abbreviate(infoModel.getSpecialty_classify_name()) + "\n"
                    + abbreviate(infoModel.getDisease_name()) + "\n"
                    + abbreviate(infoModel.getDisplay_name());
            itemResultView.setText(itemResultText);

            // Author info arrives as a JSON string and is parsed into a list. If parsing yields
            // null, no adapter is set and the author list keeps its current content.
            List<CaseInfoModel.AuthorModel> list = JsonUtils.readJson2Array(infoModel.getAuthor_info(), CaseInfoModel.AuthorModel.class);
            if (list != null) {
                AuthorAdapter authorAdapter = new AuthorAdapter(getContext());
                authorAdapter.addList(list);
                infoList.setAdapter(authorAdapter);
            }
        }
    }

    /**
     * Null or empty text becomes "". Text longer than 15 characters keeps its first 15 and gains
     * "...", so a 20-character name becomes 18 characters. Text of up to 15 characters is returned
     * unchanged.
     */
    private String abbreviate(String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 3108)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 3108);
        }
        if (TextUtils.isEmpty(text)) return "";
        if (text.length() > 15) return text.substring(0, 15) + "...";
        else return text;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3109)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3109);
        } else {
            switch (v.getId()) {
                case R.id.tv_not_comment:
                    // Opens the comment editor only when commentStatus is 1; otherwise it only
                    // shows a toast.
                    if (1 == commentStatus) {
                        PushCommentActivity.launchFromFragment(this, caseId, caseImageAddress);
                    } else {
                        CommUtils.showToast(getActivity(), R.string.comment_not_allowed);
                    }
                    break;
                case R.id.tv_all_comment:
                    // The argument order here differs from setCaseParams: suitableCrowd comes from
                    // showCaseInfo, and the last three ints follow caseSource.
                    CaseCommentActivity.start(getContext(), caseImageAddress, caseState, ifFree, priceInfo, caseId, classifyName, displayName, learningPatientId, caseSource, suitableCrowd, caseOnlyDisplay, casePrice, ifBuy);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3110)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3110);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful result with request code 100 triggers a refresh. Any other result
            // is passed to super and otherwise ignored.
            if (Activity.RESULT_OK == resultCode) {
                if (100 == requestCode) {
                    // The view is hidden at once, and requestData then fetches the comment block
                    // again to rebuild the preview.
                    notCommentView.setVisibility(View.GONE);
                    requestData();
                }
            }
        }
    }

    /**
     * Binds each comment item to a row with avatar, name, rating, date and text. It uses the
     * inflater, list and context that come from BaseAbstractAdapter.
     */
    static class CaseEvaluateAdapter extends BaseAbstractAdapter<CaseEvaluateItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CaseEvaluateAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 3097)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 3097);
            }
            CaseEvaluateAdapter.EvaluateViewHolder holder;

            // A new row gets an inflated layout and a holder stored in its tag. A recycled row
            // reuses that holder, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_case_comment, parent, false);

                holder = new CaseEvaluateAdapter.EvaluateViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CaseEvaluateAdapter.EvaluateViewHolder) convertView.getTag();
            }

            CaseEvaluateItem evaluateItem = list.get(position);

            // The score is doubled before use: a score of 4 sets the bar's progress to 8 and shows
            // "8" in the rate text.
            int rateText = evaluateItem.getComment_score() * 2;
            String content = evaluateItem.getComment_content();

            holder.ratingBar.setProgress(rateText);
            holder.rateView.setText(context.getString(R.string.case_rate, "" + rateText));
            // The comment time is multiplied by 1000 to turn seconds into milliseconds. The L
            // suffix makes the product a long, so large values do not wrap as an int would.
            holder.timeView.setText(CommUtils.formatTime2(evaluateItem.getComment_time() * 1000L, "yyyy-MM-dd"));
            holder.nameView.setText(evaluateItem.getCommentator_name());
            ImageUtils.showUserAvatar(evaluateItem.getCommentator_icon(), holder.avatarView);
            // An empty comment body is replaced with a fixed "no comment written" string so the
            // row still has text.
            holder.contentView.setText(TextUtils.isEmpty(content) ? context.getString(R.string.the_user_not_push_comment) : content);
            return convertView;
        }

        /**
         * Caches the six child views of one comment row, looked up once when the holder is
         * created.
         */
        static class EvaluateViewHolder {
            private CircleImageView avatarView;
            private TextView nameView;
            private TextView rateView;
            private TextView contentView;
            private TextView timeView;
            private RatingBar ratingBar;

            public EvaluateViewHolder(View v) {
                avatarView = (CircleImageView) v.findViewById(R.id.civ_comment_avatar);
                timeView = (TextView) v.findViewById(R.id.tv_comment_time);
                nameView = (TextView) v.findViewById(R.id.tv_user_name);
                ratingBar = (RatingBar) v.findViewById(R.id.rb_rate);
                rateView = (TextView) v.findViewById(R.id.tv_rate);
                contentView = (TextView) v.findViewById(R.id.tv_comment_content);
            }
        }
    }
}
