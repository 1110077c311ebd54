/*
 * Shows one course's media above a list of detail sections and paged comments, and lets the user
 * post a comment from a sliding input panel. The media area holds an audio view when the course
 * type is 1 and an inline video player otherwise. A CourseCallback presenter does the loading and
 * answers through the CourseView methods here: showCourseDetail rebuilds the whole list,
 * showComments appends later pages, and showCommentSaved reloads the detail. commentCount and
 * refreshLayout's mode together track whether more comment pages remain. Each onResume reloads the
 * detail, so the list and count are rebuilt whenever the screen returns.
 */
package com.tordeza.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.base.view.refresh.SwipeRefreshLayout.Mode;
import com.tordeza.model.response.CourseDetailModel;
import com.tordeza.model.response.CourseIntroduceInfoModel;
import com.tordeza.presenter.CourseCallback;
import com.tordeza.provider.CourseCaseProvider;
import com.tordeza.provider.CourseDetailAudioView;
import com.tordeza.provider.EmptyViewProvider;
import com.tordeza.provider.KnowledgeCommentProvider;
import com.tordeza.provider.NoMoreProvider;
import com.tordeza.provider.ObjectiveQuestionProvider;
import com.tordeza.provider.PubMedQuestionProvider;
import com.tordeza.provider.PublishTipProvider;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.ShareText;
import com.tordeza.share.util.WxShare;
import com.tordeza.view2.CourseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseKnowledgeActivity extends BaseActivity implements
        View.OnClickListener, IClickItemListener, CourseView {

    /**
     * Request for one page of comments, handed to presenter.loadComments. pageSize stays 10 unless
     * a caller changes it.
     */
    public static class PageRequest {
        public String courseId;
        public int page;
        public int pageSize = 10;

        public PageRequest(String courseId, int page) {
            this.courseId = courseId;
            this.page = page;
        }
    }

    TextView titleView;
    ImageButton backButton;
    ImageButton shareButton;
    View titleLayout;
    ShareDialog sharePopup;
    BaseMultiTypeAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    CourseCallback presenter;
    /**
     * Set to 1 each time the detail is rendered and decreased by one when a comment page fails to
     * load.
     */
    int pendingRequests = 0;
    View commentLayout;
    View cancelView;
    View sendView;
    EditText commentEdit;
    AnimationSet showAnimation;
    AnimationSet hideAnimation;
    TextView commentCountView;
    View tipLayout;
    /**
     * Number of comments now in the list. It starts from the detail's first batch and grows with
     * each appended page, and it is compared with the server total to decide when paging stops.
     */
    int commentCount = 0;
    /**
     * Course passed in the launching Intent under "intent_course". initMedia and every load read
     * its id, so it must be present.
     */
    CourseIntroduceInfoModel.Course course;
    JZVideoPlayerStandard videoPlayer;
    /**
     * Public so other code can assign it. onPause pauses it and onDestroy releases it, each only
     * when it is non-null.
     */
    public CourseDetailAudioView.AudioController audioCallback;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_courseinfo_knowledge1);
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        shareButton = (ImageButton) findViewById(R.id.ib_share);
        titleView.setVisibility(View.VISIBLE);
        titleLayout = findViewById(R.id.title_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        // The listener toggles the floating publish tip as the list scrolls.
        recyclerView.addOnScrollListener(new CommentScrollListener());
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Only a pull at the end of the list triggers loading, which is how further comment pages
        // are requested.
        refreshLayout.setMode(Mode.PULL_FROM_END);
        refreshLayout.setColor(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnLoadListener(new CourseKnowledgeLoadMoreListener(this));
        tipLayout = findViewById(R.id.layout_tip);
        tipLayout.setOnClickListener(tipClickListener);
        // Types are registered before the adapter is attached, so every item class added later
        // already has a provider.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        registerItemTypes();
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentLayout = findViewById(R.id.comment_layout);
        initCommentAnimations();
        cancelView = findViewById(R.id.tv_cancel);
        sendView = findViewById(R.id.tv_send);
        commentEdit = (EditText) findViewById(R.id.et_info);
        commentCountView = (TextView) findViewById(R.id.tv_count);
        cancelView.setOnClickListener(cancelClickListener);
        sendView.setOnClickListener(new CourseKnowledgeCommentListener(this));
        commentEdit.addTextChangedListener(commentWatcher);
        // Tapping the dark backdrop acts the same as tapping cancel.
        findViewById(R.id.v_dark).setOnClickListener(cancelClickListener);
        // This must run before initMedia, which dereferences course; without the extra initMedia
        // would throw.
        course = (CourseIntroduceInfoModel.Course) getIntent().getSerializableExtra("intent_course");
        initMedia();
    }

    public void initMedia() {
        // Type 1 selects the audio view; any other value is treated as video.
        if(course.getType() == 1){
            showLoading();
            titleView.setText("课程");
            CourseDetailAudioView courseDetailAudioView = new CourseDetailAudioView(this, null);
            ((ViewGroup)findViewById(R.id.layout_media)).addView(courseDetailAudioView);
            courseDetailAudioView.bind(this, course);
        }
        else{
            JZVideoPlayer.setVideoImageDisplayType(1);
            getLayoutInflater().inflate(R.layout.item_knowledage_video, ((ViewGroup)findViewById(R.id.layout_media)));
            videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.player_video);
            findViewById(R.id.seeart_layout).setOnClickListener(seeArtClickListener);
            // 0 and 1 are the Android landscape and portrait orientation values, used for
            // full-screen and normal playback.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
            JZVideoPlayer.NORMAL_ORIENTATION = 1;
            // Saved progress for this URL is cleared so playback always starts from the beginning,
            // and startVideo then begins playing at once.
            cn.jzvd.JZUtils.clearSavedProgress(this, course.media_url);
            videoPlayer.setUp(course.media_url,
                    0,
                    new Object[]{course.course_title});
            titleView.setText(course.course_title);
            videoPlayer.startVideo();
        }
    }

    @Override
    public void onBackPressed() {
        if (videoPlayer != null) {
            // If a video player exists and JZVideoPlayerStandard.backPress() returns true, the back press
            // is consumed and the activity stays open.
            if(JZVideoPlayerStandard.backPress()){
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        // onResume calls this presenter, so initData must have run before the first onResume.
        presenter = new CourseCallback(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming re-enables paging and reloads the detail, which rebuilds the list and resets
        // commentCount.
        showLoading();
        refreshLayout.setMode(Mode.PULL_FROM_END);
        presenter.loadDetail(course.getCourse_id());
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Video is released but audio is only paused; audio is released only in onDestroy.
        if (videoPlayer != null) {
            JZVideoPlayerStandard.releaseAllVideos();
        }
        if (audioCallback != null) {
            audioCallback.pause();
        }
    }

    /**
     * The caller chooses the page number. Results arrive in showComments or showCommentsFailure.
     */
    public void loadCommentPage(int page) {
        presenter.loadComments(new PageRequest(course.course_id, page));
    }

    // =========== Comment Animation ============

    public View.OnClickListener seeArtClickListener = new CourseKnowledgeArtClickListener(this);

    /**
     * Field initializers run while the object is constructed, before initView, so these listeners
     * already exist when initView assigns them.
     */
    public View.OnClickListener tipClickListener = new CourseKnowledgeActionListener(this);

    /**
     * Show slides the panel up from one panel height below its place (Y 1 to 0) while fading 0 to
     * 0.9. Hide does the reverse. Each step lasts 250 ms.
     */
    public void initCommentAnimations() {
        TranslateAnimation animIn = new TranslateAnimation(
                                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                            TranslateAnimation.RELATIVE_TO_SELF, 1f,
                                            TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animIn.setDuration(250);
        TranslateAnimation animOut = new TranslateAnimation(
                                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                                            TranslateAnimation.RELATIVE_TO_SELF, 1f);
        animOut.setDuration(250);
        AlphaAnimation alphaIn = new AlphaAnimation(0f, 0.9f);
        alphaIn.setFillAfter(true);
        alphaIn.setDuration(250);
        AlphaAnimation alphaOut = new AlphaAnimation(0.9f, 0f);
        alphaIn.setFillAfter(true);
        alphaOut.setDuration(250);
        // With true, each set shares one interpolator across its slide and fade.
        showAnimation = new AnimationSet(true);
        showAnimation.addAnimation(animIn);
        showAnimation.addAnimation(alphaIn);
        hideAnimation = new AnimationSet(true);
        hideAnimation.addAnimation(animOut);
        hideAnimation.addAnimation(alphaOut);
    }

    public void showCommentInput() {
        commentLayout.startAnimation(showAnimation);
        // The view becomes visible right away; the animation plays over it.
        commentLayout.setVisibility(View.VISIBLE);
        commentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput brings the keyboard up after the edit box takes focus.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideCommentInput() {
        commentLayout.startAnimation(hideAnimation);
        commentLayout.setVisibility(View.GONE);
    }

    public void sendComment(String content) {
        // Loading ends either in showCommentSaveError or, after a save, when the reloaded detail
        // reaches showCourseDetail.
        showLoading();
        KnowledgeCommentProvider.CommentItem item = new KnowledgeCommentProvider.CommentItem(
                MyApplication.getInstance().getCurrentUserId(), course.course_id, content);
        presenter.saveComment(item);
    }

    @Override
    public void showTeacherCoursesError(String error) {
    }

    @Override
    public void showCourseIntroduce(CourseIntroduceInfoModel.Data data) {
    }

    @Override
    public void showCommentSaveError(String error) {
        // Reports a failed comment and ends the loading state.
        CommUtils.showToast(this, "评论失败");
        hideLoading();
    }

    @Override
    public void showCourseList(List<CourseIntroduceInfoModel.Course> courses) {
    }

    @Override
    public void showCommentSaved() {
        // After a save the panel closes, the text is cleared, the keyboard hides, paging is
        // re-enabled and the detail reloads, so the new comment and total appear.
        CommUtils.showToast(this, "评论成功");
        hideCommentInput();
        commentEdit.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        refreshLayout.setMode(Mode.PULL_FROM_END);
        presenter.loadDetail(course.getCourse_id());
    }

    @Override
    public void showMyCoursesError(String error) {
    }

    @Override
    public void showDetailError(String error) {
        // Shows a network error and ends the loading state.
        CommUtils.showToast(this, R.string.error_network);
        hideLoading();
    }

    @Override
    public void showCourseDetail(CourseDetailModel.Data detail) {
        // Items are built in a fixed order: objective question, case and PubMed question (each
        // only if present), the publish tip, then comments and an end marker. For example, a total
        // of 0 gives an empty item and disables paging; a total of 3 with 3 returned gives 3
        // comments plus a no-more item, with paging disabled; a total of 25 with 10 returned gives
        // 10 comments and leaves paging on.
        List<Object> objects = new ArrayList<>();
        // The old items are cleared so a reload never duplicates rows.
        adapter.removeAll();
        if (null != detail.objective_question) {
            objects.add(detail.objective_question);
        }
        if (null != detail.case_info) {
            objects.add(detail.case_info);
        }
        if (null != detail.pubMed_question) {
            objects.add(detail.pubMed_question);
        }
        objects.add(new PublishTipProvider.PublishTipItem());
        if (detail.comments_list == null) {
            // A null list is treated as empty, so the count becomes 0.
            detail.comments_list = Collections.emptyList();
        }
        commentCount = detail.comments_list.size();

        pendingRequests = 1;
        if (detail.getComments_total() == 0) {
            objects.add(new EmptyViewProvider.EmptyViewItem());
            refreshLayout.setMode(Mode.DISABLED);
        } else if (detail.getComments_total() == commentCount) {
            objects.addAll(detail.comments_list);
            objects.add(new NoMoreProvider.NoMoreItem());
            refreshLayout.setMode(Mode.DISABLED);
        } else {
            objects.addAll(detail.comments_list);
        }

        adapter.setItems(objects);
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void showComments(KnowledgeCommentProvider.CommentResponse.CommentData page) {
        // The spinner is stopped first, even when the page is null or empty. In those cases
        // nothing else changes and paging stays enabled.
        refreshLayout.setLoading(false);
        if (page == null) {
            return;
        }
        if (page.items == null || page.items.size() == 0) {
            return;
        }
        List<Object> paginated=new ArrayList<>();
        paginated.addAll(page.items);
        // For example, 10 comments from the detail plus 10 from this page makes 20. If page.count
        // is 20, a no-more item is added and paging is disabled.
        commentCount += page.items.size();
        if (commentCount == page.count) {
            paginated.add(new NoMoreProvider.NoMoreItem());
            refreshLayout.setMode(Mode.DISABLED);
        }
        adapter.addItems(paginated);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentsFailure(String error) {
        --pendingRequests;
        refreshLayout.setLoading(false);
    }

    @Override
    public void showIntroduceError(String error) {
    }

    @Override
    public void showMyCourses(List<CourseIntroduceInfoModel.Course> list) {

    }

    private void registerItemTypes() {
        // showCourseDetail and showComments add only items of these classes.
        adapter.register(CourseDetailModel.pubMed_question.class, new PubMedQuestionProvider());
        adapter.register(CourseDetailModel.objective_question.class, new ObjectiveQuestionProvider());
        adapter.register(CourseDetailModel.Case.class, new CourseCaseProvider());
        adapter.register(PublishTipProvider.PublishTipItem.class, new PublishTipProvider(this));
        adapter.register(KnowledgeCommentProvider.CommentItem.class, new KnowledgeCommentProvider());
        adapter.register(EmptyViewProvider.EmptyViewItem.class, new EmptyViewProvider());
        adapter.register(NoMoreProvider.NoMoreItem.class, new NoMoreProvider());
    }

    // ============== Click Handler  ================

    @Override
    public void clickItem(View view, int position) {
        // The position chosen in the share dialog selects the share target. Positions other than 0
        // to 3 do nothing.
        switch (position) {
            case 0:
                QQShareLauncher.shareTextLinkToZone(this, ShareText.getSloganThree(), ShareText.getSloganFour());
                break;
            case 1:
                QQShareLauncher.shareTextLink(this, ShareText.getSloganThree(), ShareText.getSloganFour());
                break;
            case 2:
                WxShare.shareDownloadToFriend(getApplicationContext());
                break;
            case 3:
                WxShare.shareDownloadToTimeline(getApplicationContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                // The dialog is created on the first tap and reused after that.
                if (sharePopup == null) {
                    sharePopup = new ShareDialog(this, this);
                }
                sharePopup.show();
                break;
        }
    }

    // Shows the floating publish tip once the inline publish area scrolls out of view
    class CommentScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Cached once found. It stays null until the publish row has been laid out.
         */
        View publishParentView;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (publishParentView == null) {
                publishParentView = recyclerView.findViewById(R.id.layout_publish_parent);
            }
            // The tip shows once the inline publish area's top is at or above minus dip2px(54). At
            // a density of 2 that is a top of -108 px or less.
            if (publishParentView != null && publishParentView.getTop() <= CommUtils.dip2px(CourseKnowledgeActivity.this, 54.0F) * -1) {
                findViewById(R.id.layout_tip).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.layout_tip).setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            // Past the fifth item the tip is forced visible, whatever the result of the check
            // above.
            if(layoutManager.findFirstVisibleItemPosition() > 4){
                findViewById(R.id.layout_tip).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    TextWatcher commentWatcher = new CourseKnowledgeTextWatcher(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden and the audio released when the screen is destroyed.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        if (audioCallback != null) {
            audioCallback.release();
        }
    }

    View.OnClickListener cancelClickListener = new CourseKnowledgeHideKeyboardListener(this);
}
