/*
 * Shows a teacher's course introduction as one scrolling list, with a header bar and share button
 * above it. initView builds the list on a multi-type adapter and registers a provider for each
 * item class. initData starts a loading indicator and asks a CourseCallback presenter for the
 * introduction of the "teacher_id" intent extra. The result arrives through the CourseView
 * callbacks, either showCourseIntroduce or showIntroduceError, and each one ends the loading
 * indicator. The web view's scroll offset is saved in onPause and restored in onResume. Share
 * clicks open a dialog whose item positions route to QQ or WeChat sharing.
 */
package com.tordeza.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.response.CourseDetailModel;
import com.tordeza.model.response.CourseIntroduceInfoModel;
import com.tordeza.presenter.CourseCallback;
import com.tordeza.provider.CourseProvider;
import com.tordeza.provider.CourseTitle2Provider;
import com.tordeza.provider.CourseTitleProvider;
import com.tordeza.provider.KnowledgeCommentProvider;
import com.tordeza.provider.TeacherProvider;
import com.tordeza.provider.WebViewProvider;
import com.tordeza.share.dialog.ShareDialog;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.ShareText;
import com.tordeza.share.util.WxShare;
import com.tordeza.view2.CourseView;

import java.util.ArrayList;
import java.util.List;

public class CourseInfoActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, CourseView {
    RelativeLayout titleLayout;
    RelativeLayout rectangleLayout;
    private RecyclerView recyclerView;
    private BaseMultiTypeAdapter adapter;
    private float scrollAlpha = 0f;
    private Boolean titleVisible = false;
    ShareDialog shareDialog;
    CourseCallback presenter;
    private BaseWrapContentLinearLayoutManager layoutManager;
    TextView caseDetailView;
    TextView specialistThemeView;
    /**
     * Pixel top of the web view item, captured in onPause. Zero means nothing is restored in
     * onResume, so a view sitting exactly at top 0 is treated like an absent one.
     */
    int savedScrollTop = 0;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_courseinfo_layout);
    }

    @Override
    protected void initView() {
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        rectangleLayout = (RelativeLayout) findViewById(R.id.rl_rectangel);
        // mutate() gives each bar its own drawable state, so setting alpha 0 does not change other
        // views that share the same background resource. Both bars start fully transparent.
        titleLayout.getBackground().mutate().setAlpha(0);
        rectangleLayout.getBackground().mutate().setAlpha(0);
        caseDetailView = (TextView) findViewById(R.id.tv_case_detail);
        specialistThemeView = (TextView) findViewById(R.id.tv_specialist_theme);
        // A color with alpha 0 hides the header texts without removing them from the layout.
        caseDetailView.setTextColor(Color.argb(0, 0, 0, 0));
        specialistThemeView.setTextColor(Color.argb(0, 0, 0, 0));
        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        layoutManager = new BaseWrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        // Every class that showCourseIntroduce puts in the list has a provider registered here:
        // the teacher header, both title items, the courses and the web item.
        registerItemProviders();
        recyclerView.setAdapter(adapter);
        addScrollListener();
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ib_share).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new CourseCallback(this, this);
        showLoading();
        presenter.loadIntroduce(getIntent().getStringExtra("teacher_id"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view lives inside the last list item, so this lookup returns null when that item
        // is not attached, for example when it has been scrolled off screen. In that case the
        // saved offset is reset to 0.
        View view = findViewById(R.id.webview);
        if (view != null) {
            savedScrollTop = view.getTop();
        } else {
            savedScrollTop = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web item is always added last, so getItemCount() - 1 targets it. For example, a
        // saved top of -300 places that item 300 pixels above the list's top edge, which is where
        // it was when the screen paused.
        if (savedScrollTop != 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getItemCount() - 1, savedScrollTop);
        }
    }

    private void registerItemProviders() {
        adapter.register(CourseIntroduceInfoModel.Teacher.class, new TeacherProvider());
        adapter.register(CourseTitleProvider.CourseTitleItem.class, new CourseTitleProvider());
        adapter.register(CourseTitle2Provider.CourseTitle2Item.class, new CourseTitle2Provider());
        adapter.register(CourseIntroduceInfoModel.Course.class, new CourseProvider());
        adapter.register(WebViewProvider.WebItem.class, new WebViewProvider());
    }

    @Override
    public void showCommentSaved() {

    }

    @Override
    public void clickItem(View view, int position) {
        // Positions 0 and 1 share a text link through QQ (Qzone and direct share), and 2 and 3
        // share through WeChat (friend and timeline). Any other position does nothing.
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
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                // The dialog is built on the first share tap and then reused. This activity is
                // passed as its click listener, so its item taps arrive in clickItem.
                if (shareDialog == null)
                    shareDialog = new ShareDialog(this, this);
                shareDialog.show();
                break;
        }
    }

    @Override
    public void showCommentSaveError(String error) {

    }

    @Override
    public void showMyCoursesError(String error) {

    }

    @Override
    public void showTeacherCoursesError(String error) {

    }

    @Override
    public void showDetailError(String error) {

    }

    @Override
    public void showComments(KnowledgeCommentProvider.CommentResponse.CommentData data) {

    }

    @Override
    public void showCommentsFailure(String error) {

    }

    @Override
    public void showCourseList(List<CourseIntroduceInfoModel.Course> list) {
    }

    @Override
    public void showIntroduceError(String error) {
        // The incoming error is ignored; a fixed network error text is always shown.
        CommUtils.showToast(this, R.string.error_network);
        hideLoading();
    }

    @Override
    public void showCourseIntroduce(CourseIntroduceInfoModel.Data data) {
        // 调整标题栏, 隐藏加载对话框
        List<Object> items = new ArrayList<>();
        // A separate Teacher object is built from the response fields so that the header row uses
        // the class registered for TeacherProvider.
        CourseIntroduceInfoModel.Teacher teacher = new CourseIntroduceInfoModel.Teacher();
        teacher.teacher_id = data.teacher_id;
        teacher.teacher_logo = data.teacher_logo;
        teacher.teacher_name = data.teacher_name;
        items.add(teacher);
        List<CourseIntroduceInfoModel.Course> courses = data.course_list;
        specialistThemeView.setText(data.getTeacher_name());
        // A fixed title string that does not come from the response. It is passed with the teacher
        // id to the first title row.
        String title = "和小禾一起考研";
        items.add(new CourseTitleProvider.CourseTitleItem(title,teacher.teacher_id));
        // The order here sets the list layout: header, title, courses, second title, then the web
        // item. onResume relies on the web item staying last.
        items.addAll(courses);
        items.add(new CourseTitle2Provider.CourseTitle2Item(getString(R.string.my_course_title2),null));
        items.add(new WebViewProvider.WebItem(teacher.teacher_id));
        adapter.setItems(items);
        // The whole item list is replaced, so a full data-set refresh is used instead of range
        // notifications.
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void showMyCourses(List<CourseIntroduceInfoModel.Course> list) {

    }

    @Override
    public void showCourseDetail(CourseDetailModel.Data data) {

    }

    private void addScrollListener() {
        // The listener receives this activity, which gives it access to the header views while the
        // list scrolls.
        recyclerView.addOnScrollListener(new CourseInfoScrollListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
