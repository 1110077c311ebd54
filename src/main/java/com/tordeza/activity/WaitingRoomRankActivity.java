/*
 * Shows the waiting-room leaderboard. initData asks WaitingRoomPresenter for the ranking, and
 * showWaitingRank fills in the current user's row and the list. The HintView callbacks link to the
 * presenter: showHintBody asks for a test patient, and showWaitingPatient then opens the virtual
 * clinic for it. userId and fromClinic are kept as fields so later clicks and callbacks can pass
 * them to WaitingRoomRankSelfActivity.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.response.CreateTestPatientModel;
import com.tordeza.model.response.WaitingRoomRankResModel;
import com.tordeza.presenter.WaitingRoomPresenter;
import com.tordeza.provider.TopThreeAdapter;
import com.tordeza.provider.WaitingRoomRankAdapter;
import com.tordeza.view2.HintView;
import com.tordeza.view2.WaitingRoomView;

import java.util.ArrayList;
import java.util.List;

public class WaitingRoomRankActivity extends BaseActivity implements View.OnClickListener, HintView, WaitingRoomView {

    private CircleImageView avatarView;
    private TextView rankText;
    private TextView nameText;
    private TextView achieveText;
    /**
     * Picks a row renderer by item class. Only RankItem and TopThreeItem are registered, so the
     * list holds only those two types.
     */
    private BaseMultiTypeAdapter adapter;
    private WaitingRoomPresenter presenter;

    /**
     * Read from the "toClinic" extra and false if it is missing. It is passed to the self-rank
     * screens and, after a test patient is made, sets the app-wide toClinic flag.
     */
    private boolean fromClinic;
    /**
     * Stays null until a response with a user_rank arrives, so tapping rl_my_rank earlier passes
     * null to the self-rank screen.
     */
    private String userId;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_waiting_room_rank);
    }

    @Override
    protected void initView() {

        rankText = findViewById(R.id.tv_my_rank);
        avatarView = findViewById(R.id.cv_my_avatar);
        nameText = findViewById(R.id.tv_my_name);
        achieveText = findViewById(R.id.tv_my_achieve);

        //recycler view
        RecyclerView recyclerView = findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        adapter.register(WaitingRoomRankAdapter.RankItem.class, new WaitingRoomRankAdapter(this));
        adapter.register(TopThreeAdapter.TopThreeItem.class, new TopThreeAdapter(this));
        recyclerView.setAdapter(adapter);

        //click
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.rl_my_rank).setOnClickListener(this);
        findViewById(R.id.tv_rank_rule).setOnClickListener(this);
    }

    @Override
    protected void initData() {

        fromClinic = getIntent().getBooleanExtra("toClinic",false);

        //server
        presenter = new WaitingRoomPresenter(this,this);
        // The loading state started after this request is removed by hideProgress.
        presenter.loadWaitingRoomRank();
        showLoading();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_my_rank:
                // The user's own id is passed as both the rank owner and the viewer.
                WaitingRoomRankSelfActivity.start(this,userId,userId,fromClinic);
                break;
            case R.id.tv_rank_rule:
                ActivityUtils.openActivity(this, WaitingRoomRankRuleActivity.class);
                break;
        }
    }

    @Override
    public void showWaitingRank(WaitingRoomRankResModel.DataBean data) {

        WaitingRoomRankResModel.DataBean.UserRankBean userRank = data.getUser_rank();
        List<WaitingRoomRankResModel.DataBean.RankListBean> listBeans = data.getRank_list();

        //user info
        if(userRank != null){
            String userAvatar = userRank.getUser_avatar();
            String userName = userRank.getUser_name();
            String userRealName = userRank.getUser_realname();
            String userTitle = userRank.getTitle_name();
            String rank = userRank.getRank_name();
            // Stored for later clicks on rl_my_rank and for showHintTitle.
            userId = userRank.getUser_id();

            //rank
            rankText.setText(rank);
            //icon
            if(!TextUtils.isEmpty(userAvatar)){
                ImageUtils.showUserAvatar(userAvatar,avatarView);
            }
            //name
            if(TextUtils.isEmpty(userRealName)){
                // Real name comes first, then the user name, then an empty string. For example, a
                // null real name and a non-empty user name shows the user name.
                userRealName = !TextUtils.isEmpty(userName) ? userName : "";
            }
            nameText.setText(userRealName);
            //获奖
            if(!TextUtils.isEmpty(userTitle)){
                // An empty title leaves the text the view already has.
                achieveText.setText(userTitle);
            }
        }

        //rank list
        if(listBeans != null && listBeans.size() != 0){
            // The first item wraps the whole list for the top-three header, and only entries from
            // index 3 get their own rows. Five entries give the header plus rows for indexes 3 and
            // 4, and two entries give only the header.
            List<Object> objects = new ArrayList<>();
            objects.add(new TopThreeAdapter.TopThreeItem(listBeans));//top three
            if(3 < listBeans.size()){
                for(int i = 3;i < listBeans.size();i++){
                    WaitingRoomRankResModel.DataBean.RankListBean rankListBean = listBeans.get(i);
                    objects.add(new WaitingRoomRankAdapter.RankItem(rankListBean));
                }
            }
            // A null or empty rank list skips this, so earlier items stay on screen.
            adapter.setItems(objects);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWaitingError(String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void showWaitingPatient(CreateTestPatientModel.PatientInfoModel model) {

        String patientId = model.getPatient_id();

        if(!TextUtils.isEmpty(patientId)){
            RouterUtils.goToWaitingRoomVirtualClinic(this,patientId);
            // The flag is set only when this screen was opened with "toClinic" true and a patient
            // id came back.
            if(fromClinic){
                MyApplication.getInstance().setToClinic(true);
            }
        }
    }

    @Override
    public void showWaitingTip(String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void showHintTitle(String patientId) {
        // The patient id is the rank owner and the current userId is the viewer.
        WaitingRoomRankSelfActivity.start(this,patientId,userId,fromClinic);
    }

    @Override
    public void showHintBody(String info) {
        // Empty info is ignored, and no loading state is shown for it.
        if(!TextUtils.isEmpty(info)){
            presenter.createTestPatient(info);
            showLoading();
        }
    }
}
