/*
 * Shows the courses returned by the presenter's loadMyCourses in a list. initView builds the list,
 * hooks up the back button and empty view, and registers how course items are drawn. initData then
 * creates the presenter and starts the load. The result comes back through showMyCourses or
 * showMyCoursesError, which fill the adapter that initView built.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.view.EmptyRecyclerView;
import com.tordeza.model.response.CourseDetailModel;
import com.tordeza.model.response.CourseIntroduceInfoModel;
import com.tordeza.presenter.CourseCallback;
import com.tordeza.provider.CourseListProvider;
import com.tordeza.provider.KnowledgeCommentProvider.CommentResponse.CommentData;
import com.tordeza.view2.CourseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Course list screen. Of the CourseView callbacks, only showMyCourses and showMyCoursesError do
 * anything here.
 */
public class CourseListActivity extends BaseActivity implements View.OnClickListener, CourseView {
    /**
     * Created in initData, which passes this activity as both constructor arguments.
     */
    CourseCallback presenter;
    private BaseMultiTypeAdapter adapter;
    private EmptyRecyclerView mRecyclerView;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_courseknowledge);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("\u6211\u7684\u8bfe\u7a0b");

        // The adapter starts empty and gets items only when showMyCourses receives a non-empty
        // list.
        adapter = new BaseMultiTypeAdapter(new ArrayList());

        findViewById(R.id.ib_back).setOnClickListener(this);
        mRecyclerView = (EmptyRecyclerView) findViewById(R.id.rv);
        LinearLayout emptyView = (LinearLayout) findViewById(R.id.empty);
        // Hiding empty_tv lets the empty layout show without its text line.
        findViewById(R.id.empty_tv).setVisibility(View.GONE);
        // The empty layout is handed to the list to stand in for it while the adapter has no rows.
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Course items must be registered here before showMyCourses puts any of them into the
        // adapter.
        registerProviders();
    }

    @Override
    protected void initData() {
        presenter = new CourseCallback(this, this);
        // Loading is shown before the request and hidden again in showMyCourses or
        // showMyCoursesError.
        showLoading();
        presenter.loadMyCourses();
    }

    private void registerProviders() {
        adapter.register(
                CourseIntroduceInfoModel.Course.class,
                new CourseListProvider()
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void showMyCourses(List<CourseIntroduceInfoModel.Course> courses) {
        // A null or empty result leaves the current items untouched, so on a first load the empty
        // view stays.
        if (courses != null && courses.size() > 0) {
            adapter.setItems(courses);
            adapter.notifyDataSetChanged();
        }

        // Runs whether or not items were set, so the loading indicator from initData is always
        // closed on success.
        hideLoading();
    }

    @Override
    public void showCommentSaveError(String error) {

    }

    @Override
    public void showTeacherCoursesError(String error) {

    }

    @Override
    public void showCourseIntroduce(CourseIntroduceInfoModel.Data data) {

    }

    @Override
    public void showIntroduceError(String error) {

    }

    @Override
    public void showCourseDetail(CourseDetailModel.Data data) {

    }

    @Override
    public void showDetailError(String error) {

    }

    @Override
    public void showCommentsFailure(String error) {

    }

    @Override
    public void showMyCoursesError(String error) {
        // The error text is ignored; a fixed network-error string is shown instead.
        CommUtils.showToast(this, R.string.error_network);
        hideLoading();
    }

    @Override
    public void showCourseList(List<CourseIntroduceInfoModel.Course> courses) {

    }

    @Override
    public void showComments(CommentData comments) {

    }

    @Override
    public void showCommentSaved() {

    }
}
