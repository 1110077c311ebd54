/*
 * Drives the profile screen, which is opened from the main screen's me tab after logging in with
 * the same phone and password in each test. openUserInfo is the shared entry: it waits for the
 * pager, switches tab, taps the header avatar, then waits for the points text and settles. The
 * name and signature test edits each value on its own screen, which is started for a result, and
 * checks both the profile screen and user 10001's record on the server. The level test reads the
 * level and the points and follows the three links. The avatar test sends a generated red PNG
 * through the gallery pick, the crop screen and the CDN upload, and expects the new avatar URL to
 * point at the CDN host.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.nextForResult;
import static com.tordeza.activity.AccountTesting.result;
import static com.tordeza.activity.AccountTesting.runService;
import static com.tordeza.activity.AccountTesting.settle;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.text;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.user;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.tordeza.R;
import com.tordeza.service.CDNResourceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The profile from the "me" tab: name, signature and avatar, and the level and points it shows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Main screen, "me" tab, the avatar of its header: the profile screen, once its data is in. */
    static UserInfoActivity openUserInfo(NewMainActivity main) {
        // The tab switch needs the pager's adapter, so waitFor is given the adapter and waits for
        // it.
        waitFor(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
        click(main, R.id.rb_my);
        // The avatar is looked up inside waitFor, so a header that has not yet been laid out is
        // tried again.
        HomeTesting.click(waitFor(() -> main.findViewById(R.id.rl_avatar)));
        UserInfoActivity info = next(UserInfoActivity.class);
        // A non-empty points text is taken as the sign that the profile data has arrived.
        waitFor(() -> text(info, R.id.tv_my_mark).length() > 0);
        // the real-name answer decides where "identification" leads; it may come last
        settle();
        return info;
    }

    @Test
    public void theNameAndTheSignatureAreChanged() {
        UserInfoActivity info = openUserInfo(logIn(start(), "13800000001", "secret123"));
        click(info, R.id.tv_name);
        // nextForResult ties the name screen to info, so result(info, name) can return its answer
        // to that same screen.
        UserNameActivity name = nextForResult(info, UserNameActivity.class);
        type(name, R.id.et_name, "李伟医生");
        click(name, R.id.tv_menu);
        // The name result is delivered before the signature tap, so the two edits do not overlap.
        result(info, name);
        click(info, R.id.tv_sign);
        SignActivity sign = nextForResult(info, SignActivity.class);
        type(sign, R.id.et_sign, "今天也要看病例");
        click(sign, R.id.tv_menu);
        result(info, sign);
        assertEquals("李伟医生", text(info, R.id.tv_name));
        assertEquals("今天也要看病例", text(info, R.id.tv_sign));
        // The server record is read only after both edits; user finds it by its user_id field.
        assertEquals("李伟医生", user("user_id", "10001").getString("user_name"));
        assertEquals("今天也要看病例", user("user_id", "10001").getString("user_sign"));
    }

    @Test
    public void levelAndPointsShowAndThePointRecordsList() {
        UserInfoActivity info = openUserInfo(logIn(start(), "13800000001", "secret123"));
        // Level 3 is formatted into the level string, and points 120 are added after the my_mark
        // label as the digits 120.
        assertEquals(info.getString(R.string.personage_user_level, 3), text(info, R.id.tv_my_level));
        assertEquals(info.getString(R.string.my_mark) + 120, text(info, R.id.tv_my_mark));
        // Each link is tapped on info itself, and next only checks that the expected screen was
        // started.
        click(info, R.id.ll_my_level);
        next(AboutLevelActivity.class);
        click(info, R.id.tv_about_point);
        next(PointsActivity.class);
        click(info, R.id.point_record);
        PointRecordActivity records = next(PointRecordActivity.class);
        showing(records.getWindow().getDecorView(), "完成病例学习");
        showing(records.getWindow().getDecorView(), "2024年03月");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures drawn as under the start command (LaunchApp)
    public void aPhotoFromTheGalleryIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        UserInfoActivity info = openUserInfo(logIn(start(), "13800000001", "secret123"));
        click(info, R.id.iv_avatar);
        // The latest dialog is the source chooser, and its gallery entry is found by its text and
        // tapped.
        HomeTesting.click(showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
        // The pick request is kept, so that the answer at receiveResult below is delivered to this
        // same request.
        ShadowActivity.IntentForResult pick = waitFor(() -> shadowOf(info).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 400 by 300 red bitmap is written as a lossless PNG into the cache directory, which
        // gives it a file Uri.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with the file Uri is delivered as the gallery's answer to the pick intent.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        PhotoEditActivity crop = next(PhotoEditActivity.class);
        click(crop, R.id.btn_confirm);
        // The upload service is run by hand after the confirm tap, and then the test waits for the
        // crop screen to finish.
        runService(CDNResourceService.class);
        waitFor(crop::isFinishing);
        // Only the CDN prefix is checked, because the rest of the URL comes from the upload.
        assertTrue(user("user_id", "10001").getString("user_avatar").startsWith("http://cdn.medcase.example/"));
    }
}
