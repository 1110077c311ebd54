/*
 * Walks the study plan from the home tab against the server replacement. The main test opens an
 * article, which logs a read, writes a comment that is then listed on the article, sends a
 * submission and finds the article in the study records. The second test opens the comment screen
 * directly and checks that an empty comment is refused. around() lifts a click from list text to
 * its clickable row, and table() reads a server table so that requests can be counted.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.back;
import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tordeza.R;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The study plan from the home tab: reading an article, commenting, a submission and the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class StudyPlanTest {

    /**
     * Climbs from a list row's text to the nearest ancestor with a click listener, since the text
     * itself usually has none; if no ancestor has one, the walk reaches the root and the cast to
     * View fails.
     */
    private static View around(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /**
     * Sets the text directly, with no key events; any text watchers on the field still run.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    /**
     * Parses a whole table of the server replacement into a JSON array, so tests can count rows
     * and read fields.
     */
    private static JSONArray table(String name) {
        return JSON.parseArray(ServerReplacement.get(name));
    }

    @Test
    public void anArticleIsReadAndCommentedASubmissionSentAndTheRecordsShowIt() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.layout_study));
        StudyPlanActivity plan = next(StudyPlanActivity.class);

        click(around(showing(plan, R.id.recycler_view, "胸痛的鉴别诊断")));
        StudyInfoActivity article = next(StudyInfoActivity.class);
        // Opening the article records exactly one read on the server; waiting for it lets that
        // request finish before the next screen opens.
        waitFor(() -> table("study_reads").size() == 1);
        click(view(article, R.id.btn_write));
        StudyCommentActivity comment = next(StudyCommentActivity.class);
        type(comment, R.id.et_info, "先排除主动脉夹层");
        click(view(comment, R.id.tv_send));
        toastShows("评论成功");
        // Index 1, because the comments table already holds one row before the test, as the size
        // of 1 in the empty-comment test shows.
        assertEquals("先排除主动脉夹层", table("study_comments").getJSONObject(1).getString("discuss_content"));
        click(view(article, R.id.tv_comment));
        showing(article, R.id.fragment_content, "先排除主动脉夹层");
        // The article is closed with the back key, and back(plan) then returns to the plan list.
        article.onBackPressed();
        back(plan);

        // The submission entry is found by its own string among the list rows.
        click(showing(plan, R.id.recycler_view, plan.getString(R.string.study_submit)));
        StudySubmissionActivity submission = next(StudySubmissionActivity.class);
        type(submission, R.id.content_et, "有时去治愈，常常去帮助，总是去安慰。");
        type(submission, R.id.tv_from, "特鲁多墓志铭");
        type(submission, R.id.tv_job, "住院医师");
        type(submission, R.id.tv_phone, "13800000001");
        click(view(submission, R.id.tv_submit));
        toastShows("投稿成功");
        // Index 0: the submissions table starts empty, so the new submission is its only row.
        assertEquals("特鲁多墓志铭", table("study_submissions").getJSONObject(0).getString("submission_source"));
        back(plan);

        click(showing(plan, R.id.recycler_view, plan.getString(R.string.studyrecord_title)));
        StudyRecordActivity records = next(StudyRecordActivity.class);
        showing(records, R.id.recycler_view, "胸痛的鉴别诊断");
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        CaseTesting.signIn();
        // The comment screen is opened directly for article 701, without going through the main
        // screen.
        StudyCommentActivity comment = CaseTesting.open(StudyCommentActivity.class, new android.content.Intent().putExtra("art_id", "701"));
        click(view(comment, R.id.tv_send));
        toastShows("请先输入评论内容");
        // Still 1: only the row that was there before the test, so nothing was sent.
        assertEquals(1, table("study_comments").size());
    }
}
