/*
 * Shows the scored details of one studied case. initData reads case fields from the Intent, then
 * requests the estimate info and, when opened from the virtual clinic, an experience award. Every
 * reply lands in onSuccess or onFailure keyed by request code: code 22 rebuilds the list through
 * bindEstimateInfo, 23 opens a score dialog, 24 reloads the estimate, and 65 can lead to a
 * user-level request answered as 66. The filter page returns flag arrays via onActivityResult, and
 * filterList rebuilds the adapter from items using those arrays and the not-reached toggle.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordeza.R;
import com.tordeza.adapter.ItemAdapter;
import com.tordeza.adapter.ListItem;
import com.tordeza.adapter.PatientInfoItem;
import com.tordeza.application.MyApplication;
import com.tordeza.net.response.EstimateInfoResModel;
import com.tordeza.model.response.ExperienceAwardResModel;
import com.tordeza.net.response.PreBuyAnswerModel;
import com.tordeza.net.response.UserLevelTaskResModel;
import com.tordeza.pojo.InfoFlow4Estimate;
import com.tordeza.tools.ApiConfig;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.tools.ResponseListener;
import com.tordeza.view.ScoreDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 病案估算详细信息页面
 */
public class EstimateInfoActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    /**
     * Both are read once in initData and reused for every later request, including the reload
     * after a purchase.
     */
    String userId;//用户ID，用于接口请求与绑定数据
    int learningPatientId;//学习的病人ID，用于接口请求与绑定数据
    /**
     * Set only by bindEstimateInfo from if_has_buy; decides whether the not-reached button toggles
     * the list or first sends preBuyAnswer.
     */
    private boolean hasBought;//是否已购买答案
    /**
     * When false, filterList drops info-flow entries whose type is 3.
     */
    private boolean notReachedShown = false;//是否显示未达成项

    private int caseId;//病案ID
    private String classifyName;//科目名称
    private String displayName;//病案名称
    private String image;//病案封面URL地址
    private int difficulty;//难度
    private long rate;//得分率
    private int userCount;//学习人数
    private boolean ifCanComment;//是否可以评论
    private int studyState;//学习状态

    /**
     * Full unfiltered list kept beside the adapter, so filterList can rebuild the adapter contents
     * after each filter change.
     */
    ArrayList<ListItem> items;//列表项
    ItemAdapter adapter;//适配器
    private RecyclerView recyclerView;
    private ImageButton backButton;
    private Button commentButton, studyAgainButton, notReachedButton;
    ImageView bgImage;//背景图片
    private RelativeLayout topLayout;

    /**
     * Index i of typeFilter covers info-flow type i (0 to 2); recTypeFilter indexes 0 to 4 cover
     * rec types 1, 2, 3, 4 and 6 in that order.
     */
    private boolean[] typeFilter, recTypeFilter;//筛选使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the container set up by BaseActivity.onCreate, so this page uses its own layout
        // and not the header or content helpers.
        setContentView(R.layout.activity_estimate_info);
        initViews();
        initData();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        bgImage = (ImageView) findViewById(R.id.iv_bg);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        notReachedButton = (Button) findViewById(R.id.btn_not_reached);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backButton.setOnClickListener(this);
        notReachedButton.setOnClickListener(this);
        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.ib_finish).setOnClickListener(this);

        studyAgainButton = (Button) findViewById(R.id.btn_study_again);
        commentButton = (Button) findViewById(R.id.btn_comment);
        commentButton.setOnClickListener(this);
        studyAgainButton.setOnClickListener(this);
        recyclerView.addOnScrollListener(new ScrollListener(this));
        backButton.setVisibility(View.VISIBLE);//默认可见
        topLayout.setVisibility(View.GONE);//默认隐藏
    }

    private void initData() {
        items = new ArrayList<>();
        // All flags start true, so before any filtering only not-reached entries (type 3) are
        // hidden, since notReachedShown starts false.
        typeFilter = new boolean[]{true, true, true};
        recTypeFilter = new boolean[]{true, true, true, true, true};

        userId = MyApplication.getLoginUser().getUser_id();//获取用户ID
        //从Intent中接收数据
        caseId = getIntent().getIntExtra("case_id", -1);
        classifyName = getIntent().getStringExtra("classify_name");
        displayName = getIntent().getStringExtra("display_name");
        image = getIntent().getStringExtra("image");
        difficulty = getIntent().getIntExtra("difficulty", 0);
        rate = getIntent().getLongExtra("rate", 0);
        userCount = getIntent().getIntExtra("user_count", 0);
        ifCanComment = getIntent().getBooleanExtra("if_can_comment", false);
        // A missing study_state defaults to 3, which lets the study-again button open a new
        // session; only 2 is refused.
        studyState = getIntent().getIntExtra("study_state", 3);
        learningPatientId = getIntent().getIntExtra("learning_patient_id", -1);

        // Only learning_patient_id is validated; a missing one shows a generic error and closes
        // the page before any request is made.
        if (learningPatientId < 0) {
            CommonUtils.showToast(getApplicationContext(), R.string.error_common);
            finish();
        } else {
            if (ifCanComment) {
                commentButton.setVisibility(View.VISIBLE);
            } else {
                commentButton.setVisibility(View.GONE);
            }
            adapter = new ItemAdapter(this);
            recyclerView.setAdapter(adapter);
            showLoading();
            // Created before the requests below; this activity handles their replies, and
            // BaseActivity.onDestroy calls cancelAll on it.
            requestHelper = new ApiRequest(this, this);
            //获取病案估算详细信息
            requestHelper.getEstimateInfo(userId, learningPatientId, 1);
            //从虚拟门诊进入时额外请求经验奖励
            if (getIntent().getBooleanExtra("from_virtual_clinic", false)) {
                requestHelper.requestExperienceAward(userId, learningPatientId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // adapter is still null when initData closed the page early, hence the check; items is
        // always created before that point.
        bgImage.setImageResource(0);//回收Bitmap
        if (adapter != null) {
            adapter.clearItems();//清除数据实体
        }
        items.clear();
        adapter = null;
        items = null;
        super.onDestroy();
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        // Replies that arrive after finish() are ignored entirely, so no toast or further request
        // is started from a closing page.
        if (!isFinishing()) {
            hideLoading();
            if (jsonObject != null) {
                String statusCode = ApiRequest.getStatusCode(jsonObject);
                switch (requestCode) {
                    case 22: {
                        if (!statusCode.equals("0000")) {
                            CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(statusCode));
                            finish();
                        } else {
                            // The whole body is parsed as EstimateInfoResModel; a parse that
                            // yields null is treated like an error status and closes the page.
                            EstimateInfoResModel resModel = JsonUtils.fromJson(jsonObject.toString(), EstimateInfoResModel.class);
                            if (resModel != null) {
                                bindEstimateInfo(resModel);
                            } else {
                                CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(statusCode));
                                finish();
                            }
                        }
                        break;
                    }
                    case 23: {
                        if (!statusCode.equals("0000")) {
                            CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(statusCode));
                        } else {
                            PreBuyAnswerModel preBuyAnswerModel = JsonUtils.fromJson(jsonObject.toString(), PreBuyAnswerModel.class);
                            if (preBuyAnswerModel != null) {
                                PreBuyAnswerModel.DataModel dataModel = preBuyAnswerModel.getData();
                                if (dataModel != null) {
                                    // Both marks come from the same reply and are shown side by
                                    // side; the dialog's confirm action goes to
                                    // ScoreDialogListener.
                                    showScoreDialog(dataModel.getUser_mark(), dataModel.getAnswer_mark());
                                } else {
                                    CommonUtils.showToast(getApplicationContext(), R.string.error_common);
                                }
                            } else {
                                CommonUtils.showToast(getApplicationContext(), R.string.error_common);
                            }
                        }
                        break;
                    }
                    case 24: {
                        if (!statusCode.equals("0000")) {
                            CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(statusCode));
                        } else {
                            CommonUtils.showToast(getApplicationContext(), "购买成功");
                            // Reloading makes bindEstimateInfo run again, which reads the new
                            // bought state and rebuilds the list.
                            requestHelper.getEstimateInfo(userId, learningPatientId, 1);//刷新数据
                        }
                        break;
                    }
                    case 65: {
                        if (statusCode.equals("0000")) {
                            ExperienceAwardResModel awardResModel = JsonUtils.fromJson(jsonObject.toString(), ExperienceAwardResModel.class);
                            // A missing body, missing data or an award of zero or less shows the
                            // mapped status message instead; e.g. an award of 20 shows '经验值+20'
                            // and then requests the user level task.
                            if (awardResModel == null || awardResModel.getData() == null || awardResModel.getData().getAward_experience() <= 0) {
                                CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(statusCode));
                            } else {
                                //提示经验值
                                CommonUtils.showToast(getApplicationContext(), "经验值+" + awardResModel.getData().getAward_experience());
                                //刷新用户数据信息
                                requestHelper.getUserLevelTask(MyApplication.getLoginUser().getUser_id());
                            }
                        }
                        break;
                    }
                    case 66: {
                        if (statusCode.equals("0000")) {
                            UserLevelTaskResModel resModel = JsonUtils.fromJson(jsonObject.toString(), UserLevelTaskResModel.class);
                            if (resModel != null) {
                                // Each non-empty field gives its own toast, so one reply can show
                                // both a level-up and a mark message.
                                if (!CommonUtils.isEmpty(resModel.getUser_grade_info())) {
                                    CommonUtils.showToast(getApplicationContext(), "恭喜你,升到" + resModel.getUser_grade_info() + "级");
                                }
                                if (!CommonUtils.isEmpty(resModel.getUser_mark_info())) {
                                    CommonUtils.showToast(getApplicationContext(), resModel.getUser_mark_info());
                                }
                            }
                        } else {
                            CommonUtils.showToast(getApplicationContext(), ResponseCode.getMsg(statusCode));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(int requestCode, JSONObject jsonObject) {
        if (!isFinishing()) {
            hideLoading();
            CommonUtils.showToast(getApplicationContext(), R.string.error_common);
            // Only code 22 closes the page; other failures leave the current list in place after
            // the error toast.
            if (22 == requestCode) {
                finish();
            }
        }
    }

    /**
     * 绑定数据至界面，生成列表项
     */
    private void bindEstimateInfo(EstimateInfoResModel resModel) {
        // Both the visible and the full lists are emptied, so a reload after purchase does not
        // duplicate entries.
        adapter.clearItems();
        items.clear();
        if (1 == resModel.getIf_has_buy()) {
            hasBought = true;
            // This flips notReachedShown rather than setting it, so on the first load it goes from
            // false to true and the button switches to its shown style.
            toggleNotReachedState();//展示未达成项
        } else {
            hasBought = false;
        }

        // Header row built from the Intent fields plus patient info from the reply; it is added
        // first so it heads the list.
        PatientInfoItem infoItem = new PatientInfoItem(null, resModel.getPatient_info());
        infoItem.setClassifyName(classifyName);
        infoItem.setDisplayName(displayName);
        infoItem.setDifficulty(difficulty);
        infoItem.setImage(image);
        infoItem.setRate(rate);
        infoItem.setUserCount(userCount);

        items.add(infoItem);
        adapter.addItem(infoItem);

        List<InfoFlow4Estimate> infoFlows = resModel.getInfo_flow();
        // The info-flow entries are handed to InfoFlowLoader together with this activity instead
        // of being added here.
        new InfoFlowLoader(this, infoFlows).start();

        // The cover URL is the image base URL plus the image path from the Intent, loaded with
        // transparent colour resources passed to the image options.
        ImageLoader.getInstance().loadImage(ApiConfig.imageBaseUrl + image, ((MyApplication) getApplicationContext()).getImageOptions(R.color.transparent, R.color.transparent, 0), new ImageLoadListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comment: {
                // The flag is set on MyApplication before closing, so it outlives this page.
                MyApplication.setNeedComment(true);//标记需要评论
                finish();
                break;
            }
            case R.id.btn_study_again: {
                // State 2 is refused with an is_learning toast; any other state opens
                // VirtualClinicActivity with mode_type 0 and the case fields, then closes this
                // page.
                if (studyState == 2) {
                    CommonUtils.showToast(this, R.string.is_learning);
                } else {
                    Intent intent = new Intent(this, VirtualClinicActivity.class);
                    intent.putExtra("case_id", caseId);
                    intent.putExtra("mode_type", 0);
                    intent.putExtra("display_name", displayName);
                    intent.putExtra("classify_name", classifyName);
                    intent.putExtra("image", image);
                    intent.putExtra("difficulty", difficulty);
                    intent.putExtra("rate", rate);
                    intent.putExtra("user_count", userCount);
                    startActivity(intent);
                    finish();
                }
                break;
            }
            case R.id.ib_back: {
                finish();
                break;
            }
            case R.id.ib_finish: {
                finish();
                break;
            }
            case R.id.btn_filter: {
                Intent intent = new Intent(this, EstimateFilterActivity.class);
                intent.putExtra("type", typeFilter);
                intent.putExtra("rec_type", recTypeFilter);
                // Request code 1 is sent, but onActivityResult accepts any RESULT_OK reply; the
                // current arrays are passed so the filter page starts from them.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.btn_not_reached: {
                handleNotReached();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both arrays are replaced by the returned ones and the list is refiltered at once.
        if (RESULT_OK == resultCode) {
            typeFilter = data.getBooleanArrayExtra("type");
            recTypeFilter = data.getBooleanArrayExtra("rec_type");
            filterList();
        }
    }

    /**
     * 已购买时切换未达成项显示，否则先预购买答案
     */
    private void handleNotReached() {
        // After buying, the button is a pure display toggle; before, it only sends preBuyAnswer,
        // and the score dialog follows from that reply.
        if (hasBought) {//已购买
            toggleNotReachedState();
            filterList();
        } else {
            //先预购买答案
            requestHelper.preBuyAnswer(userId, learningPatientId);
        }
    }

    /**
     * 切换未达成项可见状态
     */
    private void toggleNotReachedState() {
        // The icon and text colour follow the flag, so the button shows the state the next
        // filterList call will apply.
        if (notReachedShown) {
            notReachedShown = false;
            notReachedButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.not_reach_hide, 0, 0);
            notReachedButton.setTextColor(getResources().getColor(R.color.gray4));
        } else {
            notReachedShown = true;
            notReachedButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.not_reach_show, 0, 0);
            notReachedButton.setTextColor(getResources().getColor(R.color.not_reached));
        }
    }

    /**
     * 显示两个得分的dialog
     */
    private void showScoreDialog(long userMark, int answerMark) {
        ScoreDialog dialog = new ScoreDialog(this);
        // Marks are turned into strings by concatenation, e.g. 85 becomes '85'.
        dialog.setUserMark(userMark + "");
        dialog.setAnswerMark(answerMark + "");
        dialog.setOnConfirmListener(new ScoreDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * 列表过滤
     */
    private void filterList() {
        adapter.clearItems();//移除所有
        for (ListItem item : items) {
            // Items whose item type is 3 bypass every filter and are added without reading an info
            // flow.
            if (3 == item.getItemType()) {
                adapter.addItem(item);
            } else {
                int recType = item.getInfoFlow().getRec_type();
                // Rec types outside 1, 2, 3, 4 and 6 (e.g. 5) are always shown, even when their
                // type would be filtered.
                if (recType != 1 && recType != 2 && recType != 3 && recType != 4 && recType != 6) {
                    //不参与筛选的项目直接显示
                    adapter.addItem(item);
                } else {
                    int type = item.getInfoFlow().getType();
                    // One cleared flag is enough to hide an entry: with all flags true except
                    // recTypeFilter[1], an entry with type 1 and rec type 2 is hidden, while one
                    // with rec type 1 stays.
                    if ((!typeFilter[0] && type == 0)//筛选其他处置
                            || (!typeFilter[1] && type == 1)//筛选达成处置
                            || (!typeFilter[2] && type == 2)//筛选禁忌处置
                            || (!notReachedShown && type == 3)//筛选未达成项
                            || (!recTypeFilter[0] && recType == 1)//筛选问诊项
                            || (!recTypeFilter[1] && recType == 2)//筛选体检项
                            || (!recTypeFilter[2] && recType == 3)//筛选辅检项
                            || (!recTypeFilter[3] && recType == 4)//筛选处置项
                            || (!recTypeFilter[4] && recType == 6)) {//筛选诊断项
                        //不通过筛选
                    } else {
                        //通过筛选，加入显示
                        adapter.addItem(item);
                    }
                }
            }
        }
        // Notified once after the loop, so the RecyclerView redraws with the final filtered
        // contents.
        adapter.notifyDataSetChanged();
    }
}
