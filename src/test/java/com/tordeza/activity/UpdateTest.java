/*
 * Covers the app update flow against the server replacement's version settings. mainWithUpdate
 * clears old APKs, sets the latest and minimum versions, logs in and then runs the update and
 * download services by hand, because Robolectric only records service starts. The tests then find
 * the offer dialog, tap update, and check through assertDownloadedAndInstalled that the APK was
 * written to external storage and that its installer was opened. A minimum equal to the latest
 * makes the update forced: the offer has no cancel, and back closes the main screen.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.runService;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.support.update.DownloadService;
import com.tordeza.support.update.UpdateService;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.view.VersionUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A newer version on the server: the main screen (and the about screen) offer it, download the APK
 * and open its installer; a forced one can't be put off.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /** Logs in with the server at the versions given, and lets the main screen's update check run. */
    private static NewMainActivity mainWithUpdate(String latest, String minimum) {
        // The login screen is started before the APK folder is cleared and the versions are set,
        // and the main screen's check runs only after logIn.
        LoginActivity login = start();
        // no APK left from an earlier download
        File[] old = new File(Environment.getExternalStorageDirectory(), "tordeza").listFiles();
        // listFiles() returns null when the folder does not exist yet, which the loop condition
        // covers.
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        // The config values are stored as JSON, so each version string is wrapped in quotes.
        ServerReplacement.set("config.latest_version", "\"" + latest + "\"");
        ServerReplacement.set("config.min_version", "\"" + minimum + "\"");
        NewMainActivity main = logIn(login, "13800000001", "secret123");
        // The update service is run first, because it is the one that asks for the download
        // service.
        runService(UpdateService.class);
        startDownloadService();
        return main;
    }

    /** Runs the download service the update service starts, as Android would. */
    private static void startDownloadService() {
        // Consumes recorded service starts until one names DownloadService; starts before it are
        // dropped, and null makes waitFor poll again.
        Intent download = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (started != null && !DownloadService.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            return started;
        });
        // Creates the service with that intent and delivers one start command, with flags 0 and
        // start id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
    }

    /** The update dialog, once it shows. */
    private static Dialog offer() {
        // Returns the first update dialog that is still showing, or null so that waitFor keeps
        // polling.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof VersionUpdateDialog && shown.isShowing()) return shown;
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        mainWithUpdate("2.5.0", "2.0.0");
        Dialog offer = waitFor(UpdateTest::offer);
        assertEquals(offer.getContext().getString(R.string.version_update_prompt, "2.5.0"), ((TextView) offer.findViewById(R.id.tv_update_title)).getText().toString());
        // The cancel icon shows because the latest version, 2.5.0, is above the minimum, 2.0.0, so
        // the update is optional.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.iv_cancel).getVisibility());
        offer.findViewById(R.id.tv_update_instance).performClick();

        assertDownloadedAndInstalled();
    }

    /** The APK from the server is on the phone and its installer is opened. */
    private static void assertDownloadedAndInstalled() throws Exception {
        // Takes the first recorded activity start with ACTION_VIEW; the activity starts before it
        // are consumed.
        Intent install = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && !Intent.ACTION_VIEW.equals(started.getAction())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started;
        });
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The APK's file name is built from the offered version.
        assertEquals("tordeza-2.5.0.apk", apk.getName());
        assertTrue(apk.getPath(), apk.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        // The bytes are those the server replacement serves for the download.
        assertEquals("TordeZa 2.5.0 release package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The about screen reads the same versions and offers the update itself, through a dialog
     * fragment rather than the main screen's dialog.
     */
    @Test
    public void theAboutScreenOffersTheNewerVersionToo() throws Exception {
        NewMainActivity main = mainWithUpdate("2.5.0", "2.0.0");
        SettingActivity settings = MeTesting.fromMe(main, SettingActivity.class);
        AccountTesting.click(settings, R.id.tv_about);
        AboutActivity about = AccountTesting.next(AboutActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_have_new_version).getVisibility());
        AccountTesting.click(about, R.id.rl_version_update);
        // The about screen's offer is a DialogFragment tagged "dialogFM"; its dialog exists only
        // once the fragment has been shown, hence the second wait.
        android.app.DialogFragment offer = waitFor(() -> (android.app.DialogFragment) about.getFragmentManager().findFragmentByTag("dialogFM"));
        waitFor(() -> offer.getDialog() != null && offer.getDialog().isShowing());
        offer.getDialog().findViewById(R.id.tv_update_instance).performClick();
        // Tapping update here asks for the update service again, so both services are run by hand
        // as in mainWithUpdate.
        runService(UpdateService.class);
        startDownloadService();
        assertDownloadedAndInstalled();
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        // A minimum equal to the latest, 2.5.0, makes the update forced.
        NewMainActivity main = mainWithUpdate("2.5.0", "2.5.0");
        Dialog offer = waitFor(UpdateTest::offer);
        assertEquals(View.GONE, offer.findViewById(R.id.iv_cancel).getVisibility());
        offer.onBackPressed();
        // Backing out of a forced offer finishes the main screen rather than just closing the
        // dialog.
        assertTrue(main.isFinishing());
    }
}
