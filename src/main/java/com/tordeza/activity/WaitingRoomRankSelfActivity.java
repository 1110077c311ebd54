/*
 * Shows one user's waiting-room rank and lets a case from their list be started as a self-test
 * patient. start puts the ids and the toClinic flag into extras. initView builds the header views
 * and a list adapter for case rows. initData reads those extras, picks the title and asks the
 * presenter for the user's info. The presenter answers through showPatientUser, which fills the
 * header and replaces the list. A tapped case goes through onUserCaseClicked to createTestPatient,
 * and its answer in showPatientInfo opens the virtual clinic for the new patient id.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.CreateTestPatientModel;
import com.tordeza.model.response.QueryUserInfoListResModel;
import com.tordeza.presenter.UserInfoListPresenter;
import com.tordeza.provider.SelfRankAdapter;
import com.tordeza.view2.PatientView;

import java.util.ArrayList;
import java.util.List;

/**
 * One user of the waiting-room rank: their place, name and title, and the cases they treated in the
 * self-test. Tapping a case starts a self-test patient of that case in the clinic.
 */
public class WaitingRoomRankSelfActivity extends BaseActivity implements View.OnClickListener, PatientView,
        SelfRankAdapter.UserCaseClickListener {

    private TextView titleText;
    private TextView rankText;
    private CircleImageView avatarView;
    private TextView nameText;
    private TextView achieveText;
    /**
     * Holds only UserCaseItem rows, replaced as a whole on each showPatientUser.
     */
    private BaseMultiTypeAdapter adapter;
    private UserInfoListPresenter presenter;
    /**
     * Read from the "toClinic" extra in initData; when true, starting a patient also sets the
     * application's toClinic flag.
     */
    private boolean toClinic;

    /**
     * rankUserId is the user to show, userId the signed-in user (the title says whose rank it is).
     */
    public static void start(Context context, String rankUserId, String userId, boolean toClinic) {
        // These extra keys must match the ones read in initData; a missing "toClinic" reads as
        // false there.
        Intent intent = new Intent(context, WaitingRoomRankSelfActivity.class);
        intent.putExtra("rank_user_id", rankUserId);
        intent.putExtra("user_id", userId);
        intent.putExtra("toClinic", toClinic);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_waiting_room_rank_self);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_title);
        rankText = findViewById(R.id.tv_my_rank);
        avatarView = findViewById(R.id.cv_my_avatar);
        nameText = findViewById(R.id.tv_my_name);
        achieveText = findViewById(R.id.tv_my_achieve);
        RecyclerView recyclerView = findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        // Each UserCaseItem is bound by SelfRankAdapter, which reports taps back to this activity
        // through onUserCaseClicked.
        adapter.register(SelfRankAdapter.UserCaseItem.class, new SelfRankAdapter(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String rankUserId = getIntent().getStringExtra("rank_user_id");
        toClinic = getIntent().getBooleanExtra("toClinic", false);
        // TextUtils.equals treats two nulls as equal, so with both ids missing the title still
        // reads "我的排名" (my rank) rather than "TA的排名" (their rank).
        titleText.setText(TextUtils.equals(rankUserId, getIntent().getStringExtra("user_id")) ? "我的排名" : "TA的排名");
        presenter = new UserInfoListPresenter(this, this);
        presenter.loadUserInfoList(rankUserId);
        // Loading is shown once the request has been sent; hideProgress is the view callback that
        // ends it.
        showLoading();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_back) {
            finish();
        }
    }

    @Override
    public void showPatientUser(QueryUserInfoListResModel.DataBean dataBean) {
        QueryUserInfoListResModel.DataBean.UserRankBean user = dataBean.getUser_rank();
        if (user != null) {
            // For example, rank 3 is shown as "第3名".
            rankText.setText("第" + user.getRank_id() + "名");
            // An empty avatar URL leaves whatever image the avatar view already shows.
            if (!TextUtils.isEmpty(user.getUser_avatar())) {
                ImageUtils.showUserAvatar(user.getUser_avatar(), avatarView);
            }
            // Prefers the real name, then the user name, then an empty string, so a user with only
            // a user name shows that name.
            nameText.setText(!TextUtils.isEmpty(user.getUser_realname()) ? user.getUser_realname()
                    : TextUtils.isEmpty(user.getUser_name()) ? "" : user.getUser_name());
            achieveText.setText(user.getTitle_name());
        }
        // The list is rebuilt from scratch, so a null case list empties it even when the header
        // was filled.
        List<Object> items = new ArrayList<>();
        if (dataBean.getUser_case_list() != null) {
            for (QueryUserInfoListResModel.DataBean.UserCaseListBean userCase : dataBean.getUser_case_list()) {
                items.add(new SelfRankAdapter.UserCaseItem(userCase));
            }
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserCaseClicked(QueryUserInfoListResModel.DataBean.UserCaseListBean userCase) {
        // A case without an id is ignored: no request is sent and no loading is shown.
        if (userCase != null && !TextUtils.isEmpty(userCase.getCase_id())) {
            presenter.createTestPatient(userCase.getCase_id());
            showLoading();
        }
    }

    @Override
    public void showPatientInfo(CreateTestPatientModel.PatientInfoModel patientInfoModel) {
        String patientId = patientInfoModel.getPatient_id();
        // Only a non-empty patient id opens the clinic; an empty one does nothing further here.
        if (!TextUtils.isEmpty(patientId)) {
            RouterUtils.goToWaitingRoomVirtualClinic(this, patientId);
            // The application flag is set after the route starts, and only if this page was opened
            // with toClinic true.
            if (toClinic) {
                MyApplication.getInstance().setToClinic(true);
            }
        }
    }

    @Override
    public void showPatientError(String message) {
        // Errors, tips and failures all show a toast of the text that ResponseCode.getMsg returns
        // for the message.
        CommUtils.showToast(this, ResponseCode.getMsg(message));
    }

    @Override
    public void showPatientTip(String message) {
        CommUtils.showToast(this, ResponseCode.getMsg(message));
    }

    @Override
    public void hideProgress() {
        // Connects the presenter's view callback to BaseActivity's hideLoading.
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }
}
