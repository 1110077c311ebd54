package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.tagged;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cunoraz.gifview.library.GifView;
import com.tordeza.R;
import com.tordeza.base.tools.RouterUtils.RouterConstants;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Courses from the "me" tab (my courses) and the discover tab (a teacher's courses). */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Test
    public void myCoursesShowTheUsersCoursesAndAnOffShelfOneStaysShut() {
        CourseListActivity list = myCourses();
        View root = list.getWindow().getDecorView();
        showing(root, "心电图的ST段改变");
        clickRow(list, "高血压急症的处理");
        toastShows("该课程已下架，您可以寻找其它课程。");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        clickRow(list, "急性胸痛的诊断思路");
        CourseKnowledgeActivity lesson = next(CourseKnowledgeActivity.class);
        assertEquals("急性胸痛的诊断思路", AccountTesting.text(lesson, R.id.tv_title));
    }

    @Test
    public void aTeacherFromTheDiscoverTabShowsHisCoursesAndAllOfThemUnderMore() {
        NewMainActivity main = logIn(start(), "liwei", "secret123");
        click(main, R.id.rb_discovery);
        clickRow(main, "协和医院心内科");
        CourseInfoActivity teacher = next(CourseInfoActivity.class);
        showing(teacher.getWindow().getDecorView(), "课程讲师 : 陈明");
        showing(teacher.getWindow().getDecorView(), "急性胸痛的诊断思路");
        shadowOf((View) waitFor(() -> teacher.findViewById(R.id.more))).checkedPerformClick();
        CourseKnowledgeListActivity all = next(CourseKnowledgeListActivity.class);
        clickRow(all, "心电图的ST段改变");
        assertEquals("课程", AccountTesting.text(next(CourseKnowledgeActivity.class), R.id.tv_title));
    }

    @Test
    public void aLessonShowsItsCommentsAndTakesANewOne() {
        CourseKnowledgeActivity lesson = lesson("急性胸痛的诊断思路");
        View root = lesson.getWindow().getDecorView();
        showing(root, "讲得很清楚");
        shadowOf(showing(root, lesson.getString(R.string.course_comment_hint))).checkedPerformClick();
        click(lesson, R.id.tv_send);
        toastShows("请先输入评论内容");
        type(lesson, R.id.et_info, "这节课的病例很典型");
        assertEquals("191字", AccountTesting.text(lesson, R.id.tv_count));
        click(lesson, R.id.tv_send);
        toastShows("评论成功");
        showing(root, "这节课的病例很典型");
        JSONArray comments = JSON.parseArray(ServerReplacement.get("course_comments"));
        assertEquals("10001", comments.getJSONObject(comments.size() - 1).getString("user_id"));
    }

    @Test
    public void commentsPageInTenAtATimeUntilNoMoreAreLeft() {
        ServerReplacement.reset();
        JSONArray comments = new JSONArray();
        for (int i = 1; i <= 12; i++) {
            comments.add(JSON.parseObject("{\"comment_id\":" + i + ",\"course_id\":\"401\",\"user_id\":10002,\"content\":\"评论" + i
                    + "\",\"created\":" + (1709341200000L + i * 60000L) + "}"));
        }
        CourseKnowledgeActivity lesson = lesson("急性胸痛的诊断思路", comments);
        RecyclerView list = lesson.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1 + 1 + 1 + 10);
        pullUp(lesson.findViewById(R.id.refresh_layout), list);
        showing(lesson.getWindow().getDecorView(), "评论1");
        showing(lesson.getWindow().getDecorView(), lesson.getString(R.string.course_no_more));
    }

    @Test
    public void anAudioLessonPlaysInThePage() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.medcase.example/course/402.mp3"),
                new ShadowMediaPlayer.MediaInfo(180000, 0));
        CourseKnowledgeActivity lesson = lesson("心电图的ST段改变");
        CheckBox play = waitFor(() -> lesson.findViewById(R.id.play));
        assertTrue(play.isChecked());
        showing(lesson.getWindow().getDecorView(), "03:00");
        play.performClick();
        assertTrue(((GifView) lesson.findViewById(R.id.gif)).isPaused());
    }

    @Test
    public void theCourseCaseGoesToTheClinicAndThePracticeOpensTheCourseExam() {
        CourseKnowledgeActivity lesson = lesson("急性胸痛的诊断思路");
        clickRow(lesson, "急性胸痛");
        Intent clinic = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.tordeza.clinic", clinic.getAction());
        assertEquals("101", clinic.getStringExtra(RouterConstants.CASE_ID));
        assertEquals(9, clinic.getIntExtra(RouterConstants.PATIENT_SOURCE, 0));
        clickRow(lesson, "胸痛诊断练习");
        CourseExamActivity exam = next(CourseExamActivity.class);
        WebView page = exam.findViewById(R.id.wv);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("test_id=601&user_id=10001&course_type=1"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.medapp.example/courseH5/close");
        assertTrue(exam.isFinishing());
    }

    // ---- the way there ----

    private static CourseListActivity myCourses() {
        NewMainActivity main = logIn(start(), "liwei", "secret123");
        click(main, R.id.rb_my);
        shadowOf(tagged(main, R.id.tv_menu, CourseListActivity.class)).checkedPerformClick();
        return next(CourseListActivity.class);
    }

    private static CourseKnowledgeActivity lesson(String title) {
        clickRow(myCourses(), title);
        return next(CourseKnowledgeActivity.class);
    }

    private static CourseKnowledgeActivity lesson(String title, JSONArray comments) {
        CourseListActivity list = myCourses();
        ServerReplacement.set("course_comments", comments.toJSONString());
        clickRow(list, title);
        return next(CourseKnowledgeActivity.class);
    }

    /** Clicks the row that shows the text: the nearest view around the text that takes clicks. */
    private static void clickRow(Activity screen, String text) {
        View row = showing(screen.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        shadowOf(row).checkedPerformClick();
    }

    /** Scrolls the list to its end and drags upwards on the refresh layout, as a finger asks for more. */
    private static void pullUp(View refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
