/*
 * Shows the user's learning record for one case: a ranking strip, the best result, and past
 * attempts grouped into three expandable sections. initData creates a CaseRecordPresenter with
 * this fragment as its CaseRecordView and requests the record for caseId. showCaseRecord then
 * hands the three parts of the response to showRankInfo, showBestResult and showHistory.
 * reloadData repeats the request, but only after initData has created the presenter.
 * showBestResult stores patientId, and the listeners registered in initView are built around this
 * fragment.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.RankAdapter;
import com.tordeza.adapter.RecodeExpandableAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.entry.CaseBestResultModel;
import com.tordeza.model.entry.CaseHistoryRecordModel;
import com.tordeza.model.entry.RankInfoItem;
import com.tordeza.model.entry.RankInfoModel;
import com.tordeza.model.response.CaseRecordModel;
import com.tordeza.presenter.CaseRecordPresenter;
import com.tordeza.view.ArcProgressView;
import com.tordeza.view.CustomExpandableListView;
import com.tordeza.view2.CaseRecordView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaseRecordFragment extends BaseFragment implements CaseRecordView {
    /**
     * Robust hot-patch hook: when a redirect is installed and PatchProxy reports support, each
     * method that starts with a PatchProxy check hands its arguments to the patch and returns the
     * patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ArcProgressView completenessView;
    private TextView scoreText;
    private ImageView gradeImage;
    private ImageView gradeExtrasImage;
    private TextView priceText;
    private TextView scoreDetailText;
    CustomExpandableListView recordList;
    private RankAdapter rankAdapter;

    private String caseId;
    private String caseName;
    private String caseSource;

    /**
     * caseStatus, isDetailVisible, caseName and caseSource are written only by setCaseParams in
     * this class.
     */
    private int caseStatus;
    private boolean isDetailVisible;
    /**
     * Becomes "" when there is no best result; otherwise it takes the best result's patient id.
     */
    String patientId;

    private CaseRecordPresenter presenter;


    /**
     * The id travels in the arguments Bundle, so onCreate can read it back after the fragment is
     * recreated.
     */
    public static CaseRecordFragment newInstance(String caseId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{caseId}, null, changeQuickRedirect, true, 3114)) {
            return (CaseRecordFragment) PatchProxy.accessDispatch(new Object[]{caseId}, null, changeQuickRedirect, true, 3114);
        }
        CaseRecordFragment fragment = new CaseRecordFragment();

        Bundle bundle = new Bundle();
        bundle.putString("caseId", caseId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3115)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3115);
        } else {
            super.onCreate(savedInstanceState);

            // getArguments() is null for an instance not built through newInstance, and this line
            // would then throw.
            caseId = getArguments().getString("caseId");
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3116)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3116);
        }
        return inflater.inflate(R.layout.fragment_new_case_record, container, false);
    }

    @Override
    protected void initView(View root) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, 3117)) {
            PatchProxy.accessDispatchVoid(new Object[]{root}, this, changeQuickRedirect, false, 3117);
        } else {
            completenessView = (ArcProgressView) root.findViewById(R.id.arc_completeness);
            scoreText = (TextView) root.findViewById(R.id.tv_score);
            gradeImage = (ImageView) root.findViewById(R.id.iv_grade);
            gradeExtrasImage = (ImageView) root.findViewById(R.id.iv_grade_extras);
            priceText = (TextView) root.findViewById(R.id.tv_price);
            scoreDetailText = (TextView) root.findViewById(R.id.tv_score_detail);

            // Each listener receives this fragment, so it can reach the fragment's state when it
            // fires.
            scoreDetailText.setOnClickListener(new CaseRecordReportClickListener(this));

            recordList = (CustomExpandableListView) root.findViewById(R.id.lv_record);

            recordList.setOnGroupExpandListener(new CaseRecordGroupExpandListener(this));

            recordList.setOnChildClickListener(new CaseRecordChildClickListener(this));

            RecyclerView rankList = (RecyclerView) root.findViewById(R.id.rv_rank);

            // Lays out the ranking entries side by side in a horizontal strip.
            rankList.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rankAdapter = new RankAdapter(getActivity());
            rankList.setAdapter(rankAdapter);
        }
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3118)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3118);
        } else {
            presenter = new CaseRecordPresenter(getContext(), this);
            // Passing this fragment as the view routes the presenter's result to showCaseRecord.
            presenter.requestCaseRecord(caseId);
        }
    }

    /**
     * Does nothing before initData, because the presenter is still null until then.
     */
    public void reloadData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3119)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3119);
        } else {
            if (presenter != null) {
                presenter.requestCaseRecord(caseId);
            }
        }
    }

    @Override
    public void showCaseRecord(CaseRecordModel model) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3120)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3120);
        } else if (isAdded()) {
            showRankInfo(model.getRank_info());
            showBestResult(model.getBest_result());
            showHistory(model.getHistory_learn_record());
        }
    }

    /**
     * The isComplete flag is stored under the name isDetailVisible.
     */
    public void setCaseParams(String caseName, String caseSource, boolean isComplete, int caseStatus) {
        this.caseName = caseName;
        this.caseSource = caseSource;
        this.isDetailVisible = isComplete;
        this.caseStatus = caseStatus;
    }

    private void showRankInfo(RankInfoModel rankInfo) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rankInfo}, this, changeQuickRedirect, false, 3121)) {
            PatchProxy.accessDispatchVoid(new Object[]{rankInfo}, this, changeQuickRedirect, false, 3121);
        } else {
            // The adapter is emptied first. If the rank info or its list is null, nothing new is
            // added afterwards.
            rankAdapter.removeAll();
            if (rankInfo != null) {
                List<RankInfoItem> rankItemList = rankInfo.getList();
                if (rankItemList != null) {
                    int size = rankItemList.size();

                    ArrayList<RankInfoItem> newRankList = new ArrayList<>();

                    // Keeps at most the first three entries. A list of 5 keeps items 0 to 2, a
                    // list of 2 keeps both, and an empty list keeps none.
                    if (0 < size && size < 3) {
                        newRankList.addAll(rankItemList);
                    } else if (size >= 3) {
                        newRankList.addAll(rankItemList.subList(0, 3));
                    }

                    // The user's own rank is always appended last. A list of 5 therefore gives 4
                    // entries, and an empty list gives only the user's entry.
                    newRankList.add(createUserRankItem(rankInfo.getUser_rank()));

                    // The call depends on the adapter's count after removeAll: addRankItems when
                    // it reports 0, setList otherwise.
                    if (rankAdapter.getItemCount() == 0) {
                        rankAdapter.addRankItems(newRankList);
                    } else {
                        rankAdapter.setList(newRankList);
                    }
                }
            }
        }
    }

    /**
     * Builds a ranking entry with only its rank set; every other field stays at the RankInfoItem
     * default.
     */
    private RankInfoItem createUserRankItem(int userRank) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{userRank}, this, changeQuickRedirect, false, 3122)) {
            return (RankInfoItem) PatchProxy.accessDispatch(new Object[]{userRank}, this, changeQuickRedirect, false, 3122);
        }
        RankInfoItem rankInfoItem = new RankInfoItem();
        rankInfoItem.setRank(userRank);
        return rankInfoItem;
    }

    private void showBestResult(CaseBestResultModel bestResult) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bestResult}, this, changeQuickRedirect, false, 3123)) {
            PatchProxy.accessDispatchVoid(new Object[]{bestResult}, this, changeQuickRedirect, false, 3123);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            // With no best result, the panel is reset: the detail link is hidden but keeps its
            // layout space, the arc is empty, the grade shows the empty image, and score and
            // prices read 0.
            if (bestResult == null) {
                patientId = "";
                scoreDetailText.setVisibility(View.INVISIBLE);
                completenessView.setProgress(0f);
                gradeImage.setImageResource(R.mipmap.img_grade_empty);
                // Resource id 0 leaves the extras image with no drawable.
                gradeExtrasImage.setImageResource(0);
                scoreText.setText(getString(R.string.case_mark, 0));
                priceText.setText(getString(R.string.case_use_money, 0, 0));
            } else {
                scoreDetailText.setVisibility(View.VISIBLE);
                patientId = bestResult.getPatient_id();
                // The cast forces floating-point division: a history_info of 3 and a
                // version_status of 4 give 0.75, where integer division would give 0.
                completenessView.setProgress(bestResult.getHistory_info() / (float) bestResult.getVersion_status());
                scoreText.setText(getString(R.string.case_mark, bestResult.getFinal_score()));
                priceText.setText(getString(R.string.case_use_money, bestResult.getPrice(), bestResult.getReference_price()));
                // CommUtils picks both grade images from the user's grade.
                CommUtils.showCaseScore(bestResult.getUser_grade(), gradeImage, gradeExtrasImage);
            }
        }
    }

    private void showHistory(CaseHistoryRecordModel historyRecord) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{historyRecord}, this, changeQuickRedirect, false, 3124)) {
            PatchProxy.accessDispatchVoid(new Object[]{historyRecord}, this, changeQuickRedirect, false, 3124);
        } else {
            // Group titles come from a string array resource. Their order has to match today,
            // yesterday, earlier as built below.
            List<String> groupList = Arrays.asList(getResources().getStringArray(R.array.case_record_item));

            if (historyRecord != null) {
                List<RecodeExpandableAdapter.RecodeItem> todayItems = toHistoryItems(historyRecord.getToday_list());
                List<RecodeExpandableAdapter.RecodeItem> yesterdayItems = toHistoryItems(historyRecord.getYesterday_list());
                List<RecodeExpandableAdapter.RecodeItem> earlierItems = toHistoryItems(historyRecord.getMore_long_ago_list());

                // The three child lists are added in a fixed order: today, yesterday, then
                // earlier.
                List<List<RecodeExpandableAdapter.RecodeItem>> itemList = new ArrayList<>();
                itemList.add(todayItems);
                itemList.add(yesterdayItems);
                itemList.add(earlierItems);

                RecodeExpandableAdapter adapter = new RecodeExpandableAdapter(getActivity(), groupList, itemList);
                // A null indicator removes the default expand arrow from the group headers.
                recordList.setGroupIndicator(null);
                recordList.setAdapter(adapter);

                // Only the first group (today) starts open. When historyRecord is null, the list
                // keeps whatever adapter it had before.
                recordList.expandGroup(0);
            }
        }
    }

    private List<RecodeExpandableAdapter.RecodeItem> toHistoryItems(List<CaseHistoryRecordModel.RecordModel> list) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 3125)) {
            return (List<RecodeExpandableAdapter.RecodeItem>) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 3125);
        }
        List<RecodeExpandableAdapter.RecodeItem> recodeItemList = new ArrayList<>();
        // A null or empty source list becomes a single RecodeItem built with no arguments, so
        // every group has at least one child row.
        if (list != null && list.size() > 0) {
            for (CaseHistoryRecordModel.RecordModel item : list) {
                // Each record becomes a RecodeItem holding the grade mapped by
                // CommUtils.getCaseScore, the raw score, the rank and the patient id.
                recodeItemList.add(new RecodeExpandableAdapter.RecodeItem(CommUtils.getCaseScore(item.getUser_grade()), item.getScore(), item.getRank(), item.getPatient_id()));
            }
        } else {
            recodeItemList.add(new RecodeExpandableAdapter.RecodeItem());
        }
        return recodeItemList;
    }
}
