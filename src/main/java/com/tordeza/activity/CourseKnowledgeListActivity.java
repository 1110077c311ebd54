/*
 * Lists the courses of one teacher, whose id comes from the Intent extra "teacher_id". initData
 * shows loading and asks CourseCallback for the teacher's courses. The presenter answers through
 * showCourseList or showTeacherCoursesError, and both end the loading state. EmptyRecyclerView
 * shows the empty layout while the adapter has no items. The remaining CourseView callbacks have
 * empty bodies.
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
import com.tordeza.provider.CourseProvider;
import com.tordeza.provider.KnowledgeCommentProvider;
import com.tordeza.view2.CourseView;

import java.util.ArrayList;
import java.util.List;

public class CourseKnowledgeListActivity extends BaseActivity implements View.OnClickListener, CourseView{

    private BaseMultiTypeAdapter adapter;
    private EmptyRecyclerView recyclerView;
    CourseCallback presenter;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_courseknowledge);
    }

    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.tv_title)).setText("全部课程");
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        registerItemTypes();
        findViewById(R.id.ib_back).setOnClickListener(this);
        recyclerView = (EmptyRecyclerView) findViewById(R.id.rv);
        LinearLayout llEmpty = (LinearLayout) findViewById(R.id.empty);
        // The empty text is hidden, so only the rest of the empty layout shows when there are no
        // courses.
        findViewById(R.id.empty_tv).setVisibility(View.GONE);
        // The empty layout is tied to the list before the adapter is set.
        recyclerView.setEmptyView(llEmpty);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new CourseCallback(this, this);
        showLoading();
        presenter.loadTeacherCourses(getIntent().getStringExtra("teacher_id"));
    }

    private void registerItemTypes() {
        // Only Course items appear in this list, each drawn by CourseProvider.
        adapter.register(CourseIntroduceInfoModel.Course.class, new CourseProvider());
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void showCourseList(List<CourseIntroduceInfoModel.Course> courses) {
        // A null or empty result leaves the list unchanged, initially with no items, so the empty
        // view stays visible.
        if (null != courses && courses.size() > 0) {
            adapter.setItems(courses);
            adapter.notifyDataSetChanged();
        }
        // Loading ends whether or not any courses arrived.
        hideLoading();
    }

    @Override
    public void showTeacherCoursesError(String error) {
        // Shows a network error and ends the loading state.
        CommUtils.showToast(this, R.string.error_network);
        hideLoading();
    }

    @Override
    public void showCourseIntroduce(CourseIntroduceInfoModel.Data data) {

    }

    @Override
    public void showIntroduceError(String error) {

    }

    @Override
    public void showMyCourses(List<CourseIntroduceInfoModel.Course> list) {

    }

    @Override
    public void showDetailError(String error) {

    }

    @Override
    public void showComments(KnowledgeCommentProvider.CommentResponse.CommentData commentData) {

    }

    @Override
    public void showCommentSaveError(String error) {

    }

    @Override
    public void showMyCoursesError(String error) {

    }

    @Override
    public void showCommentsFailure(String error) {

    }

    @Override
    public void showCourseDetail(CourseDetailModel.Data detail) {

    }

    @Override
    public void showCommentSaved() {

    }
}
