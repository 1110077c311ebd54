/*
 * Exercises three screens that depend on third-party code: the study log's year and month wheels,
 * a Robust hot-fix patch loaded at start, and swipe-back on the settings screen. Gestures are
 * built as MotionEvent sequences through drag. shown collects the visible texts of a view tree, so
 * the log can be compared before and after a month is picked. The hot-fix test builds a patch jar
 * from class files on the test classpath and serves it with its MD5 through ServerReplacement. An
 * @After hook resets the ResponseCode redirect after each test.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.patch.PatchesInfoImpl;
import com.tordeza.R;
import com.tordeza.support.robust.DownloadPatchService;
import com.tordeza.support.update.UpdateService;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Jobs that rest on the libraries' stand-ins: the study log's month picker, a hot fix, swipe-back. */
@RunWith(RobolectricTestRunner.class)
public class LibraryStandInsTest {

    /** A finger moves over the view from one point to another and lets go. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Every event shares the down time t and adds its own offset to it, so the gesture spans
        // 100 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Four equal steps of a quarter of the distance each; from y=100 to y=300 the moves land
        // at 150, 200, 250 and 300, then the up repeats the end point.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Turns a wheel of the picker by whole rows (it shows 7): positive goes back to earlier values. */
    private static void turn(View wheel, int rows) {
        // A row is a seventh of the wheel's height; on a 700 px wheel, 2 rows drag 200 px down
        // from its middle, and a negative count drags up.
        float row = wheel.getHeight() / 7f;
        drag(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f, wheel.getWidth() / 2f, wheel.getHeight() / 2f + rows * row);
    }

