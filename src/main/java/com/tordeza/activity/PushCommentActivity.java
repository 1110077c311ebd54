/*
 * Shows a comment panel where the user rates a case and writes a comment, and sends both through
 * SubmitPresenter.commentCase. The panel slides up from the bottom over a background image loaded
 * from the address extra. On success it returns RESULT_OK to the caller that launched it with
 * request code 100, sets the application flag and finishes. Window transitions are turned off on
 * both open and close.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.presenter.SubmitPresenter;
import com.tordeza.view2.CheckView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 操作窗 push comment
 */

public class PushCommentActivity extends BaseActivity implements View.OnClickListener, CheckView {
    private RatingBar ratingBar;
    private EditText commentEdit;
    private String caseId;
    private SubmitPresenter presenter;
    private LinearLayout commentLayout;
    private String address;
    ImageView backgroundView;

    /**
     * Both launchers use request code 100, so the caller's onActivityResult must check for that
     * code and RESULT_OK.
     */
    public static void launchFromActivity(Activity activity, String caseId, String address) {
        Intent intent = new Intent(activity, PushCommentActivity.class);
        intent.putExtra("caseId", caseId);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, 100);
    }

    public static void launchFromFragment(Fragment fragment, String caseId, String address) {
        Intent intent = new Intent(fragment.getActivity(), PushCommentActivity.class);
        intent.putExtra("caseId", caseId);
        intent.putExtra("address", address);
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    protected void initActivity() {
        // Turned off here and in finish, so the panel's own slide is the only motion.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_push_comment);
        caseId = getIntent().getStringExtra("caseId");
        address = getIntent().getStringExtra("address");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initView() {
        ratingBar = (RatingBar) findViewById(R.id.rb_rate);
        commentEdit = (EditText) findViewById(R.id.et_comment);
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        backgroundView = (ImageView) findViewById(R.id.iv_background);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_publish_comment).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts the panel one parent height below its place and moves it up to its final position
        // over 500 ms at constant speed.
        Animation model = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        model.setDuration(500);
        model.setInterpolator(AnimationUtils.loadInterpolator(PushCommentActivity.this, android.R.anim.linear_interpolator));
        commentLayout.startAnimation(model);
        // The background is loaded only when an address was passed in.
        if (!TextUtils.isEmpty(address)) {
            loadBackground("" + address);
        }
        presenter = new SubmitPresenter(this, PushCommentActivity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_publish_comment:
                String commentString = commentEdit.getText().toString();
                // An empty comment is replaced with a default sentence, so a rating alone can be
                // submitted. Whitespace-only text counts as non-empty and is sent as typed.
                if (TextUtils.isEmpty(commentString)) {
                    commentString = "该用户未发表意见";
                }
                // The rating bar's progress value is sent as the score, with an empty string as
                // the second argument.
                presenter.commentCase(caseId, "", ratingBar.getProgress(), commentString);
                showLoading();
                break;
        }
    }

    private void loadBackground(String imgUrl) {
        ImageLoader.getInstance().loadImage(imgUrl, new BlurImageLoadListener(this));
    }

    @Override
    public void showCommentSuccess() {
        // RESULT_OK tells the launching activity or fragment that the comment was posted.
        setResult(RESULT_OK);
        CommUtils.showToast(PushCommentActivity.this, "评论成功");
        MyApplication.getInstance().setFlagW(true);
        finish();
    }

    @Override
    public void showCheckError(String msg) {
        // "评论失败" is shown when ResponseCode has no text for the message.
        CommUtils.showToast(PushCommentActivity.this, ResponseCode.getMsg(msg, "评论失败"));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        CommUtils.showToast(PushCommentActivity.this, ResponseCode.getMsg(msg));
    }
}
