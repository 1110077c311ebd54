/*
 * Drives the course screens under Robolectric the way a user would, and checks what they show,
 * which activity starts next, and what the server replacement holds afterwards. Each test reaches
 * a course list, a teacher or a lesson from the main screen. A shown text is turned into a click
 * on its nearest clickable ancestor. Lesson rows are found by scrolling and laying out the
 * recycler by hand until the text is bound. Tests that seed server tables or register media info
 * must do so before opening the screen that reads them.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cunoraz.gifview.library.GifView;
import com.tordeza.R;
import com.tordeza.base.tools.RouterUtils.RouterConstants;
import com.tordeza.clinic.activity.ClinicLoadingActivity;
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
        showing(list, "心电图的ST段改变");
        clickRow(list, "高血压急症的处理");
        toastShows("该课程已下架，您可以寻找其它课程。");
        // Drains every activity the application has started so far, until getNextStartedActivity
        // returns null. None of them may be the lesson screen, so tapping the off-shelf course
        // produced only the toast.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(list, CourseKnowledgeActivity.class), started.getComponent());
        }
        clickRow(list, "急性胸痛的诊断思路");
        CourseKnowledgeActivity lesson = next(CourseKnowledgeActivity.class);
        assertEquals("急性胸痛的诊断思路", ((TextView) lesson.findViewById(R.id.tv_title)).getText().toString());
        JZVideoPlayer video = lesson.findViewById(R.id.player_video);
        assertEquals("http://cdn.medcase.example/course/401.mp4", video.getCurrentUrl());
        // The player is already preparing right after the lesson opens, so the video starts
        // loading without any tap.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, video.currentState);
        click(view(lesson, R.id.seeart_layout));
        WebView article = next(CourseArtActivity.class).findViewById(R.id.wv);
        // The article page carries the same course id, 401, that appears in the video path.
        assertTrue(shadowOf(article).getLastLoadedUrl().endsWith("queryTeacherCourse.html?course_id=401"));
    }

    @Test
    public void aTeacherFromTheDiscoverTabShowsHisCoursesAndAllOfThemUnderMore() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.rb_discovery));
        clickRow(main, "协和医院心内科");
        CourseInfoActivity teacher = next(CourseInfoActivity.class);
        showing(teacher, "课程讲师 : 陈明");
        showing(teacher, "急性胸痛的诊断思路");
        click(view(teacher, R.id.more));
        CourseKnowledgeListActivity all = next(CourseKnowledgeListActivity.class);
        clickRow(all, "急性胸痛的诊断思路");
        assertEquals("急性胸痛的诊断思路", next(CourseKnowledgeActivity.class).course.course_title);
    }

    @Test
    public void aLessonShowsItsCommentsAndTakesANewOne() {
        CourseKnowledgeActivity lesson = lesson("急性胸痛的诊断思路");
        inList(lesson, "讲得很清楚");
        click(inList(lesson, lesson.getString(R.string.course_comment_hint)));
        click(view(lesson, R.id.tv_send));
        toastShows("请先输入评论内容");
        ((TextView) lesson.findViewById(R.id.et_info)).setText("这节课的病例很典型");
        // The counter shows the characters still allowed. The nine characters typed leave 191,
        // which puts the limit at 200.
        assertEquals("191字", ((TextView) lesson.findViewById(R.id.tv_count)).getText().toString());
        click(view(lesson, R.id.tv_send));
        toastShows("评论成功");
        inList(lesson, "这节课的病例很典型");
        JSONArray comments = JSON.parseArray(ServerReplacement.get("course_comments"));
        // The newest comment is the last row of the server table, and it carries the id of the
        // signed-in user.
        assertEquals("10001", comments.getJSONObject(comments.size() - 1).getString("user_id"));
        // a course taken off the server meanwhile refuses the comment
        ServerReplacement.set("courses", "[]");
        click(inList(lesson, lesson.getString(R.string.course_comment_hint)));
        ((TextView) lesson.findViewById(R.id.et_info)).setText("再来一条");
        click(view(lesson, R.id.tv_send));
        toastShows("评论失败");
    }

    @Test
    public void commentsPageInTenAtATimeUntilNoMoreAreLeft() {
        CourseListActivity list = myCourses();
        JSONArray comments = new JSONArray();
        // Twelve comments is two more than a page of ten. Each one is created a minute after the
        // previous one (i * 60000 ms), so their order by time is fixed.
        for (int i = 1; i <= 12; i++) {
            comments.add(JSON.parseObject("{\"comment_id\":" + i + ",\"course_id\":\"401\",\"user_id\":10002,\"content\":\"评论" + i
                    + "\",\"created\":" + (1709341200000L + i * 60000L) + "}"));
        }
        ServerReplacement.set("course_comments", comments.toJSONString());
        clickRow(list, "急性胸痛的诊断思路");
        CourseKnowledgeActivity lesson = next(CourseKnowledgeActivity.class);
        RecyclerView rows = lesson.findViewById(R.id.recycler_view);
        // practice, case, exam paper, the publish tip and the first ten comments
        waitFor(() -> rows.getAdapter().getItemCount() == 4 + 10);
        pullUp(lesson.findViewById(R.id.refresh_layout), rows);
        // After the pull-up, the two remaining comments arrive along with one footer row: 4 + 12 +
        // 1 = 17 rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 4 + 12 + 1);
        inList(lesson, "评论1");
        inList(lesson, lesson.getString(R.string.course_no_more));
    }

    @Test
    public void anAudioLessonPlaysInThePage() {
        // Robolectric's MediaInfo takes a duration and a preparation delay. Here that is 180000 ms
        // (three minutes) and 0 ms, so the audio prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.medcase.example/course/402.mp3"),
                new ShadowMediaPlayer.MediaInfo(180000, 0));
        CourseKnowledgeActivity lesson = lesson("心电图的ST段改变");
        CheckBox play = (CheckBox) view(lesson, R.id.play);
        TextView left = lesson.findViewById(R.id.time);
        // the time left of the 3 minutes counts down while it plays
        waitFor(() -> left.getText().toString().matches("0[0-2]:[0-5][0-9]"));
        assertTrue(play.isChecked());
        click(play);
        assertTrue(((GifView) lesson.findViewById(R.id.gif)).isPaused());
    }

    @Test
    public void anAudioLessonStoppedWhileItLoadsPlaysWhenStartedAgain() {
        // the audio takes 3 seconds to load, and the player takes a call in the wrong state as a phone's does
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.medcase.example/course/402.mp3"),
                new ShadowMediaPlayer.MediaInfo(180000, 3000));
        // With EMULATE, a call in the wrong state is reported through the player's error listener
        // instead of throwing in the test. That lets the early stop reach the lesson's own error
        // handling.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        CourseKnowledgeActivity lesson = lesson("心电图的ST段改变");
        CheckBox play = (CheckBox) view(lesson, R.id.play);
        // stopped while it loads, the player gives up loading
        click(play);
        toastShows("音频文件播放有异常");
        // The second click starts the audio again, and the countdown below proves that playback
        // really began.
        click(play);
        TextView left = lesson.findViewById(R.id.time);
        waitFor(() -> left.getText().toString().matches("0[0-2]:[0-5][0-9]"));
        assertTrue(play.isChecked());
    }

    @Test
    public void theCourseCaseGoesToTheClinicAndThePracticeOpensTheCourseExam() {
        CourseKnowledgeActivity lesson = lesson("急性胸痛的诊断思路");
        click(around(inList(lesson, "急性胸痛")));
        Intent clinic = next(ClinicLoadingActivity.class).getIntent();
        assertEquals("com.tordeza.clinic", clinic.getAction());
        // The clinic is started with the course patient source 9, and the same 9 must appear on
        // the patient row the server holds.
        assertEquals(9, clinic.getIntExtra(RouterConstants.PATIENT_SOURCE, 0));
        // the clinic opens a course visit of the case for the user
        waitFor(() -> JSON.parseArray(ServerReplacement.get("patients")).stream().map(p -> (JSONObject) p).anyMatch(p ->
                p.getIntValue("case_id") == 101 && p.getIntValue("source") == 9 && p.getIntValue("user_id") == 10001));
        click(around(inList(lesson, "胸痛诊断练习")));
        CourseExamActivity exam = next(CourseExamActivity.class);
        WebView page = exam.findViewById(R.id.wv);
        // The exam page URL ends with the test id, the signed-in user's id 10001 and course type
        // 1.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("test_id=601&user_id=10001&course_type=1"));
        // Routing the close URL through the page's web view client is what finishes the exam
        // screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.medapp.example/courseH5/close");
        assertTrue(exam.isFinishing());
    }

    // ---- the way there ----

    private static CourseListActivity myCourses() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.rb_my));
        // The menu is a recycler, so it holds views only for rows in view. The my-course row may
        // have to be scrolled into existence before it can be clicked.
        RecyclerView menu = (RecyclerView) view(main, R.id.rv_menu);
        showing(main, R.id.rv_menu, "李伟");
        String row = main.getString(R.string.my_course);
        // Each pass scrolls one position further until find sees the row's text among the bound
        // children.
        for (int i = 0; HomeTesting.find(menu, row) == null; i++) menu.scrollToPosition(i);
        click(showing(main, R.id.rv_menu, row));
        return next(CourseListActivity.class);
    }

    private static CourseKnowledgeActivity lesson(String title) {
        clickRow(myCourses(), title);
        return next(CourseKnowledgeActivity.class);
    }

    /** Clicks the row that shows the text: the nearest view around the text that takes clicks. */
    private static void clickRow(Activity screen, String text) {
        // The text is looked up anywhere on the screen, but the click goes to the clickable view
        // that encloses it.
        click(around(showing(screen, text)));
    }

    private static View around(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The text in the lesson's list, scrolled into view. */
    private static TextView inList(CourseKnowledgeActivity lesson, String text) {
        RecyclerView rows = lesson.findViewById(R.id.recycler_view);
        // waitFor repeats the whole scan until it returns something other than null, which covers
        // rows that arrive from the server later.
        return waitFor(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                // scrollToPosition only requests a layout. Measuring and laying out the list at
                // its current size makes the new position's children exist before find searches
                // them.
                rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
                rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
                TextView found = HomeTesting.find(rows, text);
                if (found != null) return found;
            }
            return null;
        });
    }

    /** Scrolls the list to its end and drags upwards on the refresh layout, as a finger asks for more. */
    private static void pullUp(View refresh, RecyclerView list) {
        // The list must first rest at its last item and be unable to scroll down. Otherwise the
        // drag would scroll the list instead of asking the refresh layout for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        long now = SystemClock.uptimeMillis();
        // This is a down at y=300, a move to y=100 50 ms later, and an up at 100 ms, which makes a
        // 200-pixel upward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
