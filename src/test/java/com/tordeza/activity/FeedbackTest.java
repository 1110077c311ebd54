/*
 * Drives the feedback screen from start to submit under Robolectric. It types the content and
 * contact, writes a small PNG into the app's cache, and feeds that file back as the gallery's pick
 * result. After submitting, it runs the CDN upload through CDNResourceService by hand. It then
 * reads the first record ServerReplacement stored under "feedbacks" to check that the picture
 * field holds a path under upload/.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.runService;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.waitFor;
import static com.tordeza.activity.MeTesting.fromMe;
import static com.tordeza.activity.MeTesting.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.R;
import com.tordeza.service.CDNResourceService;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Feedback from the me tab, with a picture from the gallery: the picture goes to the CDN, the feedback to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackWithAPictureIsSentWithTheUploadedPicture() throws Exception {
        FeedbackActivity feedback = fromMe(main(), FeedbackActivity.class);
        type(feedback, R.id.et_content, "考试页面偶尔卡顿");
        type(feedback, R.id.et_contact, "13800000001");
        // The picture goes in the activity's own cache dir so the pick result can point at it with
        // a file URI, and a 40x30 bitmap compressed to PNG gives a real, decodable image file.
        File picture = new File(feedback.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(feedback, R.id.ib_add);
        Activity gallery = next(cn.finalteam.galleryfinal.PhotoSelectActivity.class);
        // The gallery screen itself starts another activity for a result; answering that request
        // with RESULT_OK and the file URI is what carries the picture back.
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waiting for the preview view to be shown keeps the submit from running ahead of the pick
        // result.
        waitFor(() -> feedback.findViewById(R.id.iv_upload_pic).isShown());

        click(feedback, R.id.tv_menu);
        // The upload is done by CDNResourceService, run explicitly after the submit; the toast,
        // the finish and the stored record are checked only once it has run.
        runService(CDNResourceService.class);
        toastShows(feedback.getString(R.string.feedback_success));
        assertTrue(feedback.isFinishing());
        // ServerReplacement returns the posted feedbacks as a JSON array string, and the record
        // checked is its first element.
        JSONObject sent = JSON.parseArray(ServerReplacement.get("feedbacks")).getJSONObject(0);
        assertEquals("考试页面偶尔卡顿", sent.getString("fb_content"));
        assertEquals("13800000001", sent.getString("fb_contact"));
        // The actual value is passed as the message, so a failed check shows which path was sent.
        assertTrue(sent.getString("fb_img"), sent.getString("fb_img").startsWith("upload/"));
    }
}