    private static String shown(View view) {
        // A shown text view ends the descent with its text and a newline; hidden views add
        // nothing, and groups join their children's texts in child order.
        if (view instanceof TextView && view.isShown()) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void theStudyLogShowsTheMonthPickedOnTheWheels() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.rb_my));
        showing(main, R.id.rv_menu, "李伟");
        StudyRecordAllPlatformActivity stats = MeTesting.fromMe(main, StudyRecordAllPlatformActivity.class);
        RecyclerView log = (RecyclerView) stats.findViewById(R.id.rv);
        // The log is waited on until it has more than three rows.
        waitFor(() -> log.getAdapter().getItemCount() > 3);
        // Rows far down are not bound until scrolled to, so the log is scrolled to its end before
        // its shown texts are read.
        log.scrollToPosition(log.getAdapter().getItemCount() - 1);
        waitFor(() -> shown(log).contains("每日签到"));

        // the wheels start at this month; February 2024 is some rows back on each
        log.scrollToPosition(2);
        click(waitFor(() -> {
            View time = stats.findViewById(R.id.tv_time);
            return time != null && time.isShown() ? time : null;
        }));
        Calendar now = Calendar.getInstance();
        // The year wheel turns back by the years since 2024. The month wheel turns by the
        // zero-based month minus February's index, so May (4) turns 4-1=3 rows, and January turns
        // -1, one row forward.
        turn(view(stats, R.id.year), now.get(Calendar.YEAR) - 2024);
        turn(view(stats, R.id.month), now.get(Calendar.MONTH) - Calendar.FEBRUARY);
        click(view(stats, R.id.tv_finish));
        // The filtered log arrives later, so each poll scrolls to its end again and rereads it. It
        // passes once an entry of the picked month shows and the sign-in entry seen before is
        // gone.
        waitFor(() -> {
            log.scrollToPosition(log.getAdapter().getItemCount() - 1);
            String texts = shown(log);
            return texts.contains("购买病例答案") && !texts.contains("每日签到");
        });
        // A null year wheel means the finish button closed the picker.
        assertNull(stats.findViewById(R.id.year));
    }

    @After
    public void noHotFixStaysLoaded() {
        // Runs after every test in this class, so a patch loaded by the hot-fix test does not
        // change ResponseCode for the tests that follow.
        com.tordeza.base.tools.ResponseCode.changeQuickRedirect = null;
    }

    /** The patch the server offers: a jar of the classes (a JVM host loads class files, not dex). */
    private static byte[] patchJar(Class<?>... classes) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.jar.JarOutputStream jar = new java.util.jar.JarOutputStream(bytes)) {
            // Each class is copied from its own loader as the .class resource at its binary-name
            // path; a nested class gives an entry ending in
            // PatchesInfoImpl$PatchedClassInfo.class.
            for (Class<?> c : classes) {
                String name = c.getName().replace('.', '/') + ".class";
                jar.putNextEntry(new java.util.jar.JarEntry(name));
                try (java.io.InputStream in = c.getClassLoader().getResourceAsStream(name)) {
                    in.transferTo(jar);
                }
            }
        }
        // The try block has closed the jar stream by now, so the bytes include the jar's central
        // directory.
        return bytes.toByteArray();
    }

    @Test
    public void aHotFixTheServerOffersAtStartChangesTheAppsMessage() throws Exception {
        // Starts fresh the way mainScreen does, but the patch and its listing must be in place
        // before the welcome screen launches.
        ServerReplacement.reset();
        TokenStore.saveToken(null);
        byte[] patch = patchJar(PatchesInfoImpl.class, PatchesInfoImpl.PatchedClassInfo.class, PatchesInfoImpl.ResponseCodePatch.class);
        ServerReplacement.putFile("patch/48.1_patch.jar", patch);
        StringBuilder md5 = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, the form placed in the listing's md5
        // field.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(patch)) md5.append(String.format("%02x", b));
        ServerReplacement.set("patches", "[{\"apkVersion\":48,\"patchVersion\":1,\"allowChannel\":\"all_channel\","
                + "\"patchUrl\":\"http://cdn.medcase.example/patch/48.1_patch.jar\",\"md5\":\"" + md5 + "\"}]");
        // the patch folder is made under the cache folder of the first app this test JVM started
        new java.io.File(DownloadPatchService.sDownloadPatchDir).getParentFile().mkdirs();
        // Both services are run by hand, the patch download first and the update service second,
        // before the login screen is taken.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AccountTesting.runService(DownloadPatchService.class);
        AccountTesting.runService(UpdateService.class);
        LoginActivity login = AccountTesting.next(LoginActivity.class);
        // The patch counts as loaded once ResponseCode's redirect field is set.
        waitFor(() -> com.tordeza.base.tools.ResponseCode.changeQuickRedirect != null);
        // the downloaded jar's own class, not the tests' copy of it
        assertNotSame(PatchesInfoImpl.ResponseCodePatch.class, com.tordeza.base.tools.ResponseCode.changeQuickRedirect.getClass());
        // A wrong password makes the login fail, and the toast checked is the text expected while
        // the patch is loaded.
        AccountTesting.type(login, R.id.et_login_account, "13800000001");
        AccountTesting.type(login, R.id.et_login_pwd, "wrong-password");
        AccountTesting.click(login, R.id.btn_login);
        AccountTesting.toastShows("Wrong account or password");
    }

    @Test
    public void aSwipeFromTheLeftEdgeClosesTheScreen() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.rb_my));
        RecyclerView menu = (RecyclerView) view(main, R.id.rv_menu);
        // Polls until the menu has rows, so the last position scrolled to below is never -1.
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        HomeTesting.click(AccountTesting.tagged(main, R.id.tv_menu, SettingActivity.class));
        SettingActivity settings = next(SettingActivity.class);
        View window = settings.getWindow().getDecorView();
        // The drag starts 2 px from the left edge at mid-height and ends at 70% of the width, e.g.
        // from 2 to 336 px on a 480 px wide window.
        drag(window, 2, window.getHeight() / 2f, window.getWidth() * 0.7f, window.getHeight() / 2f);
        waitFor(settings::isFinishing);
        // Only the settings screen closes; the main screen under it stays open.
        assertFalse(main.isFinishing());
    }
}
